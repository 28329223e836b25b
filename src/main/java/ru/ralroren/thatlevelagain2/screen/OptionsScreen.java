/*
 * Shows the options menu as a scene2d Stage over a background image, with buttons for back, sound,
 * music, rating, language and a `b2d` toggle. The constructor sizes and positions every button and
 * attaches a ClickListener to each. `show()` then resyncs the button images from the Preferences
 * and `MainGame.instance`, decides whether `b2d` is on the stage, and routes input to the stage.
 * The listeners read and write state shared with other screens through `MainGame.instance`: prefs,
 * `isRus`, `gameScreen`, `menuScreen` and `b2d`.
 */
package ru.ralroren.thatlevelagain2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;
import ru.ralroren.thatlevelagain2.object.MyButton;

public class OptionsScreen implements Screen {
    public MyButton bMenu,bRateApp,bLang,b2d;
    public MyButton bSound, bMusic;
    private float dy;
    Texture puckTexture, tt;

    Stage stage;

    public OptionsScreen() {
        // `part` is the width divided by 1.77777, and `offsetY` is half the leftover height. For
        // example, SCR_W 1280 gives `part` 720, and SCR_H 800 then gives `offsetY` 40.
        float part = MyConst.SCR_W / 1.77777F;
        float offsetY = (MyConst.SCR_H - part) / 2;

        // The stage shares the game's batch, so `render` must end its own batch use before
        // `stage.draw()` begins it again.
        stage = new Stage(new ScreenViewport(), MainGame.instance.batch);
        stage.getViewport().setWorldHeight(MyConst.SCR_W / 1.7777F);
        // Moving the camera by `-offsetY` shifts every button drawn by the stage vertically by
        // that offset, in screen coordinates.
        stage.getCamera().translate(0, -offsetY, 0);

        // `render` draws the background at y = `-dy`. For example, SCR_H2 1000 and SCR_W 1200 give
        // 1200/1.333 ≈ 900.2 and `dy` ≈ -49.9, so the background starts about 49.9 up.
        dy = -(MyConst.SCR_H2 - MyConst.SCR_W / 1.333F) / 2;

        bMenu = new MyButton(AssetLoader.imgBack);
        bMenu.setPresImg(AssetLoader.imgBack2);
        bRateApp = new MyButton(AssetLoader.imgRateMeRus);
        bRateApp.setPresImg(AssetLoader.imgRateMeRus2);
        bLang = new MyButton(AssetLoader.imgRussianLang);
        // The buttons are built with the Russian images; here they are swapped to the English ones
        // when `isRus` is false at construction. Later switches happen in the `bLang` listener.
        if (!MainGame.instance.isRus){
            bLang.setTexture(AssetLoader.imgEnglishLang);
            bRateApp.setTexture(AssetLoader.imgRateMe);
            bRateApp.setPresImg(AssetLoader.imgRateMe2);
        }
        // `b2d` always starts with the off image, whatever the value of `MainGame.instance.b2d`.
        b2d = new MyButton(AssetLoader.b2dOff);

        // Sound and music default to on when the key is absent. The second image variant marks the
        // off state, in the same way the listeners toggle it.
        if (MainGame.instance.prefs.getBoolean("sound", true))
            bSound = new MyButton(AssetLoader.imgPauseSound);
        else bSound = new MyButton(AssetLoader.imgPauseSound2);
        if (MainGame.instance.prefs.getBoolean("music", true))
            bMusic = new MyButton(AssetLoader.imgPauseMusic);
        else bMusic = new MyButton(AssetLoader.imgPauseMusic2);

        bMenu.setSize(MyConst.B_LEVEL_MENU_W,MyConst.B_LEVEL_MENU_H);
        bMenu.setPosition(MyConst.B_LEVEL_MENU_X,MyConst.B_LEVEL_MENU_Y);


        bSound.setSize(MyConst.B_OPT_SOUND_WIDTH,MyConst.B_OPT_SOUND_HEIGHT);
        bSound.setPosition(MyConst.B_OPT_SOUND_X,MyConst.B_OPT_SOUND_Y);

        bMusic.setSize(MyConst.B_OPT_MUSIC_WIDTH,MyConst.B_OPT_MUSIC_HEIGHT);
        bMusic.setPosition(MyConst.B_OPT_MUSIC_X, MyConst.B_OPT_MUSIC_Y);

        bRateApp.setSize(MyConst.B_OPT_RATE_WIDTH,MyConst.B_OPT_RATE_HEIGHT);
        bRateApp.setPosition(MyConst.B_OPT_RATE_X,MyConst.B_OPT_RATE_Y);

        bLang.setSize(MyConst.B_OPT_LANG_WIDTH,MyConst.B_OPT_LANG_HEIGHT);
        bLang.setPosition(MyConst.B_OPT_LANG_X,MyConst.B_OPT_LANG_Y);

        b2d.setSize(MyConst.B_OPT_RATE_WIDTH,MyConst.B_OPT_RATE_HEIGHT);
        // `b2d` uses the rate button's size and sits to its right, separated by `OPT_MAR_Y`.
        b2d.setPosition(MyConst.B_OPT_RATE_X + MyConst.B_OPT_RATE_WIDTH + MyConst.OPT_MAR_Y,MyConst.B_OPT_RATE_Y);

        // `b2d` is not added here; `show()` adds or removes it each time the screen appears.
        stage.addActor(bMenu);
        stage.addActor(bSound);
        stage.addActor(bMusic);
        stage.addActor(bRateApp);
        stage.addActor(bLang);

        bMenu.addListener(new ClickListener() {
            // Each listener keeps its own `exit` flag: `touchDown` clears it and leaving the
            // button sets it. `touchUp` acts only if the pointer never left and is released over
            // the button, so dragging off cancels the click.
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // `pressed` selects the pressed image. It is reset on exit and on a completed
                // click.
                bMenu.pressed = true;
                exit = false;
                return true;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                bMenu.pressed = false;
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bMenu, x, y) && !exit) {
                    MainGame.instance.playSound(4);
                    bMenu.pressed = false;
                    // When the game screen's `wrld` has id 35, the back button returns to the game
                    // screen and calls `myAction(1)` after `setScreen`, instead of opening the
                    // menu. A null `wrld` falls through to the menu.
                    if (MainGame.instance.gameScreen.wrld!=null && MainGame.instance.gameScreen.wrld.id == 35) {
                        MainGame.instance.setScreen(MainGame.instance.gameScreen);
                        MainGame.instance.gameScreen.wrld.myAction(1);

                    } else MainGame.instance.showMenuScreen();
                }
            }
        });

        bSound.addListener(new ClickListener() {
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A blocked button returns false, so scene2d sends this listener no `touchUp` for
                // that touch and the toggle is ignored.
                if (!bSound.blocked){
                exit = false;
                return true;}
                else return false;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bSound, x, y) && !exit) {
                    MainGame.instance.playSound(4);
                    // The stored value is flipped and flushed at once, so the choice persists even
                    // if the app is closed right after.
                    if (MainGame.instance.prefs.getBoolean("sound", true)) {
                        bSound.setImg(AssetLoader.imgPauseSound2);
                        MainGame.instance.prefs.putBoolean("sound", false);
                        MainGame.instance.prefs.flush();
                    } else {
                        bSound.setImg(AssetLoader.imgPauseSound);
                        MainGame.instance.prefs.putBoolean("sound", true);
                        MainGame.instance.prefs.flush();
                    }
                }
            }
        });

        bMusic.addListener(new ClickListener() {
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!bMusic.blocked){
                    exit = false;
                    return true;}
                else return false;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bMusic, x, y) && !exit) {
                    MainGame.instance.playSound(4);
                    if (MainGame.instance.prefs.getBoolean("music", true)) {
                        bMusic.setImg(AssetLoader.imgPauseMusic2);
                        MainGame.instance.prefs.putBoolean("music", false);
                        MainGame.instance.prefs.flush();
                        // Turning music off stops the menu track and clears `musicOn` on the game
                        // screen. Turning it on plays track 0 and sets `musicOn`.
                        AssetLoader.mMenu.stop();
                        MainGame.instance.gameScreen.musicOn = false;
                    } else {
                        bMusic.setImg(AssetLoader.imgPauseMusic);
                        MainGame.instance.prefs.putBoolean("music", true);
                        MainGame.instance.prefs.flush();
                        MainGame.instance.playMusic(0);
                        MainGame.instance.gameScreen.musicOn = true;
                    }
                }
            }
        });

        bRateApp.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bRateApp.pressed = true;
                exit = false;
                return true;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                bRateApp.pressed = false;
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bRateApp, x, y) && !exit) {
                    MainGame.instance.playSound(4);
                    bRateApp.pressed = false;
                   // Opens the app's store page through the platform's URI handler.
                   Gdx.net.openURI("http://play.google.com/store/apps/details?id=ru.ralroren.thatlevelagain2.android");
                }
            }
        });


        bLang.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                exit = false;
                return true;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bLang, x, y) && !exit) {
                    MainGame.instance.playSound(4);
                    // On level 27 the first press restores the button and marks the level's trick as done
                    if (MainGame.instance.gameScreen.wrld!=null && MainGame.instance.gameScreen.wrld.id == 27 && !MainGame.instance.gameScreen.lvl27) {
                        // This press only restores the normal language image, replacing the one
                        // `show()` set for this level. No language switch happens until the next
                        // press.
                        if (MainGame.instance.isRus) bLang.setTexture(AssetLoader.imgRussianLang);
                        else bLang.setTexture(AssetLoader.imgEnglishLang);
                        MainGame.instance.gameScreen.lvl27 = true;
                        MainGame.instance.playSound(3);
                    }
                    else {
                        // `switchLang()` on the game screen's keyboard runs before `isRus` is
                        // flipped, and `chLang` records that the user changed the language at
                        // least once.
                        MainGame.instance.gameScreen.keyboard.switchLang();
                        MainGame.instance.prefs.putBoolean("chLang", true);
                        MainGame.instance.prefs.flush();
                        if (MainGame.instance.isRus) {
                            MainGame.instance.isRus = false;
                            bLang.setTexture(AssetLoader.imgEnglishLang);
                            MainGame.instance.prefs.putBoolean("isRus", false);
                            MainGame.instance.prefs.flush();

                            // The menu's start button shows "continue" once `lastLevel` is above
                            // 1; for example, `lastLevel` 1 keeps the start animation.
                            if (MainGame.instance.lastLevel > 1)
                                MainGame.instance.menuScreen.bStart.setAnim(AssetLoader.continueA);
                            else MainGame.instance.menuScreen.bStart.setAnim(AssetLoader.startA);


                            MainGame.instance.menuScreen.bLevels.setAnim(AssetLoader.levelsA);
                            MainGame.instance.menuScreen.bOptions.setAnim(AssetLoader.optionsA);
                            // The rate button's normal and pressed images follow the new language,
                            // matching the choice made in the constructor.
                            bRateApp.setTexture(AssetLoader.imgRateMe);
                            bRateApp.setPresImg(AssetLoader.imgRateMe2);

                        } else {
                            MainGame.instance.isRus = true;
                            bLang.setTexture(AssetLoader.imgRussianLang);
                            MainGame.instance.prefs.putBoolean("isRus", true);
                            MainGame.instance.prefs.flush();

                            if (MainGame.instance.lastLevel > 1)
                                MainGame.instance.menuScreen.bStart.setAnim(AssetLoader.ruContinueA);
                            else MainGame.instance.menuScreen.bStart.setAnim(AssetLoader.ruStartA);


                            MainGame.instance.menuScreen.bLevels.setAnim(AssetLoader.ruLevelsA);
                            MainGame.instance.menuScreen.bOptions.setAnim(AssetLoader.ruOptionsA);
                            bRateApp.setTexture(AssetLoader.imgRateMeRus);
                            bRateApp.setPresImg(AssetLoader.imgRateMeRus2);
                        }
                    }
                }
            }
        });
        b2d.addListener(new ClickListener() {
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!b2d.blocked){
                exit = false;
                return true;}
                else return false;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(b2d, x, y) && !exit) {
                    MainGame.instance.playSound(4);
                    // The image is chosen from the old value before it is flipped: true becomes
                    // false with the off image. This toggle is kept only in `MainGame.instance`,
                    // not in the prefs.
                    if (MainGame.instance.b2d)
                        b2d.setImg(AssetLoader.b2dOff);
                        else b2d.setImg(AssetLoader.b2dOn);

                    MainGame.instance.b2d = !MainGame.instance.b2d;

                }
            }
        });

    }

    @Override
    public void show() {
        // The images are re-read on every show because other screens can change these settings
        // while this screen is hidden.
        if (MainGame.instance.prefs.getBoolean("music", true)) bMusic.setImg(AssetLoader.imgPauseMusic);
        else bMusic.setImg(AssetLoader.imgPauseMusic2);

        if (MainGame.instance.prefs.getBoolean("sound", true)) bSound.setImg(AssetLoader.imgPauseSound);
        else bSound.setImg(AssetLoader.imgPauseSound2);

        if (MainGame.instance.isRus) bLang.setImg(AssetLoader.imgRussianLang);
        else bLang.setImg(AssetLoader.imgEnglishLang);

        // On level 27, until `lvl27` is set, the language button shows `imgLvl27Txt3` instead of
        // the language image.
        if (MainGame.instance.gameScreen.wrld!=null && MainGame.instance.gameScreen.wrld.id == 27 && !MainGame.instance.gameScreen.lvl27){
            bLang.setTexture(AssetLoader.imgLvl27Txt3);
        }

        System.out.print("ll"+MainGame.instance.prefs.getInteger("lastLevel",1));
        // `b2d` is shown when `isHint` is false and the stored `lastLevel` equals `max_level`;
        // otherwise it is taken off the stage.
        if (!MainGame.instance.prefs.getBoolean("isHint", false) &&
                MainGame.instance.prefs.getInteger("lastLevel",1) == MainGame.instance.max_level) {
                    stage.addActor(b2d);
        }
        else b2d.remove();
        // This check runs after the one above, so `mode.isRemoved()` brings `b2d` back even when
        // that check removed it. Adding an actor that is already on the stage just re-parents it.
        if (MainGame.instance.mode.isRemoved()) stage.addActor(b2d);
        // Input goes to the stage only from here, so the buttons stay inert until `show()` runs.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // The background is drawn with the shared batch, which must be ended before `stage.draw()`
        // begins it again.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        MainGame.instance.batch.begin();
        // The background spans the full width with height SCR_W/1.333, offset vertically by `-dy`.
        MainGame.instance.batch.draw(AssetLoader.imgOptionsBg, 0, - dy, MyConst.SCR_W, MyConst.SCR_W / 1.333F);
        MainGame.instance.batch.end();
        // `act` runs before `draw` so actor updates show in the same frame.
        stage.act(delta);
        stage.draw();
    }

    /**
     * The viewport is never updated here, so the world height and camera offset set in the
     * constructor stay in force after a resize.
     */
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Only the stage is disposed. A stage given an external batch does not dispose it, and the
        // textures belong to `AssetLoader`.
        stage.dispose();
}
}
