/*
 * Full-screen pause overlay made of a grey layer, a background band along the top and four
 * buttons: menu, sound toggle, music toggle and resume. show() puts the overlay and its buttons on
 * the game screen's buttonStage and adds a stage-wide listener that resumes on a tap in the lower
 * part of the screen. hide() takes all of these off again. Resuming clears gameScr.wrld.paussed.
 * The toggles flip gameScr.soundOn and musicOn and store them under the "sound" and "music"
 * preferences.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;
import ru.ralroren.thatlevelagain2.screen.GameScreen;

public class PauseMenu extends Actor {
    /**
     * Height of the background band drawn down from the overlay's top edge.
     */
    public float BG_H = MyConst.PAUSE_BACKGROUND_HEIGHT;

    public boolean isShow;
    public float scale;
    public float rotation;
    TextureRegion allGray;
    TextureRegion bg;

    public MyButton bMenu;
    public MyButton bSound;
    public MyButton bMusic;
    public MyButton bResume;

    private GameScreen gameScr;

    private ClickListener resumeTapListener;

    public PauseMenu(GameScreen scr) {
        gameScr = scr;

        scale = 1.0f;
        rotation = 0;

        allGray = AssetLoader.imgPauseAllGray;
        bg = AssetLoader.imgPauseBg;

        setX(0);
        setY(0);
        setWidth(MyConst.SCR_W);
        setHeight(MyConst.SCR_H);

        isShow = false;

        // кнопки
        bMenu = new MyButton(AssetLoader.imgPauseMenu);
        bSound = new MyButton(AssetLoader.imgPauseSound);
        bMusic = new MyButton(AssetLoader.imgPauseMusic);
        bResume = new MyButton(AssetLoader.imgPauseResume);

        bMenu.setSize(MyConst.B_IN_PAUSE_WIDTH, MyConst.B_IN_PAUSE_HEIGHT);
        bMenu.setPosition(MyConst.B_PAUSE_MENU_X, MyConst.B_PAUSE_MENU_Y);
        // Only the menu and resume buttons get pressed images, and only their listeners set
        // pressed; sound and music show their state by swapping the normal image with setImg.
        bMenu.setPresImg(AssetLoader.imgPauseMenu2);

        bSound.setSize(MyConst.B_IN_PAUSE_WIDTH, MyConst.B_IN_PAUSE_HEIGHT);
        bSound.setPosition(MyConst.B_PAUSE_SOUND_X, MyConst.B_PAUSE_SOUND_Y);

        bMusic.setSize(MyConst.B_IN_PAUSE_WIDTH, MyConst.B_IN_PAUSE_HEIGHT);
        bMusic.setPosition(MyConst.B_PAUSE_MUSIC_X, MyConst.B_PAUSE_MUSIC_Y);

        bResume.setSize(MyConst.B_IN_PAUSE_WIDTH, MyConst.B_IN_PAUSE_HEIGHT);
        bResume.setPosition(MyConst.B_PAUSE_RESUME_X, MyConst.B_PAUSE_RESUME_Y);
        bResume.setPresImg(AssetLoader.imgPauseResume2);

        // Stage y grows upward, so this area is the lower 60% of the screen; with SCR_H 1000 any
        // tap below 600 resumes. Returning false leaves the touch to other listeners rather than
        // capturing it.
        resumeTapListener = new ClickListener() {// нажатие ниже меню паузы снимает паузу; слушатель добавляется только во время паузы
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (y < MyConst.SCR_H*0.6f){
                    MainGame.instance.playSound(4);
                    bResume.pressed = false;
                    gameScr.wrld.paussed = false;
                    PauseMenu.this.hide();
                }
                return false;
            }
        };

        // Button listeners are attached once here; removing a button from its parent in hide()
        // does not detach them, so they work again on the next show().
        addListener();
    }

    public void addListener() {
        // All four button listeners follow one pattern: touchDown returns true only for an
        // unblocked button, so scene2d delivers the matching touchUp. exit notes that the pointer
        // left, and touchUp acts only if the pointer is still over the button and never left.
        bMenu.addListener(new ClickListener() {
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean r = false;
                if (!bMenu.blocked) {
                    bMenu.pressed = true;
                    exit = false;
                    r = true;
                }
                return r;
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
                    // In world 35 the menu button calls the world's myAction(1) instead of opening
                    // the menu screen.
                    if (MainGame.instance.gameScreen.wrld.id == 35)
                        MainGame.instance.gameScreen.wrld.myAction(1);
                    else
                        MainGame.instance.showMenuScreen();
                };
            }
        });

        bSound.addListener(new ClickListener() {
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean r = false;
                if (!bSound.blocked) {
                    exit = false;
                    r = true;
                }
                return r;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bSound, x, y) && !exit) {
                    MainGame.instance.playSound(4);
                    // Each toggle swaps the icon, writes the new value to preferences and flushes
                    // at once so it persists, then updates the game screen flag that show() reads.
                    if (gameScr.soundOn) {
                        bSound.setImg(AssetLoader.imgPauseSound2);
                        MainGame.instance.prefs.putBoolean("sound", false);
                        MainGame.instance.prefs.flush();
                        gameScr.soundOn = false;
                    } else {
                        bSound.setImg(AssetLoader.imgPauseSound);
                        MainGame.instance.prefs.putBoolean("sound", true);
                        MainGame.instance.prefs.flush();
                        gameScr.soundOn = true;
                    }
                }
            }
        });

        bMusic.addListener(new ClickListener() {
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean r = false;
                if (!bMusic.blocked) {
                    exit = false;
                    r = true;
                }
                return r;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bMusic, x, y) && !exit) {
                    MainGame.instance.playSound(4);
                    if (gameScr.musicOn) {
                        bMusic.setImg(AssetLoader.imgPauseMusic2);
                        MainGame.instance.prefs.putBoolean("music", false);
                        MainGame.instance.prefs.flush();
                        gameScr.musicOn = false;
                        // Turning music off stops the game track directly; turning it on goes
                        // through MainGame.playMusic(1).
                        AssetLoader.mGame.stop();
                    } else {
                        bMusic.setImg(AssetLoader.imgPauseMusic);
                        MainGame.instance.prefs.putBoolean("music", true);
                        MainGame.instance.prefs.flush();
                        gameScr.musicOn = true;
                        MainGame.instance.playMusic(1);
                    }
                }
            }
        });

        bResume.addListener(new ClickListener() {
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean r = false;
                if (!bResume.blocked) {
                    bResume.pressed = true;
                    exit = false;
                    r = true;
                }
                return r;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                bResume.pressed = false;
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Clears the pressed look that touchDown set, since exit clears it only when the
                // pointer leaves, and then unpauses before hiding.
                if (isOver(bResume, x, y) && !exit) {
                    bResume.pressed = false;
                    gameScr.wrld.paussed = false;
                    PauseMenu.this.hide();
                };
            }
        });
    }

    /**
     * Icons are refreshed from gameScr's flags on every opening so they match the current
     * settings.
     */
    public void show() {
        isShow = true;
        // TODO более изящно сделать на уровне изображений пока так

        if (gameScr.musicOn)
            bMusic.setImg(AssetLoader.imgPauseMusic);
        else {
            bMusic.setImg(AssetLoader.imgPauseMusic2);
        }

        if (gameScr.soundOn)
            bSound.setImg(AssetLoader.imgPauseSound);
        else
            bSound.setImg(AssetLoader.imgPauseSound2);

        // The overlay is added before its buttons because a stage draws children in insertion
        // order, which keeps the buttons above the grey layer and band.
        MainGame.instance.gameScreen.buttonStage.addActor(this);

        MainGame.instance.gameScreen.buttonStage.addActor(bMenu);
        MainGame.instance.gameScreen.buttonStage.addActor(bSound);
        MainGame.instance.gameScreen.buttonStage.addActor(bMusic);
        MainGame.instance.gameScreen.buttonStage.addActor(bResume);

        // This stage-wide resume listener is present only while the menu is shown; hide() removes
        // it.
        MainGame.instance.gameScreen.buttonStage.addListener(resumeTapListener);
    };

    /**
     * hide() leaves gameScr.wrld.paussed alone; both resume paths clear it themselves before
     * calling hide().
     */
    public void hide() {
        isShow = false;

        bMenu.remove();
        bMusic.remove();
        bSound.remove();
        bResume.remove();

        MainGame.instance.gameScreen.buttonStage.removeListener(resumeTapListener);

        this.remove();
    };

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(getColor());
        // The grey layer fills the whole actor, and the band is BG_H high against the top edge;
        // with height 1000 and BG_H 400 it covers y from 600 to 1000.
        batch.draw(allGray, getX(), getY(), getWidth()/2f, getHeight()/2f, getWidth(), getHeight(), scale, scale, rotation);
        batch.draw(bg, getX(), getY()+ getHeight() - BG_H, getWidth()/2f, getHeight()/2f, getWidth(), BG_H, scale, scale, rotation);
    };
}
