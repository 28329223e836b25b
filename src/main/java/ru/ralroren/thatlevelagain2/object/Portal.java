/*
 * Game object that draws the portal image stretched to its bounds, without scale or rotation. It
 * passes activation and end of activation to portalAction and portalEndAction on the current game
 * world.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;

public class Portal extends MyObject {

    public Portal(World wrld) {
        super(AssetLoader.imgPortal, wrld);
    }

    @Override
    public void action(int i) { // при активации
        MainGame.instance.gameScreen.wrld.portalAction(this);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // A hidden or disabled portal draws nothing.
        if (enable && !hide) {
            batch.setColor(getColor());
            batch.draw(myTexture, getX(), getY(), getWidth(), getHeight());

        }
    }

    @Override
    public void endAction(int i) {
        MainGame.instance.gameScreen.wrld.portalEndAction(this);
    }
}
