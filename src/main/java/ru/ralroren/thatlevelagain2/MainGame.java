/*
 * Holds the game-wide state of a libGDX game and switches between its screens. create sets the
 * starting values, reads saved progress and the saved language choice from preferences, and shows
 * the splash screen; loadAll then loads the assets, builds the other screens and moves to the
 * menu. The show methods keep showMenu current, so goBack knows whether Back should leave the app
 * or return to the menu. levelUp advances and saves progress, and counts completed levels toward
 * interstitial ads through actionResolver. playMusic and playSound map small integer codes to
 * AssetLoader assets, gated by the saved music and sound switches.
 */
package ru.ralroren.thatlevelagain2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ru.ralroren.thatlevelagain2.helper.ActionResolver;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.IMode;
import ru.ralroren.thatlevelagain2.screen.BonusScreen;
import ru.ralroren.thatlevelagain2.screen.GameScreen;
import ru.ralroren.thatlevelagain2.screen.LevelScreen;
import ru.ralroren.thatlevelagain2.screen.LoadScreen;
import ru.ralroren.thatlevelagain2.screen.MenuScreen;
import ru.ralroren.thatlevelagain2.screen.MoneyScreen;
import ru.ralroren.thatlevelagain2.screen.OptionsScreen;

public class MainGame extends Game{
    public SpriteBatch batch;
    Texture img;
    public GameScreen gameScreen;
    public MenuScreen menuScreen;
    public OptionsScreen optionsScreen;
    public LevelScreen levelScreen;
    public MoneyScreen moneyScreen;
    public BonusScreen bonusScreen;
    public LoadScreen loadScreen;
    /**
     * showMenu is true only while the menu is the current screen, and goBack reads it; while lvl34
     * is set, the Android launcher routes the volume keys to the hero.
     */
    public boolean showMenu, b2d, lvl34;
    /**
     * currentLevel is the level being played, lastLevel is the highest unlocked level (saved under
     * "lastLevel"), and reklamaCount counts levels completed since the last ad reset.
     */
    public int currentLevel, lastLevel, reklamaCount;
    public boolean isRus;
    /**
     * Upper bound for both lastLevel and currentLevel; levelUp wraps currentLevel back to 1 after
     * it.
     */
    public int max_level = 64;
    public boolean wasHint;
    /**
     * Set in create so that platform callbacks, such as the launcher's ad listeners and key
     * handlers, can reach the running game.
     */
    public static MainGame instance;
    
    /**
     * actionResolver and mode are assigned by the platform launcher before libGDX starts the game;
     * levelUp uses both of them.
     */
    public ActionResolver actionResolver;
    public IMode mode;
    public Preferences prefs;

    @Override
    public void create() {
        instance = this;
        lvl34 = false;
        reklamaCount = 0;
        currentLevel = 1;
        b2d = false;
        batch = new SpriteBatch();
        loadScreen = new LoadScreen();
        prefs = Gdx.app.getPreferences("thisIsThatLevelAgain2");
        lastLevel = prefs.getInteger("lastLevel", 1);
        // A saved value above the cap is cut down, so a stored 70 becomes 64.
        if (lastLevel > max_level) {
            lastLevel = max_level;
        }
        showMenu = true;
        wasHint = prefs.getBoolean("hint", false); //если подсказка была показана и отработала
        // The preference overrides isRus only once a language change has been saved under chLang;
        // otherwise isRus keeps whatever value it already had.
        if (prefs.getBoolean("chLang", false)) {
            isRus = prefs.getBoolean("isRus", true);
        }
        setScreen(loadScreen);
    }
    
    /**
     * Must run before any show method, because every screen except the splash stays null until
     * this point.
     */
    public void loadAll() {
        AssetLoader.load();
        menuScreen = new MenuScreen();
        gameScreen = new GameScreen();
        optionsScreen = new OptionsScreen();
        levelScreen = new LevelScreen();
        moneyScreen = new MoneyScreen();
        bonusScreen = new BonusScreen();
        setScreen(menuScreen);
        // The splash is not shown again.
        loadScreen.dispose();
    }
    
    public void showMenuScreen() {
        showMenu = true;
        setScreen(menuScreen);
    }
    public void showOptionsScreen() {
        showMenu = false;
        setScreen(optionsScreen);
    }
    public void showGameScreen() {
        showMenu = false;
        // The level is loaded before the switch, so the screen is shown with currentLevel already
        // in place.
        gameScreen.loadLevel(currentLevel);
        setScreen(gameScreen);
    }
    public void showLevelScreen() {
        showMenu = false;
        setScreen(levelScreen);
    }
    public void showMoneyScreen() {
        showMenu = false;
        setScreen(moneyScreen);
    }
    public void showBonusScreen() {
        showMenu = false;
        setScreen(bonusScreen);
    }

    @Override
    public void render() {
        super.render();
    }

