/*
 * Wraps a weightless dynamic Box2D sensor box that is not an actor and has no texture. createBody
 * must run before setPos, setPos2 or dispose, and it takes the centre and size already in world
 * units.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.helper.MyConst;

public class MySensor {

    Body myBody;
    World world;

    public float x,y,w,h;
    public String name;

    public MySensor(World wrld, String data) {
        world = wrld;
        name = data;
    }

    public void createBody(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;

        BodyDef bdef = new BodyDef();
        bdef.position.set(x,y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        myBody = world.createBody(bdef);

        PolygonShape sh = new PolygonShape();
        // These are half extents, so w and h are the full size of the box.
        sh.setAsBox(w/2,h/2);

        FixtureDef fdef = new FixtureDef();
        fdef.shape = sh;
        fdef.restitution = 0f;
        fdef.isSensor = true;
        Fixture fixture = myBody.createFixture(fdef);
        fixture.setUserData(name);
        sh.dispose();
        myBody.setGravityScale(0);
    }

    public void setPos(float x, float y) {
        // x, y are the lower-left corner in pixels; the body sits at the centre in world units.
        this.x =  x/MyConst.ppm+w/2;
        this.y = y / MyConst.ppm+h/2;
        myBody.setTransform(this.x, this.y, 0);
    }

    /**
     * Unlike setPos, takes the body centre in world units and stores it unchanged.
     */
    public void setPos2(float x, float y) {
        myBody.setTransform(x, y, 0);
        this.x = x;
        this.y = y;
    }

    public void action(int i) {
    }

    public void dispose() {
        // createBody adds a single fixture, so clearing the first one clears them all.
        myBody.getFixtureList().first().setUserData(null);
        world.destroyBody(myBody);
    }

}
