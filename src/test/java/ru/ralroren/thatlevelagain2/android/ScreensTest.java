/*
 * Checks the screens around the game: splash to menu, the main menu's buttons and hidden area,
 * level select paging and locks, options toggles and language, the debug toggle, and the money and
 * bonus screens. Each test boots a Device, either with defaults or through startedAt, which writes
 * lastLevel to preferences before boot so the menus see that progress. Navigation is checked by
 * comparing game.getScreen() with the game's screen fields; store links are checked through the
 * launcher's next started activity, read by storePageOpened.
 */
package ru.ralroren.thatlevelagain2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import ru.ralroren.thatlevelagain2.android.util.IabHelper;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.object.MyButton;
import ru.ralroren.thatlevelagain2.screen.MenuScreen;
import ru.ralroren.thatlevelagain2.screen.OptionsScreen;

public class ScreensTest extends DeviceTest {
    private Device phone;

    private Device startedAt(int lastLevel) {
        phone = new Device();
        phone.prefs().edit().putInt("lastLevel", lastLevel).commit();
        return phone.boot();
    }

    private void storePageOpened(String app) {
        // Takes the next started intent from the launcher's shadow and checks it is a view action
        // whose data ends in id= and the package name.
        Intent page = shadowOf(phone.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("id=" + app));
    }

    @Test
    public void gameStartsWithTheSplashThenTheMenuAndItsMusic() {
        phone = new Device();
        // Only the surface is created, so the first frames can be watched: after one frame the
        // splash shows and the menu screen is not built yet; two frames later the menu is current
        // and its music plays.
        phone.surface();
        phone.frames(1);
        assertSame(phone.game.loadScreen, phone.game.getScreen());
        assertNull(phone.game.menuScreen);
        phone.frames(2);
        assertSame(phone.game.menuScreen, phone.game.getScreen());
        assertTrue(AssetLoader.mMenu.isPlaying());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        startedAt(5);
        MenuScreen menu = phone.game.menuScreen;
        // With progress past the first level the start button uses the continue animation, and
        // without the ad purchase the bonus button is off the stage.
        assertSame(AssetLoader.continueA, Device.field(menu.bStart, "anim"));
        assertNull(menu.bBonus.getStage());
        phone.tap(menu.bStart);
        assertSame(phone.game.gameScreen, phone.game.getScreen());
        assertEquals(5, phone.game.currentLevel);
        // The back key is pressed after each screen so that the next button is tapped on the menu
        // again.
        phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        Actor[] buttons = {menu.bLevels, menu.bOptions, menu.bMoney};
        Object[] screens = {phone.game.levelScreen, phone.game.optionsScreen, phone.game.moneyScreen};
        for (int i = 0; i < buttons.length; i++) {
            phone.tap(buttons[i]);
            assertSame(screens[i], phone.game.getScreen());
            phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        }
        // Visiting the money screen sets the game screen's isMoney flag.
        assertTrue(phone.game.gameScreen.isMoney);
        phone.tap(menu.bSTG);
        storePageOpened("org.example.swipetogo");
    }

    @Test
    public void fourTapsOnTheHiddenAreaRunTheGirlAcross() {
        phone = Device.started();
        MenuScreen menu = phone.game.menuScreen;
        float start = menu.runGirl.getX();
        // Three taps on the hidden area move nothing; the fourth starts the girl running left, and
        // after 300 more frames she is back at her start.
        for (int i = 0; i < 3; i++) phone.tap(menu.eEgg);
        phone.frames(10);
        assertEquals(start, menu.runGirl.getX(), 0);
        phone.tap(menu.eEgg);
        phone.frames(10);
        assertTrue(menu.runGirl.getX() < start);
        phone.frames(300);
        assertEquals(start, menu.runGirl.getX(), 0);
    }

    @Test
    public void levelSelectLocksLevelsAboveTheLastTurnsPagesAndGoesBack() {
        startedAt(3);
        phone.tap(phone.game.menuScreen.bLevels);
        // With lastLevel 3 the button at [0][0][3] is locked, so the tap leaves the level screen
        // current.
        phone.tap(phone.game.levelScreen.bLevels[0][0][3]);
        assertSame(phone.game.levelScreen, phone.game.getScreen());
        // A tap near the right edge turns forward, a drag from x 900 to 500 turns forward again,
        // and a tap near the left edge turns back; 40 frames let each slide finish before nowPage
        // is read.
        phone.tap(1180, 360);
        phone.frames(40);
        assertEquals(1, Device.field(phone.game.levelScreen, "nowPage"));
        phone.press(0, 900, 360);
        phone.release(0, 500, 360);
        phone.frames(40);
        assertEquals(2, Device.field(phone.game.levelScreen, "nowPage"));
        phone.tap(100, 360);
        phone.frames(40);
        assertEquals(1, Device.field(phone.game.levelScreen, "nowPage"));
        phone.tap((Actor) Device.field(phone.game.levelScreen, "bMenu"));
        assertSame(phone.game.menuScreen, phone.game.getScreen());
        // Reopening level select from the menu starts again at page 0, and the button at [0][0][2]
        // plays level 3.
        phone.tap(phone.game.menuScreen.bLevels);
        assertEquals(0, Device.field(phone.game.levelScreen, "nowPage"));
        phone.tap(phone.game.levelScreen.bLevels[0][0][2]);
        assertEquals(3, phone.game.currentLevel);
        assertSame(phone.game.gameScreen, phone.game.getScreen());
    }

