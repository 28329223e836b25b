/*
 * Presents four bonus images in a two-by-two grid over a background, plus a back button that
 * returns to the menu. Tapping an image toggles it between its grid cell and a centred view at 80%
 * of the screen width, raising it to the front, and each isbN flag records which of the two states
 * its image is in. show restores the grid and clears every flag, so the screen reopens unzoomed.
 * The stage shares the game's sprite batch, and render draws the background with that batch before
 * the stage draws.
 */
package ru.ralroren.thatlevelagain2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;
import ru.ralroren.thatlevelagain2.object.MyButton;
import ru.ralroren.thatlevelagain2.object.MyTexture;

public class BonusScreen implements Screen {
    Stage stage;
    private boolean isb1, isb2, isb3, isb4;
    private float dy;
    public MyButton bMenu;
    MyTexture b1, b2, b3, b4;

    public BonusScreen() {
        // Half the vertical space left over by a full-width 16:9 band; for example, SCR_W 1280 and
        // SCR_H 800 give 1280/1.77777 = 720, so (800-720)/2 = 40. The camera is then offset by
        // that amount.
        float letterboxY = (MyConst.SCR_H - MyConst.SCR_W / 1.77777f) / 2;
        stage = new Stage(
                new ScreenViewport(),
                MainGame.instance.batch);

        stage.getViewport().setWorldHeight(MyConst.SCR_W / 1.7777f);
        stage.getCamera().translate(0, -letterboxY, 0);

        isb1 = false;
        isb2 = false;
        isb3 = false;
        isb4 = false;

        // With SCR_W 1200 and SCR_H2 1000, 1200/1.333 is about 900, so dy = -(1000-900)/2 = -50
        // and render draws the 900-high background at y = 50, centred vertically.
        dy = -(MyConst.SCR_H2 - MyConst.SCR_W / 1.333f) / 2;


        bMenu = new MyButton(AssetLoader.imgBack);
        bMenu.setPresImg(AssetLoader.imgBack2);
        bMenu.setSize(MyConst.B_LEVEL_MENU_W, MyConst.B_LEVEL_MENU_H);
        bMenu.setPosition(MyConst.B_LEVEL_MENU_X, MyConst.B_LEVEL_MENU_Y);
        stage.addActor(bMenu);
        bMenu.addListener(new ClickListener() {
            // Set when the pointer leaves the button, and cleared only on the next touchDown, so
            // sliding off and back before releasing does nothing.
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bMenu.pressed = true;
                exit = false;
                return true;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bMenu.pressed = false;
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // isOver tests the release point against the button's bounds, so navigation needs
                // the release inside the button with no exit since the press.
                if (isOver(bMenu, x, y) && !exit) {
                    MainGame.instance.playSound(4);
                    bMenu.pressed = false;
                    MainGame.instance.showMenuScreen();
                }
            }
        });