    /**
     * Back on the menu exits the app; on any other screen it returns to the menu.
     */
    public void goBack() {
        if (showMenu) {
            Gdx.app.exit();
        } else {
            showMenuScreen();
        }
    }

    @Override
    public void dispose() {
        // levelScreen is not disposed here, only the five screens listed. If the app closes during
        // the splash, loadAll has not run: only the splash is held, no other screen or asset yet.
        super.dispose();
        batch.dispose();
        // A null menuScreen means loadAll never ran, so only the splash and the batch exist to
        // release.
        if (menuScreen == null) {
            loadScreen.dispose();
            return;
        }
        gameScreen.dispose();
        menuScreen.dispose();
        optionsScreen.dispose();
        moneyScreen.dispose();
        bonusScreen.dispose();
        AssetLoader.dispose();
    }

    /**
     * Progress advances only when the newest unlocked level is finished; replaying older levels
     * saves nothing. For example, with currentLevel 5 and lastLevel 5, lastLevel becomes 6 and is
     * saved, and currentLevel becomes 6. With both at 64, lastLevel stays 64, and currentLevel is
     * reset to 0 and then incremented to 1.
     */
    public void levelUp() {
        if (currentLevel == lastLevel) {
            lastLevel++;
            levelScreen.levelUpdate();
            if (lastLevel > max_level) {
                lastLevel = max_level;
                prefs.putInteger("lastLevel", max_level);
            } else {
                prefs.putInteger("lastLevel", lastLevel);
            }
            prefs.flush();
        }
        if (currentLevel >= max_level) {
            currentLevel = 0;
        }
        currentLevel++;

        // Ads are counted only while the remove-ads purchase is not owned. The count reaching 3
        // triggers one ad call, and reaching 7 triggers another and resets the count, so seven
        // levels give two calls, each of which either shows a ready ad or only starts loading one.
        if (!mode.isRemoved()) {
            reklamaCount++;
            if (reklamaCount == 3) {
                actionResolver.showOrLoadInterstital();
            }
            if (reklamaCount >= 7) {
                actionResolver.showOrLoadInterstital();
                reklamaCount = 0;
            }
        }
    }
    
    /**
     * All four tracks are stopped first, so at most one track loops at a time. Codes 0 to 3 select
     * the menu, game, wind or finish track; any other code, or music switched off, leaves silence.
     */
    public void playMusic(int count) { //проиграть эту музыку (с удалением всех остальных и зацикливанием)
        if (AssetLoader.mMenu.isPlaying()) {
            AssetLoader.mMenu.stop();
            AssetLoader.mMenu.setLooping(false);
        }
        if (AssetLoader.mGame.isPlaying()) {
            AssetLoader.mGame.stop();
            AssetLoader.mGame.setLooping(false);
        }
        if (AssetLoader.mWind.isPlaying()) {
            AssetLoader.mWind.stop();
            AssetLoader.mWind.setLooping(false);
        }
        if (AssetLoader.mFinish.isPlaying()) {
            AssetLoader.mFinish.stop();
            AssetLoader.mFinish.setLooping(false);
        }

        if (prefs.getBoolean("music", true)) {
            switch (count) {
                case 0:
                    AssetLoader.mMenu.play();
                    AssetLoader.mMenu.setLooping(true);
                    break;
                case 1:
                    AssetLoader.mGame.play();
                    AssetLoader.mGame.setLooping(true);
                    break;
                case 2:
                    AssetLoader.mWind.play();
                    AssetLoader.mWind.setLooping(true);
                    break;
                case 3:
                    AssetLoader.mFinish.play();
                    AssetLoader.mFinish.setLooping(true);
                    break;
            }
        }
    }
    
    /**
     * Codes 0 to 13 each play one effect once; any other code, or sound switched off, plays
     * nothing.
     */
    public void playSound(int count) { //проиграть сейчас звук
        if (prefs.getBoolean("sound", true)) {
            switch (count) {
                case 0:
                    AssetLoader.sKey.play();
                    break;
                case 1:
                    AssetLoader.sJump.play();
                    break;
                case 2:
                    AssetLoader.sDie.play();
                    break;
                case 3:
                    AssetLoader.sDoor.play();
                    break;
                case 4:
                    AssetLoader.sGameButton.play();
                    break;
                case 5:
                    AssetLoader.sStep.play();
                    break;
                case 6:
                    AssetLoader.sLaser.play();
                    break;
                case 7:
                    AssetLoader.sSlice.play();
                    break;
                case 8:
                    AssetLoader.sHit.play();
                    break;
                case 9:
                    AssetLoader.sWoop.play();
                    break;
                case 10:
                    AssetLoader.sGrowl.play();
                    break;
                case 11:
                    AssetLoader.sGlass.play();
                    break;
                case 12:
                    AssetLoader.sPortal.play();
                    break;
                case 13:
                    AssetLoader.sBoom.play();
                    break;
            }
        }
    }
}
