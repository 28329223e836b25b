/*
 * Shows the startup picture every frame and, on the second frame, asks MainGame to load all
 * assets, so the picture is already on screen before loading begins.
 */
package ru.ralroren.thatlevelagain2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class LoadScreen implements Screen {
    Texture pic = new Texture(Gdx.files.internal("startScr.jpg"));
    /**
     * Vertical offset that centres the 4:3 picture within SCR_H2.
     */
    float dy = -(MyConst.SCR_H2-MyConst.SCR_W/1.333f)/2;

    @Override
    public void render(float delta) {
        MainGame.instance.batch.begin();

        MainGame.instance.batch.draw(pic,0, -dy,MyConst.SCR_W,
                MyConst.SCR_W/1.333f);

        MainGame.instance.batch.end();
        count++;
        // load assets once the splash picture has been drawn
        if (count == 2)MainGame.instance.loadAll();
    }
    int count=0;
    @Override
    public void show() {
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
        pic.dispose();
    }
}