        b1 = new MyTexture(AssetLoader.imgBonus1);
        b2 = new MyTexture(AssetLoader.imgBonus2);
        b3 = new MyTexture(AssetLoader.imgBonus3);
        b4 = new MyTexture(AssetLoader.imgBonus4);
        // Grid cells are one third of the screen width with a 3:2 ratio; for example, SCR_W 1200
        // gives 400 by about 266.7.
        b1.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
        b2.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
        b3.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
        b4.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
        // The margin is SCR_W/80, or 15 when SCR_W is 1200. The cells sit around the point
        // (SCR_W/2, SCR_H2/2) with a gap of twice the margin: b1 at upper left (x = 600-400-15 =
        // 185), b2 upper right, b3 lower left, b4 lower right.
        float marg_x = MyConst.SCR_W / 80;
        b1.setPosition(MyConst.SCR_W / 2 - b1.getWidth() - marg_x, MyConst.SCR_H2 / 2 + marg_x);
        b2.setPosition(MyConst.SCR_W / 2 + marg_x, MyConst.SCR_H2 / 2 + marg_x);
        b3.setPosition(MyConst.SCR_W / 2 - b3.getWidth() - marg_x, MyConst.SCR_H2 / 2 - marg_x - b3.getHeight());
        b4.setPosition(MyConst.SCR_W / 2 + marg_x, MyConst.SCR_H2 / 2 - marg_x - b4.getHeight());
        stage.addActor(b1);
        stage.addActor(b2);
        stage.addActor(b3);
        stage.addActor(b4);
        b1.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // toFront lets the enlarged image cover the other three, and returning true makes
                // this listener take the touch.
                b1.toFront();
                isb1 = !isb1;
                if (isb1) {
                    // The enlarged size keeps the 3:2 ratio at 0.8 of the width, centred: with
                    // SCR_W 1200 that is 960 by 640 at x = 120.
                    b1.setSize(MyConst.SCR_W * 0.8f, MyConst.SCR_W / 1.5f * 0.8f);
                    b1.setPosition(MyConst.SCR_W / 2 - b1.getWidth() / 2, MyConst.SCR_H2 / 2 - b1.getHeight() / 2);
                } else {
                    // Restores exactly the upper-left cell set in the constructor.
                    float marg_x = MyConst.SCR_W / 80;
                    b1.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
                    b1.setPosition(MyConst.SCR_W / 2 - b1.getWidth() - marg_x, MyConst.SCR_H2 / 2 + marg_x);
                }
                return true;
            }
        });
        b2.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                b2.toFront();
                isb2 = !isb2;
                if (isb2) {
                    b2.setSize(MyConst.SCR_W * 0.8f, MyConst.SCR_W / 1.5f * 0.8f);
                    b2.setPosition(MyConst.SCR_W / 2 - b2.getWidth() / 2, MyConst.SCR_H2 / 2 - b2.getHeight() / 2);
                } else {
                    float marg_x = MyConst.SCR_W / 80;
                    b2.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
                    // The upper-right cell, matching the constructor.
                    b2.setPosition(MyConst.SCR_W / 2 + marg_x, MyConst.SCR_H2 / 2 + marg_x);
                }
                return true;
            }
        });
        b3.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                b3.toFront();
                isb3 = !isb3;
                if (isb3) {
                    b3.setSize(MyConst.SCR_W * 0.8f, MyConst.SCR_W / 1.5f * 0.8f);
                    b3.setPosition(MyConst.SCR_W / 2 - b3.getWidth() / 2, MyConst.SCR_H2 / 2 - b3.getHeight() / 2);
                } else {
                    float marg_x = MyConst.SCR_W / 80;
                    b3.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
                    // The lower-left cell, matching the constructor.
                    b3.setPosition(MyConst.SCR_W / 2 - b3.getWidth() - marg_x, MyConst.SCR_H2 / 2 - marg_x - b3.getHeight());
                }
                return true;
            }
        });
        b4.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                b4.toFront();
                isb4 = !isb4;
                if (isb4) {
                    b4.setSize(MyConst.SCR_W * 0.8f, MyConst.SCR_W / 1.5f * 0.8f);
                    b4.setPosition(MyConst.SCR_W / 2 - b4.getWidth() / 2, MyConst.SCR_H2 / 2 - b4.getHeight() / 2);
                } else {
                    float marg_x = MyConst.SCR_W / 80;
                    b4.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
                    // The lower-right cell, matching the constructor.
                    b4.setPosition(MyConst.SCR_W / 2 + marg_x, MyConst.SCR_H2 / 2 - marg_x - b4.getHeight());
                }
                return true;
            }
        });
    }

    @Override
    public void show() {
        // Touch input goes to this stage whenever the screen becomes current.
        Gdx.input.setInputProcessor(stage);
        // The reset matters because an image left enlarged would otherwise reopen enlarged.
        // Clearing the flags keeps them in step: a stale true would make the first tap shrink an
        // image already at grid size, so nothing would seem to happen.
        b1.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
        b2.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
        b3.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
        b4.setSize(MyConst.SCR_W / 3, MyConst.SCR_W / 3 / 1.5f);
        float marg_x = MyConst.SCR_W / 80;
        b1.setPosition(MyConst.SCR_W / 2 - b1.getWidth() - marg_x, MyConst.SCR_H2 / 2 + marg_x);
        b2.setPosition(MyConst.SCR_W / 2 + marg_x, MyConst.SCR_H2 / 2 + marg_x);
        b3.setPosition(MyConst.SCR_W / 2 - b3.getWidth() - marg_x, MyConst.SCR_H2 / 2 - marg_x - b3.getHeight());
        b4.setPosition(MyConst.SCR_W / 2 + marg_x, MyConst.SCR_H2 / 2 - marg_x - b4.getHeight());
        isb1 = false;
        isb2 = false;
        isb3 = false;
        isb4 = false;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The background is drawn and the batch ended before stage.draw, because the stage begins
        // the same shared batch itself and begin cannot be nested.
        MainGame.instance.batch.begin();
        MainGame.instance.batch.draw(AssetLoader.imgOptionsBg, 0, -dy, MyConst.SCR_W, MyConst.SCR_W / 1.333f);
        MainGame.instance.batch.end();
        stage.act(delta);
        stage.draw();

    }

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
        // The stage was given the game's batch, so disposing the stage leaves that batch for other
        // screens.
        stage.dispose();
    }

}
