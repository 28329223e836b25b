/*
 * Gives a corpse sprite a Box2D box body that matches its on-screen rectangle, and draws the
 * texture mirrored when it faces left. Either createBody overload must run before show, because
 * show reactivates the stored body. The two overloads build the same centred box and differ only
 * in body type and collision filter. show also records which room the corpse belongs to.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class Corpse extends MyObject {
    /**
     * Facing flag read only by draw; false mirrors the texture horizontally.
     */
    public boolean isRight = true;
    public int roomId = 0;


    public Corpse(World wrld) {
        super(AssetLoader.imgCorpse, wrld);

    }

    /**
     * Body type comes from the caller, and group index -4 stops fixtures sharing that negative
     * group from ever colliding with each other in Box2D.
     */
    public void createBody(String name, BodyDef.BodyType type) {
        BodyDef bdef = new BodyDef();
        // Box2D positions a body by its centre, so the actor's corner is shifted by half its size
        // and divided by MyConst.ppm; with x=100, width=40 and ppm 100 the centre x is 1.2.
        bdef.position.set((getX() + getWidth() / 2) / MyConst.ppm, (getY() + getHeight() / 2) / MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);
        PolygonShape sh = new PolygonShape();
        // setAsBox takes half-extents, hence the extra division by 2.
        sh.setAsBox(getWidth() / (MyConst.ppm * 2), getHeight() / (MyConst.ppm * 2));
        FixtureDef fdef = new FixtureDef();
        fdef.shape = sh;
        fdef.isSensor = false;
        fdef.filter.groupIndex = -4;
        fdef.restitution = 0;
        Fixture fixture=myBody.createFixture(fdef);
        fixture.setUserData(name);
        // The body's user data is the Corpse itself, while the fixture carries the name string.
        myBody.setUserData(this);
        sh.dispose();
    }

    /**
     * Same box as the other overload, but always dynamic and with the default collision filter.
     */
    public void createBody(String name) {
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX() + getWidth() / 2) / MyConst.ppm, (getY() + getHeight() / 2) / MyConst.ppm);
        bdef.type = BodyDef.BodyType.DynamicBody;
        myBody = world.createBody(bdef);
        PolygonShape sh = new PolygonShape();
        sh.setAsBox(getWidth() / (MyConst.ppm * 2), getHeight() / (MyConst.ppm * 2));
        FixtureDef fdef = new FixtureDef();
        fdef.shape = sh;
        fdef.isSensor = false;
        fdef.restitution = 0;
        Fixture fixture=myBody.createFixture(fdef);
        fixture.setUserData(name);
        myBody.setUserData(this);
        sh.dispose();
    }

    public void SetPos(float x, float y) {
        super.setPos(x, y);
    }

    /**
     * myBody must already exist, so createBody has to be called first.
     */
    public void show(int id) {
        roomId = id;
        hide = false;
        myBody.setActive(true);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (enable && !hide) {
            batch.setColor(getColor());
            // A negative width drawn from x + width flips the image within the same rectangle.
            if (isRight)
                batch.draw(myTexture, getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), scale, scale, rotation);
            else
                batch.draw(myTexture, getX() + getWidth(), getY(), getWidth()/2, getHeight()/2, -getWidth(), getHeight(), scale, scale, rotation);
        }
    }
}