    @Test
    public void optionsToggleSoundMusicAndLanguageAndOpenTheRatePage() {
        phone = Device.started();
        OptionsScreen options = phone.game.optionsScreen;
        phone.tap(phone.game.menuScreen.bOptions);
        // At default progress the debug toggle is not on the stage.
        assertNull(options.b2d.getStage());
        // Each toggle saves its preference as false and swaps the button image; music off also
        // stops the menu track, and a second tap restarts it.
        phone.tap(options.bSound);
        assertFalse(phone.prefs().getBoolean("sound", true));
        assertSame(AssetLoader.imgPauseSound2, Device.field(options.bSound, "image"));
        phone.tap(options.bMusic);
        assertFalse(phone.prefs().getBoolean("music", true));
        assertFalse(AssetLoader.mMenu.isPlaying());
        assertSame(AssetLoader.imgPauseMusic2, Device.field(options.bMusic, "image"));
        phone.tap(options.bMusic);
        assertTrue(AssetLoader.mMenu.isPlaying());

        // The language button saves isRus and chLang, switches the menu to the Russian animations
        // and the in-game keyboard to Russian; a second tap brings back the English animations.
        phone.tap(options.bLang);
        assertTrue(phone.game.isRus);
        assertTrue(phone.prefs().getBoolean("isRus", false) && phone.prefs().getBoolean("chLang", false));
        assertSame(AssetLoader.ruStartA, Device.field(phone.game.menuScreen.bStart, "anim"));
        assertTrue(phone.game.gameScreen.keyboard.isRus);
        phone.tap(options.bLang);
        assertFalse(phone.game.isRus);
        assertSame(AssetLoader.levelsA, Device.field(phone.game.menuScreen.bLevels, "anim"));

        phone.tap(options.bRateApp);
        storePageOpened("ru.ralroren.thatlevelagain2.android");
        phone.tap(options.bMenu);
        assertSame(phone.game.menuScreen, phone.game.getScreen());
    }

    @Test
    public void debugToggleShowsAfterTheLastLevelWithoutHintsAndDrawsInLevels() {
        startedAt(64);
        OptionsScreen options = phone.game.optionsScreen;
        phone.tap(phone.game.menuScreen.bOptions);
        // With lastLevel 64 and no hint taken, the debug toggle is shown; tapping it sets game.b2d
        // and the on image.
        assertNotNull(options.b2d.getStage());
        phone.tap(options.b2d);
        assertTrue(phone.game.b2d);
        assertSame(AssetLoader.b2dOn, Device.field(options.b2d, "image"));
        phone.tap(options.bMenu);
        phone.tap(phone.game.menuScreen.bStart);
        // Five frames of the game screen are drawn with the debug flag on.
        phone.frames(5);
        assertSame(phone.game.gameScreen, phone.game.getScreen());

        // isHint is written straight to preferences; on the next opening the debug toggle is
        // hidden, so options reads the flag each time it is shown.
        phone.prefs().edit().putBoolean("isHint", true).commit();
        phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        phone.tap(phone.game.menuScreen.bOptions);
        assertNull(options.b2d.getStage());
    }

    @Test
    public void moneyScreenAsksTheStoreAndUnpaidTheAdsStay() {
        phone = Device.started();
        phone.tap(phone.game.menuScreen.bMoney);
        phone.tap(phone.game.moneyScreen.bPay);
        // The pay button starts an activity for result asking for the remove_ads sku.
        Intent asked = shadowOf(phone.launcher).getNextStartedActivityForResult().intent;
        assertEquals("remove_ads", asked.getStringExtra("sku"));
        // An OK result with an empty intent removes no ads, and the bonus button stays off the
        // menu.
        shadowOf(phone.launcher).receiveResult(asked, Activity.RESULT_OK, new Intent());
        assertFalse(phone.game.mode.isRemoved());
        phone.tap(phone.game.moneyScreen.bMenu);
        assertSame(phone.game.menuScreen, phone.game.getScreen());
        assertNull(phone.game.menuScreen.bBonus.getStage());
    }

    @Test
    public void bonusScreenOpensWithAdsRemovedAndItsPicturesGrowAndShrink() {
        // Owned before boot, so the menu is built with the bonus button on its stage.
        IabHelper.owned.add("remove_ads");
        phone = Device.started();
        MenuScreen menu = phone.game.menuScreen;
        assertNotNull(menu.bBonus.getStage());
        phone.tap(menu.bBonus);
        assertSame(phone.game.bonusScreen, phone.game.getScreen());
        Actor picture = (Actor) Device.field(phone.game.bonusScreen, "b3");
        float small = picture.getWidth();
        // A tap grows the picture to more than twice its width; a second tap restores the exact
        // small width.
        phone.tap(picture);
        assertTrue(picture.getWidth() > 2 * small);
        phone.tap(picture);
        assertEquals(small, picture.getWidth(), 0);
        phone.tap(phone.game.bonusScreen.bMenu);
        assertSame(menu, phone.game.getScreen());
    }
}
