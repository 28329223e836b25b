/*
 * Game object that draws the window image over a sky that scrolls sideways. It passes activation
 * and end of activation to windowAction and windowEndAction on the current game world. Each draw
 * moves the sky offset skyX by skySpeed. skyX goes back to 0 once the window's right edge would
 * pass the end of the sky scaled to the window height.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class MyWindow extends MyObject {

    public float skySpeed;
    public Texture skyTexture;
    float skyX;
    float skyRatio;

    public MyWindow(World wrld) {
        super(AssetLoader.imgWindow, wrld);
        setWidth(MyConst.GAME_WINDOW_W);
        setHeight(MyConst.GAME_WINDOW_H);
        // Scroll speed per draw grows with window height; a 600-high window moves the sky 1 unit
        // per frame.
        skySpeed = getHeight()/600f;
        setX(MyConst.GAME_WINDOW_X);
        setY(MyConst.GAME_WINDOW_Y);
        skyX = 0f;

        setSkyTexture(AssetLoader.imgSky);

    }

    public void setSkyTexture(Texture img){
        skyTexture = img;
        // Aspect ratio of the sky texture. The sky is shown scaled to the window height, so its
        // drawn width is height times skyRatio.
        skyRatio = (float)skyTexture.getWidth()/skyTexture.getHeight();
    }

    /**
     * This constructor leaves skyTexture null, skyRatio 0 and skySpeed 0, so no sky is drawn.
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
                // Example: for a window 800 wide and 600 high and a 2048 by 512 sky, the ratio is
                // 4 and the drawn sky is 2400 wide, so skyX climbs to 1600 and then resets; at
                // skyX 0 the u range is 0 to one third.
                if (skyX < getHeight() * skyRatio - getWidth()) {
                    skyX += skySpeed;
                } else
                    skyX = 0f;
                // The sky is drawn first so the window image lies over it; u and u2 pick a
                // window-wide slice of the sky at full height.
                if (skyTexture!=null)
                batch.draw(skyTexture, getX(), getY(),
                        getWidth(), getHeight(),
                        skyX / (getHeight() * skyRatio), 0,
                        (skyX + getWidth()) / (getHeight() * skyRatio), 1f);
                batch.draw(myTexture, getX(), getY(), getWidth() / 2f, getHeight() / 2f, getWidth(), getHeight(),
                        scale, scale, rotation);
            }
        }
    }

}
