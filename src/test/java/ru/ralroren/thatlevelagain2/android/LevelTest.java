/*
 * Plays the opening levels through the on-screen controls and checks what each play leaves behind:
 * saved progress, key, door and corpse, the portal rooms, the pause menu, the hint flow with its
 * network and ad checks, the keyboard, drawing sizes and when interstitials are asked for. Each
 * test builds its game with Device, either Device.started() or a Device whose preferences are
 * written before boot(), and drives it with taps, presses and frame steps. play() taps the menu's
 * start button, stores the game screen in the screen field and lets Player land the hero, so it
 * must run before anything reads screen.
 */
package ru.ralroren.thatlevelagain2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.jirbo.adcolony.AdColonyInterstitialAd;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import ru.ralroren.thatlevelagain2.android.util.IabHelper;
import ru.ralroren.thatlevelagain2.helper.ActionResolver;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.object.MySensor;
import ru.ralroren.thatlevelagain2.object.MyTextButton;
import ru.ralroren.thatlevelagain2.object.MyWindow;
import ru.ralroren.thatlevelagain2.screen.GameScreen;
import ru.ralroren.thatlevelagain2.worlds.MainWorld;

public class LevelTest extends DeviceTest {
    private Device phone;
    private GameScreen screen;

    private Player play() {
        phone.tap(phone.game.menuScreen.bStart);
        screen = phone.game.gameScreen;
        return new Player(phone).land();
    }

    @Test
    public void takingTheKeyOpensTheDoorAndLeavingRightOpensTheNextLevel() {
        phone = Device.started();
        Player player = play();
        MainWorld first = screen.wrld;
        // Two jumps clear both spikes; the run ends as soon as the screen holds a different world
        // object, which marks that the level was left.
        player.runRight(2, () -> screen.wrld != first);
        assertEquals(2, phone.game.currentLevel);
        assertEquals(2, screen.wrld.id);
        // Progress is saved as lastLevel 2, the level button at [0][0][1] is unlocked and the next
        // one at [0][0][2] stays blocked.
        assertEquals(2, phone.prefs().getInt("lastLevel", 0));
        assertFalse(phone.game.levelScreen.bLevels[0][0][1].blocked);
        assertTrue(phone.game.levelScreen.bLevels[0][0][2].blocked);
    }

    @Test
    public void finishingTheLastLevelReturnsToTheMenu() {
        phone = new Device();
        // Written before boot() so the game starts with progress up to level 64.
        phone.prefs().edit().putInt("lastLevel", 64).commit();
        phone.boot();
        phone.tap(phone.game.menuScreen.bLevels);
        // Each tap near the right edge, followed by 40 frames for the slide, turns one page, so
        // three turns reach the page whose buttons have first index 3.
        for (int page = 0; page < 3; page++) {
            phone.tap(1180, 360);
            phone.frames(40);
        }
        phone.tap(phone.game.levelScreen.bLevels[3][3][3]);
        screen = phone.game.gameScreen;
        // The last level is played in the world with id 0, so the run waits for the game to leave
        // this screen rather than for a new world.
        assertEquals(0, screen.wrld.id);
        new Player(phone).land().runRight(2, () -> phone.game.getScreen() != screen);
        assertSame(phone.game.menuScreen, phone.game.getScreen());
        assertEquals(64, phone.game.currentLevel);
    }

    @Test
    public void theKeyIsCarriedAndTheDoorOpensOnlyWithIt() {
        phone = Device.started();
        Player player = play();
        MainWorld w = screen.wrld;
        // One jump clears only the first spike, and Player times it so the hero comes down on the
        // key; the run stops once the hero is past x 800.
        player.runRight(1, () -> screen.hero.getX() > 800);
        assertTrue(screen.hero.haveKey);
        assertTrue(w.key.isHide());
        // doorAction opens the door while the key is carried; after refresh() the same call leaves
        // it shut.
        w.doorAction();
        assertTrue(w.door.isOpen);
        w.refresh();
        w.doorAction();
        assertFalse(w.door.isOpen);
    }

