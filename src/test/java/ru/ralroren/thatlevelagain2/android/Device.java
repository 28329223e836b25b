package ru.ralroren.thatlevelagain2.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColonyInterstitialAd;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.vungle.publisher.VunglePub;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.android.util.IabHelper;

/**
 * Plays the phone for the tests: AndroidLauncher runs under Robolectric, and this does the
 * display's part (a GL driver that accepts everything, a 1280x720 surface drawn at 60 frames a
 * second) and the finger's (touches on the GL view, keys on the activity).
 */
public class Device {
    /**
     * Replaces three AndroidGraphics methods: GL20 is always present, no extension is supported,
     * and every frame lasts 1/60 s so per-frame movement repeats exactly.
     */
    @Implements(AndroidGraphics.class)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }

        @Implementation
        public boolean supportsExtension(String extension) {
            return false;
        }

        @Implementation
        public float getDeltaTime() {
            return 1 / 60f;
        }
    }

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final AndroidGraphics graphics;
    public MainGame game;
    private final GL10 gl10 = driver(GL10.class);
    /**
     * Kept in press order: a finger's place here is its pointer index in each MotionEvent.
     */
    private final Map<Integer, float[]> pointers = new LinkedHashMap<>();

    /** Every stand-in starts as the notes say: no fill, nothing bought, billing set up. */
    public static void resetStandIns() {
        InterstitialAd.fill = false;
        Chartboost.fill = false;
        AdColonyInterstitialAd.fill = false;
        AdColonyV4VCAd.fill = false;
        VunglePub.fill = false;
        // These are static, so a purchase or fill from one test would otherwise carry into the
        // next.
        IabHelper.owned.clear();
        IabHelper.setupFails = false;
    }

    /** The activity started and resumed, before its surface exists. */
    public Device() {
        // Every data source gets an empty MediaInfo, so media players can be prepared without real
        // files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume().visible();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        idle();
    }

    /** The surface appears: the game is created, shows its splash, loads and opens the menu. */
    public Device boot() {
        surface();
        // Tests tap menu buttons straight after boot, so these frames must bring the menu up.
        frames(3);
        return this;
    }

    /** The surface appears and the game is created; its first frame is yet to come. */
    public void surface() {
        // Installed before onSurfaceChanged, which creates the game, so all of the game's GL calls
        // reach the proxy.
        Gdx.gl = Gdx.gl20 = driver(GL20.class);
        graphics.onSurfaceChanged(gl10, 1280, 720);
        game = MainGame.instance;
    }

    public static Device started() {
        return new Device().boot();
    }

    public SharedPreferences prefs() {
        // Must match the game's preferences name, or seeded values such as lastLevel go unread.
        return launcher.getSharedPreferences("thisIsThatLevelAgain2", Context.MODE_PRIVATE);
    }

    /** A private field of the launcher or of a screen, read as the phone's debugger would. */
    public static Object field(Object owner, String name) {
        try {
            // Only the object's own class is searched, not its superclasses; any failure fails the
            // test.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Compile and link report success, glCreate* and glGen* return handle 1 (0 is GL's no-object
     * handle), and everything else gets zero, false or null.
     */
    public static <T> T driver(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            // args[1] is the queried parameter; GL_TRUE (1) is written at index 0 of the result
            // buffer.
            if ((name.equals("glGetShaderiv") && (int) args[1] == GL20.GL_COMPILE_STATUS)
                    || (name.equals("glGetProgramiv") && (int) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            Class<?> type1 = method.getReturnType();
            if (type1 == int.class) return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
            if (type1 == boolean.class) return false;
            if (type1 == float.class) return 0f;
            if (type1 == long.class) return 0L;
            return null;
        }));
    }

    /** Runs what the main thread has queued, as the phone would between frames. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            graphics.onDrawFrame(gl10);
            idle();
        }
    }

    /** Puts a finger down at screen pixel x, y (y counted from the top). */
    public void press(int finger, float x, float y) {
        pointers.put(finger, new float[]{x, y});
        // The index counts press order, not finger numbers; pressing a held finger again keeps its
        // place.
        int index = new ArrayList<>(pointers.keySet()).indexOf(finger);
        // Example: fingers 0 then 1 give index 1, so the action is 5 | 1 << 8 = 261.
        send(pointers.size() == 1 ? MotionEvent.ACTION_DOWN
                : MotionEvent.ACTION_POINTER_DOWN | index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        frames(1);
    }

    /** Lifts a finger where it went down, or after sliding it to x, y. */
    public void release(int finger, float... xy) {
        // Only a coordinate pair moves the finger; any other count lifts it where it was.
        if (xy.length == 2) pointers.put(finger, xy);
        int index = new ArrayList<>(pointers.keySet()).indexOf(finger);
        send(pointers.size() == 1 ? MotionEvent.ACTION_UP
                : MotionEvent.ACTION_POINTER_UP | index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // Removed only after sending, because the up event must still list this finger.
        pointers.remove(finger);
        frames(1);
    }

    public void tap(float x, float y) {
        press(0, x, y);
        release(0);
    }

    /** The screen pixel at the middle of an actor on its stage. */
    public static Vector2 at(Actor actor) {
        // The centre in actor coordinates, taken to stage and then to screen pixels with y from
        // the top, as press expects.
        Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return actor.getStage().stageToScreenCoordinates(v);
    }

    public void press(int finger, Actor actor) {
        Vector2 v = at(actor);
        press(finger, v.x, v.y);
    }

    public void tap(Actor actor) {
        press(0, actor);
        release(0);
    }

    /** Holds an actor down for a number of frames. */
    public void hold(Actor actor, int frames) {
        press(0, actor);
        frames(frames);
        release(0);
    }

    public void key(int action, int keyCode) {
        launcher.dispatchKeyEvent(new KeyEvent(action, keyCode));
        frames(1);
    }

    private void send(int action) {
        int n = pointers.size();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        List<Map.Entry<Integer, float[]>> list = new ArrayList<>(pointers.entrySet());
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = list.get(i).getKey();
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = list.get(i).getValue()[0];
            coords[i].y = list.get(i).getValue()[1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long t = SystemClock.uptimeMillis();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }
}
