/*
 * Models a door as two Box2D bodies sharing one centre: a solid box that blocks movement while the
 * door is closed, and a wider sensor body whose fixture carries the name. open and close toggle
 * only the solid body, while hide and show toggle both bodies and the drawing. Door interactions
 * are forwarded to the game world through action and endAction. The sensor body is separate, so
 * dispose destroys it after the inherited cleanup.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class Door extends MyObject {
    public Body doorSensor; // детектор открывания

    public boolean isOpen;

    public TextureRegion texture2;

    public Door(World wrld) {
        super(AssetLoader.imgDoorClose, wrld);
        id++;
        isOpen = false;
        texture2 = AssetLoader.imgDoorOpen;
    }

    /**
     * The solid fixture gets friction 1 and no user data, and only the sensor fixture is named.
     */
    public void createBody(String name, BodyDef.BodyType type) {
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX() + getWidth() / 2) / MyConst.ppm, (getY() + getHeight() / 2) / MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);
        PolygonShape sh = new PolygonShape();
        sh.setAsBox(getWidth() / (MyConst.ppm * 2), getHeight() / (MyConst.ppm * 2));
        FixtureDef fdef = new FixtureDef();
        fdef.shape = sh;
        fdef.restitution = 0;
        fdef.friction=1;
        myBody.createFixture(fdef); //cоздание тела двери
        // Zero gravity and a sleeping start keep the door from falling or drifting when it is
        // built as a dynamic body.
        myBody.setGravityScale(0);
        myBody.setAwake(false);

        // The sensor reuses bdef and fdef, so it inherits restitution 0 and friction 1 and is
        // always dynamic, whatever type the solid body got.
        bdef.position.set(myBody.getPosition());
        bdef.type = BodyDef.BodyType.DynamicBody;
        doorSensor = world.createBody(bdef);

        // A half-width of width/1.5 makes the sensor 4/3 as wide as the door, so a 60 px door gets
        // an 80 px sensor at the same height.
        sh.setAsBox(getWidth() / (1.5f * MyConst.ppm), getHeight() / (MyConst.ppm * 2));
        fdef.shape = sh;
        fdef.isSensor = true;
        Fixture sensorFixture = doorSensor.createFixture(fdef);

        // Without zero gravity the dynamic sensor would fall away from the door.
        doorSensor.setGravityScale(0);
        sensorFixture.setUserData(name);
        sh.dispose();
        doorSensor.setUserData(this);


    }

    /**
     * The touched flag is cleared on every update and triggers nothing else here.
     */
    public void update() {
        super.update();
        if (touched) {
            touched = false;

        }
    }

    public void action(int actionId) {
        MainGame.instance.gameScreen.wrld.doorAction();
    }

    public void endAction(int actionId) {
        MainGame.instance.gameScreen.wrld.doorEndAction();
    }

    /**
     * Deactivating the solid body removes it from the simulation so bodies can pass, while the
     * sensor stays active; the guard makes repeated calls no-ops.
     */
    public void open() {
        if (!isOpen) {
            isOpen = true;
            myBody.setActive(false);
        }
    }

    public void close() {
        if (isOpen) {
            isOpen = false;
            myBody.setActive(true);
        }
    }

    /**
     * Resets the door to closed at MyConst.GAME_DOOR_X/Y, then wakes it and zeroes its velocity so
     * it does not keep moving from earlier.
     */
    public void refresh() {
        close();
        setPos(MyConst.GAME_DOOR_X, MyConst.GAME_DOOR_Y);
        myBody.setAwake(true);
        myBody.setLinearVelocity(0, 0);
    }

    /**
     * Both bodies are deactivated, so a hidden door neither blocks nor senses.
     */
    public void hide() {
        hide = true;
        myBody.setActive(false);
        doorSensor.setActive(false);
    }

    public void show() {
        hide = false;
        myBody.setActive(true);
        doorSensor.setActive(true);

    }

    /**
     * The inherited dispose does not know about doorSensor, so it is destroyed here and the
     * inherited id is decremented back.
     */
    public void dispose() {
        super.dispose();
        world.destroyBody(doorSensor);
        id--;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (enable && !hide) {
            batch.setColor(getColor());
            // The open texture is drawn four door-widths wide from the same origin.
            if (isOpen)
                batch.draw(texture2, getX(), getY(), 4 * getWidth(), getHeight());
            else
                batch.draw(myTexture, getX(), getY(), getWidth(), getHeight());
        }
    }
}