    @Test
    public void spikesKillTheHeroLeaveTheCorpseAndResetKeyAndDoorThenTheLevelIsPlayedAgain() {
        phone = Device.started();
        Player player = play();
        MainWorld w = screen.wrld;
        // With zero jumps the hero walks into the first spike; the run stops as soon as the corpse
        // is shown.
        player.runRight(0, () -> !w.corpse.isHide());
        assertFalse(w.corpse.isHide());
        // Death resets the level in place: the key is back at x 736 and not carried, the door is
        // shut and the hero is back at x 96.
        assertFalse(screen.hero.haveKey);
        assertFalse(w.key.isHide());
        assertEquals(736, w.key.getX(), 0.5f);
        assertFalse(w.door.isOpen);
        assertEquals(96, screen.hero.getX(), 0.5f);
        // Sixty frames later the corpse still lies there and the world object is the same one, so
        // the level is replayed without a new world; two jumps then finish it.
        phone.frames(60);
        assertFalse(w.corpse.isHide());
        assertSame(w, screen.wrld);
        player.runRight(2, () -> screen.wrld != w);
        assertEquals(2, screen.wrld.id);
    }

    @Test
    public void portalActionButtonSwitchesRoomsAndBack() {
        phone = Device.started();
        Player player = play();
        MainWorld w = screen.wrld;
        // No jumps are needed; the run stops once the action button has been added to a stage.
        player.runRight(0, () -> w.actionButton.getStage() != null);
        // The first tap hides room1 and the key and shows room2; the second tap brings room1 and
        // the key back.
        phone.tap(w.actionButton);
        assertFalse(w.room1.isShow);
        assertTrue(w.room2.isShow);
        assertTrue(w.key.isHide());
        phone.frames(2);
        phone.tap(w.actionButton);
        assertTrue(w.room1.isShow);
        assertFalse(w.room2.isShow);
        assertFalse(w.key.isHide());
    }

    @Test
    public void pauseMenuTogglesSoundAndMusicResumesAndLeaves() {
        phone = Device.started();
        play();
        MainWorld w = screen.wrld;
        phone.tap(screen.bPause);
        // Pausing sets the world's paussed flag and shows the pause menu together.
        assertTrue(w.paussed && screen.pauseMenu.isShow);
        phone.tap(screen.pauseMenu.bSound);
        assertFalse(phone.prefs().getBoolean("sound", true));
        phone.tap(screen.pauseMenu.bMusic);
        assertFalse(phone.prefs().getBoolean("music", true));
        // Music off saves music=false and stops the game track; the next tap plays it again.
        assertFalse(AssetLoader.mGame.isPlaying());
        phone.tap(screen.pauseMenu.bMusic);
        assertTrue(AssetLoader.mGame.isPlaying());
        phone.tap(screen.pauseMenu.bResume);
        assertFalse(w.paussed || screen.pauseMenu.isShow);
        phone.tap(screen.bPause);
        // A tap at this point with the pause menu open also resumes, as the assertion after it
        // checks.
        phone.tap(640, 600);
        assertFalse(w.paussed || screen.pauseMenu.isShow);
        phone.tap(screen.bPause);
        phone.tap(screen.pauseMenu.bMenu);
        assertSame(phone.game.menuScreen, phone.game.getScreen());
    }

    @Test
    public void hintAsksForTheNetworkThenForAnAdAndShowsHintOrApology() {
        phone = Device.started();
        play();
        // The current network info is kept so it can be restored after the shadow reports no
        // active network.
        ConnectivityManager cm = (ConnectivityManager) phone.launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.tap(screen.bHelp);
        assertTrue(screen.helpText.value.contains("internet"));
        phone.tap(screen.noHelp);
        assertNull(screen.helpBg.getStage());
        shadowOf(cm).setActiveNetworkInfo(online);

        phone.tap(screen.bHelp);
        assertTrue(screen.helpText.value.contains("Do you agree?"));
        // Declining the hint closes the dialog and leaves isHint unset.
        phone.tap(screen.noHint);
        assertNull(screen.helpBg.getStage());
        assertFalse(phone.prefs().getBoolean("isHint", false));

        phone.tap(screen.bHelp);
        // Agreeing, pressed and released as two steps, saves isHint=true; with no ad fill the wait
        // text leaves the stage and helpText2 shows the world's sorryString.
        phone.press(0, screen.okHint);
        phone.release(0);
        assertTrue(phone.prefs().getBoolean("isHint", false));
        assertTrue(screen.helpText.value.startsWith("Please wait"));
        assertNull(screen.helpText.getStage());
        assertEquals(screen.wrld.sorryString, screen.helpText2.value);
        phone.tap(screen.noHelp);

        // With a fill and isHint already saved, the next request skips the question, since okHint
        // is off the stage, and shows helpString.
        AdColonyInterstitialAd.fill = true;
        phone.tap(screen.bHelp);
        assertNull(screen.okHint.getStage());
        assertEquals(screen.wrld.helpString, screen.helpText2.value);
        assertTrue(screen.wrld.helpString.contains("key"));
    }

