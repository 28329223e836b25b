package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;

/**
 * Window object whose sky texture scrolls horizontally behind the frame image.
 */
public class MyWindow extends MyObject {

    public float speedfs;
    public Texture skyTexture;
    float xfs;
    float dxfs;

    public MyWindow(World wrld) {
        super(AssetLoader.imgWindow, wrld);
        setWidth(MyConst.GAME_WINDOW_W);
        setHeight(MyConst.GAME_WINDOW_H);
        // Scroll step per frame. A window 600 units high moves the sky by 1 unit per frame.
        speedfs = getHeight()/600f;
        setX(MyConst.GAME_WINDOW_X);
        setY(MyConst.GAME_WINDOW_Y);
        xfs = 0f;

        setSkyTexture(AssetLoader.imgSky);

    }

    public void setSkyTexture(Texture img){
        skyTexture = img;
        // Aspect ratio of the sky texture. The sky is shown scaled to the window height, so its
        // drawn width is height times dxfs.
        dxfs = (float)skyTexture.getWidth()/skyTexture.getHeight();
    }

    /**
     * This constructor leaves skyTexture null, dxfs 0 and speedfs 0, so no sky is drawn.
     */
    public MyWindow(World wrld, float x, float y) {
        super(AssetLoader.imgWindow, wrld);
        setWidth(MyConst.GAME_WINDOW_W);
        setHeight(MyConst.GAME_WINDOW_H);
        setX(x);
        setY(y);
    }

    @Override
    public void action(int sens) { // при активации объекта
        MainGame.instance.gameScreen.wrld.windowAction(this);
    }

    @Override
    public void endAction(int i) {
        MainGame.instance.gameScreen.wrld.windowEndAction(this);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (enable && !hide) {
            if (myTexture != null) { // если есть текстура то рисую
                batch.setColor(getColor());
                // Wraps back to 0 once the visible strip reaches the right end of the scaled sky.
                // Beyond that point the U coordinate would exceed 1.
                if (xfs < getHeight() * dxfs - getWidth()) {
                    xfs += speedfs;
                } else
                    xfs = 0f;
                if (skyTexture!=null)
                batch.draw(skyTexture, getX(), getY(),
                        getWidth(), getHeight(),
                        xfs / (getHeight() * dxfs), 0,
                        (xfs + getWidth()) / (getHeight() * dxfs), 1f);
                batch.draw(myTexture, getX(), getY(), getWidth() / 2f, getHeight() / 2f, getWidth(), getHeight(),
                        scale, scale, rotation);
            }
        }
    }

}
