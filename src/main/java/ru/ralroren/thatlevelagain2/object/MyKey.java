package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;

/**
 * The level's key; touching it hands it to the world's keyAction.
 */
public class MyKey extends MyObject {

    public MyKey(World wrld) {
        super(AssetLoader.imgKey, wrld);
    }

    @Override
    public void action(int i) {
        MainGame.instance.gameScreen.wrld.keyAction();
    }

    /**
     * A key the hero carries stays out of its room when the room is shown again.
     */
    @Override
    public void show() {
        if (!MainGame.instance.gameScreen.hero.haveKey) super.show();
    }

    /**
     * Unlike show, this always shows the key, even while the hero carries it; it is woken and
     * stopped so it restarts at rest.
     */
    public void refresh() {
        super.show();
        myBody.setAwake(true);
        myBody.setLinearVelocity(0, 0);
    }
}