    @Test
    public void withAdsRemovedTheHintShowsAtOnce() {
        // Added before boot so the purchase is known when the game starts; the hint then appears
        // on the first tap with no wait text.
        IabHelper.owned.add("remove_ads");
        phone = Device.started();
        play();
        phone.tap(screen.bHelp);
        assertNotNull(screen.helpText2.getStage());
        assertEquals(screen.wrld.helpString, screen.helpText2.value);
        assertNull(screen.helpText.getStage());
    }

    @Test
    public void keyboardOpensShowsThePressedLetterAndCloses() {
        phone = Device.started();
        play();
        phone.tap(screen.bKeyboard);
        assertTrue(screen.keyboard.isShow);
        Actor q = null;
        // Finds the Q key among the button stage actors; if several match, the last one is kept.
        for (Actor a : screen.buttonStage.getActors()) {
            if (a instanceof MyTextButton && "Q".equals(((MyTextButton) a).text)) q = a;
        }
        // The letter shows only while the key is held; release empties the text.
        phone.press(0, q);
        assertEquals("Q", screen.keyboard.text);
        phone.release(0);
        assertEquals("", screen.keyboard.text);
        phone.tap(screen.bKeyboard);
        assertFalse(screen.keyboard.isShow);
        assertNull(q.getStage());
    }

    @Test
    public void partsArePlacedAndDrawnByTheirOwnWidthAndHeight() {
        phone = Device.started();
        World world = phone.game.gameScreen.world;
        MySensor sensor = new MySensor(world, "sensor");
        sensor.createBody(1, 1, 2, 1);
        sensor.setPos(300, 200);
        assertEquals(4, sensor.x, 1e-4f);
        assertEquals(2.5f, sensor.y, 1e-4f);
        sensor.dispose();

        // The one-element array lets the anonymous batch record the width of the last draw call
        // with texture coordinates.
        float[] skyWidth = new float[1];
        SpriteBatch batch = new SpriteBatch() {
            @Override
            public void draw(Texture texture, float x, float y, float width, float height, float u, float v,
                             float u2, float v2) {
                skyWidth[0] = width;
            }
        };
        MyWindow window = new MyWindow(world);
        // Width is made twice the height so a drawing sized by height, or square, would not match
        // the asserted width.
        window.setWidth(2 * window.getHeight());
        batch.begin();
        window.draw(batch, 1);
        assertEquals(window.getWidth(), skyWidth[0], 0);
        // Drawing a text button must leave the batch alpha at 1.
        new MyTextButton(AssetLoader.imgLevelsButton, 5, true).draw(batch, 1);
        assertEquals(1, batch.getColor().a, 0);
        batch.end();
        batch.dispose();
    }

    @Test
    public void interstitialIsAskedOnTheThirdAndSeventhLevelUpUnlessAdsAreRemoved() {
        phone = Device.started();
        AtomicInteger asked = new AtomicInteger();
        // The proxy counts each showOrLoadInterstital call and returns null for every method, so
        // levelUp() runs without real ad code.
        phone.game.actionResolver = (ActionResolver) Proxy.newProxyInstance(ActionResolver.class.getClassLoader(),
                new Class<?>[]{ActionResolver.class}, (p, m, a) -> {
                    if (m.getName().equals("showOrLoadInterstital")) asked.incrementAndGet();
                    return null;
                });
        // Expected counts: level-ups 1 and 2 ask nothing, the third makes it 1, the fourth to
        // sixth add none, the seventh makes it 2.
        for (int i = 1; i <= 7; i++) {
            phone.game.levelUp();
            assertEquals(i < 3 ? 0 : i < 7 ? 1 : 2, asked.get());
        }
        assertEquals(8, phone.game.lastLevel);
        IabHelper.owned.add("remove_ads");
        // The purchase is processed and the looper drained before seven more level-ups, which then
        // add no request.
        phone.launcher.processPurchases();
        phone.idle();
        for (int i = 0; i < 7; i++) phone.game.levelUp();
        assertEquals(2, asked.get());
    }
}
