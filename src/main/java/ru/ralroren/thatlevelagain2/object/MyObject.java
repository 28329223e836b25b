/*
 * Ties a scene2d actor to a Box2D body so game objects move by physics and are drawn where their
 * body is. Each body builder reads the actor's current position and size, so setPosition and
 * setSize must come first. Every builder stores this object as the body's user data and the given
 * name on the fixture. update copies the body's centre and angle back into the actor for draw, and
 * most other methods reach myBody, so a body must exist before they are called.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ru.ralroren.thatlevelagain2.helper.MyConst;

public class MyObject extends Actor {
    protected static int id = -1;
    public Body myBody;
    public float scale = 1;
    public float rotation = 0;
    public TextureRegion myTexture;
    public World world;
    public boolean enable;
    public boolean touched;
    public boolean hide;

    public MyObject(TextureRegion image, World wrld) {
        myTexture = image;
        world = wrld;
        enable = true;
        touched = false;
        hide = false;
    }

    public MyObject(World wrld) {
        myTexture = null;
        world = wrld;
        enable = true;
        touched = false;
        hide = false;
    }

    /**
     * Position and size are set before createBody because the body's centre and box are computed
     * from them; the body is dynamic, with friction 1 and density 10.
     */
    public MyObject(TextureRegion image, World wrld, float x, float y, float width, float height) {
        myTexture = image;
        world = wrld;
        enable = true;
        touched = false;
        hide = false;
        setPosition(x, y);
        setSize(width, height);
        createBody("mini", BodyDef.BodyType.DynamicBody, 1f);
    }

    public void setTexture(TextureRegion image) {
        myTexture = image;
    }

    public void createBody(Body body) {
        myBody = body;
    }

    public void setSpeed(float vX, float vY) {
        myBody.setLinearVelocity(vX, vY);
    }

    public void setSpeedX(float vX) {
        myBody.setLinearVelocity(vX, myBody.getLinearVelocity().y);
    }

    public void createBody(String name, BodyDef.BodyType type) {
        BodyDef bdef = new BodyDef();
        // Converts pixels to world units at the actor's centre: with ppm 100, x 100 and width 50
        // give (100 + 25) / 100 = 1.25.
        bdef.position.set((getX()+getWidth()/2)/MyConst.ppm,(getY()+getHeight()/2)/MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);

        PolygonShape sh = new PolygonShape();
        // setAsBox takes half extents, so dividing by ppm*2 gives a box exactly the actor's size.
        sh.setAsBox(getWidth() / (MyConst.ppm * 2), getHeight() / (MyConst.ppm * 2));

        FixtureDef fdef = new FixtureDef();
        fdef.shape = sh;
        fdef.isSensor = false;
        fdef.restitution = 0;
        fdef.friction = 0;
        Fixture fixture = myBody.createFixture(fdef);
        // The fixture carries the name string and the body carries this object, so a body or
        // fixture can be traced back to its tag and owner.
        fixture.setUserData(name);
        myBody.setUserData(this);

        sh.dispose();
    }

    public void createBody(float fric, String name, BodyDef.BodyType type) {
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX()+getWidth()/2)/MyConst.ppm,(getY()+getHeight()/2)/MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);

        PolygonShape sh = new PolygonShape();
        sh.setAsBox(getWidth() / (MyConst.ppm * 2), getHeight() / (MyConst.ppm * 2));

        FixtureDef fdef = new FixtureDef();
        fdef.shape = sh;
        fdef.isSensor = false;
        fdef.restitution = 0;
        fdef.friction = fric;
        Fixture fixture = myBody.createFixture(fdef);
        fixture.setUserData(name);
        myBody.setUserData(this);

        sh.dispose();
    }

    /**
     * The radius is half the width, so a non-square actor gets a circle that matches its width;
     * friction and density are left at FixtureDef's defaults.
     */
    public void createCircleBody(String name, BodyDef.BodyType type) {
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX()+getWidth()/2)/MyConst.ppm,(getY()+getHeight()/2)/MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);

        CircleShape circle = new CircleShape();
        circle.setRadius(getWidth() / 2 / MyConst.ppm);

        FixtureDef fdef = new FixtureDef();
        fdef.shape = circle;
        fdef.isSensor = false;
        fdef.restitution = 0;
        Fixture fixture = myBody.createFixture(fdef);
        fixture.setUserData(name);
        myBody.setUserData(this);

        circle.dispose();
    }

    /**
     * Differs from createBody(fric, name, type) only in setting density to 10.
     */
    public void createBody(String name, BodyDef.BodyType type, float fric) {
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX()+getWidth()/2)/MyConst.ppm,(getY()+getHeight()/2)/MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);

        PolygonShape sh = new PolygonShape();
        sh.setAsBox(getWidth() / (MyConst.ppm * 2), getHeight() / (MyConst.ppm * 2));

        FixtureDef fdef = new FixtureDef();
        fdef.shape = sh;
        fdef.isSensor = false;
        fdef.restitution = 0;
        fdef.friction = fric;
        fdef.density = 10f;
        Fixture fixture = myBody.createFixture(fdef);
        fixture.setUserData(name);
        myBody.setUserData(this);

        sh.dispose();
    }

    /**
     * Builds a full-size sensor box, which reports overlaps without pushing anything. Gravity
     * scale 0 keeps a dynamic sensor from falling, and because the enable parameter shadows the
     * field, the field is set through this.enable.
     */
    public void createSensor(String name, BodyDef.BodyType type, boolean enable) {
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX()+getWidth()/2)/MyConst.ppm,(getY()+getHeight()/2)/MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);

        PolygonShape sh = new PolygonShape();
        sh.setAsBox(getWidth() / (MyConst.ppm * 2), getHeight() / (MyConst.ppm * 2));

        FixtureDef fdef = new FixtureDef();
        fdef.shape = sh;
        fdef.restitution = 0;
        fdef.isSensor = true;
        Fixture fixture = myBody.createFixture(fdef);
        fixture.setUserData(name);
        myBody.setGravityScale(0);
        myBody.setUserData(this);

        sh.dispose();
        this.enable = enable;
    }

    public void update() {
        // Reverses the body placement: the body centre times ppm, minus half the size, gives the
        // actor's lower-left corner, and the angle goes from radians to degrees for Batch.draw.
        setX(myBody.getPosition().x * MyConst.ppm - getWidth()/2);
        setY(myBody.getPosition().y * MyConst.ppm - getHeight()/2);
        rotation = (float)Math.toDegrees(myBody.getAngle());
    }

    public void touched() {
        touched = true;
    }

    public void action(int i) {
    }

    public void endAction(int i) {
    }

    /**
     * An inactive body takes no part in collisions or simulation, so hiding takes the object out
     * of physics as well as out of drawing.
     */
    public void hide() {
        hide = true;
        myBody.setActive(false);
    }

    public void show() {
        hide = false;
        myBody.setActive(true);
    }

    public void dispose() {
        // User data is cleared before the body is destroyed, and then the actor leaves its stage;
        // myBody still points at the destroyed body, so the object must not be reused.
        for (int i = 0; i < myBody.getFixtureList().size; i++) {
            myBody.getFixtureList().get(i).setUserData(null);
        }
        myBody.setUserData(null);
        world.destroyBody(myBody);
        remove();
    }

    public void setPos(float x, float y) {
        setPosition(x, y);
        myBody.setTransform(MyConst.tBC(x, getWidth()), MyConst.tBC(y, getHeight()), 0);
    }

    public void setPos(Vector2 vect) {
        setPosition(vect.x, vect.y);
        myBody.setTransform(MyConst.tBC(vect.x, getWidth()), MyConst.tBC(vect.y, getHeight()), 0);
    }

    public void reset() {
    }

    public boolean isHide() {
        return hide;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Nothing is drawn while the object is disabled, hidden or without a texture; the actor's
        // colour tints the batch, and rotation is about the centre.
        if (enable && !hide && myTexture != null) {
            batch.setColor(getColor());
            batch.draw(myTexture, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scale, scale, rotation);
        }
    }


}
