/*
 * Plays levels whose door opens only after something done outside the level, checking that the
 * door stays shut until then and that the level can be left once it is done. startAt writes
 * lastLevel before boot, starts play and lands the hero, leaving the game screen in the screen
 * field for the helpers. doorStaysShut runs to the door with two jumps, waits 30 frames and
 * expects no key, a shut door and the same world; leavesThroughTheDoor lands the hero again and
 * runs until currentLevel reaches the given level.
 */
package ru.ralroren.thatlevelagain2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.screen.GameScreen;
import ru.ralroren.thatlevelagain2.worlds.MainWorld;

/** The levels whose twist the screens name, each played as a player does. */
public class TwistsTest extends DeviceTest {
    private Device phone;
    private GameScreen screen;

    private MainWorld startAt(int level) {
        phone = new Device();
        phone.prefs().edit().putInt("lastLevel", level).commit();
        phone.boot();
        phone.tap(phone.game.menuScreen.bStart);
        screen = phone.game.gameScreen;
        new Player(phone).land();
        return screen.wrld;
    }

    /** Runs to the door; it must stay shut. */
    private void doorStaysShut(MainWorld w) {
        new Player(phone).runRight(2, () -> screen.hero.getX() > 1080);
        phone.frames(30);
        assertNull(w.key);
        assertFalse(w.door.isOpen);
        assertSame(w, screen.wrld);
    }

    private void leavesThroughTheDoor(int nextLevel) {
        new Player(phone).land().runRight(2, () -> phone.game.currentLevel == nextLevel);
        assertEquals(nextLevel, phone.game.currentLevel);
    }

    private void toMenuFromPause() {
        phone.tap(screen.bPause);
        phone.tap(screen.pauseMenu.bMenu);
    }

    @Test
    public void level27OpensAfterTheLanguageButtonInOptions() {
        MainWorld w = startAt(27);
        assertEquals(27, w.id);
        assertTrue(w.helpString.contains("language"));
        doorStaysShut(w);
        toMenuFromPause();
        phone.tap(phone.game.menuScreen.bOptions);
        // At level 27 the language button shows its own image, and tapping it sets lvl27 without
        // switching to Russian.
        assertSame(AssetLoader.imgLvl27Txt3, Device.field(phone.game.optionsScreen.bLang, "image"));
        phone.tap(phone.game.optionsScreen.bLang);
        assertTrue(screen.lvl27);
        assertFalse(phone.game.isRus);
        phone.tap(phone.game.optionsScreen.bMenu);
        // Starting again from the menu, the level can now be left for level 28.
        phone.tap(phone.game.menuScreen.bStart);
        leavesThroughTheDoor(28);
    }

    @Test
    public void level35OpensWhenTheMenuIsAskedFor() {
        MainWorld w = startAt(35);
        doorStaysShut(w);
        // Asking for the menu from pause keeps the game screen and opens the door instead; after
        // resuming, a walk with no jumps reaches level 36.
        toMenuFromPause();
        assertSame(screen, phone.game.getScreen());
        assertTrue(w.door.isOpen);
        phone.tap(screen.pauseMenu.bResume);
        new Player(phone).runRight(0, () -> phone.game.currentLevel == 36);
        assertEquals(36, phone.game.currentLevel);

        MainWorld again = startAt(35);
        // The back key, then the options screen's menu button, also count as asking for the menu:
        // they return to the game screen with the door open.
        phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        phone.tap(phone.game.menuScreen.bOptions);
        phone.tap(phone.game.optionsScreen.bMenu);
        assertSame(screen, phone.game.getScreen());
        assertTrue(again.door.isOpen);
    }

    @Test
    public void level13OpensAfterAVisitToTheMoneyScreen() {
        MainWorld w = startAt(13);
        // Level 13 is played in the world with id 48.
        assertEquals(48, w.id);
        doorStaysShut(w);
        toMenuFromPause();
        // A visit to the money screen sets isMoney, which lets the door open; leaving the level
        // clears the flag.
        phone.tap(phone.game.menuScreen.bMoney);
        assertSame(phone.game.moneyScreen, phone.game.getScreen());
        phone.tap(phone.game.moneyScreen.bMenu);
        phone.tap(phone.game.menuScreen.bStart);
        assertTrue(screen.isMoney);
        leavesThroughTheDoor(14);
        assertFalse(screen.isMoney);
    }

    @Test
    public void level34IsWalkedWithTheVolumeKeys() {
        MainWorld w = startAt(34);
        assertTrue(phone.game.lvl34);
        // Holding the on-screen right button for 20 frames leaves the hero at x 96, so the
        // volume-up key serves as walk and stop, with the usual two jumps.
        phone.hold(screen.bRight, 20);
        assertEquals(96, screen.hero.getX(), 0.5f);
        new Player(phone).runRight(() -> phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP),
                () -> phone.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP), 2, () -> phone.game.currentLevel == 35);
        assertNotEquals(w, screen.wrld);
        assertEquals(35, phone.game.currentLevel);
        // After leaving, lvl34 is cleared and neither direction button stays blocked.
        assertFalse(phone.game.lvl34);
        assertFalse(screen.bLeft.blocked || screen.bRight.blocked);
    }
}
