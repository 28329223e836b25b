/*
 * A MyObject drawn from a shape texture and backed by a sensor body, so it detects overlaps
 * without colliding. The position constructors remember their start point, and reset moves the
 * shape back there and stops it. action and endAction forward to the game world's shapeAction and
 * shapeEndAction whatever their argument.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class MyShape extends MyObject {
    public float start_x;
    public float start_y;
    /**
     * These hide MyObject's rotation and scale. draw here reads these copies, so the angle that
     * MyObject.update writes does not change how a shape is drawn.
     */
    public float rotation;
    public float scale;

    /**
     * Builds no body, so a create method must be called before anything that uses myBody.
     */
    public MyShape(World wrld, float angle) {
        super(AssetLoader.imgShape, wrld);
        rotation = angle;
        scale = 1;
        setWidth(MyConst.CELL_SIZE);
        setHeight(MyConst.CELL_SIZE);
    }

    public MyShape(float x, float y, World wrld, float angle) {
        super(AssetLoader.imgShape, wrld);
        rotation = angle;
        scale = 1;
        setX(x);
        setY(y);
        setWidth(MyConst.CELL_SIZE);
        setHeight(MyConst.CELL_SIZE);
        // Uses the overriding createSensor below, so the sensor covers two thirds of the cell.
        createSensor("shape", BodyDef.BodyType.DynamicBody, true);
        start_x = x;
        start_y = y;
    }
    public MyShape(float x, float y, World wrld, float angle, TextureRegion img) {
        super(img, wrld);
        rotation = angle;
        scale = 1;
        setX(x);
        setY(y);
        setWidth(MyConst.CELL_SIZE);
        setHeight(MyConst.CELL_SIZE);
        createSensor("shape", BodyDef.BodyType.DynamicBody, true);
        start_x = x;
        start_y = y;
    }

    /**
     * The cell-size defaults are overwritten by width and height immediately.
     */
    public MyShape(float x, float y, float width, float height, World wrld) {
        super(AssetLoader.imgShape, wrld);
        rotation = 180f;
        scale = 1;
        setX(x);
        setY(y);
        setWidth(MyConst.CELL_SIZE);
        setHeight(MyConst.CELL_SIZE);
        setWidth(width);
        setHeight(height);
        // Unlike the cell-sized constructors, this one uses the full-size sensor.
        createTrueSensor("shape", BodyDef.BodyType.DynamicBody, true);
        // The texture given to super is replaced here, so this constructor always draws imgShapes.
        myTexture = AssetLoader.imgShapes;
        start_x = x;
        start_y = y;
    }

    public MyShape(TextureRegion img, float x, float y, float width, float height, World wrld) {
        super(img, wrld);
        rotation = 180f;
        scale = 1;
        setX(x);
        setY(y);
        setWidth(MyConst.CELL_SIZE);
        setHeight(MyConst.CELL_SIZE);
        setWidth(width);
        setHeight(height);
        createTrueSensor("shape", BodyDef.BodyType.DynamicBody, true);
        start_x = x;
        start_y = y;
    }

    @Override
    public void createSensor(String name, BodyDef.BodyType type, boolean enable) {
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX() + getWidth() / 2) / MyConst.ppm, (getY() + getHeight() / 2) / MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);

        PolygonShape sh = new PolygonShape();
        // Half extents of size/3 make a box two thirds the size of the actor. A 60-pixel cell
        // gives a 40-pixel sensor centred on it, so another body must reach 10 pixels past the
        // cell's edge before they overlap.
        sh.setAsBox(getWidth() / (MyConst.ppm * 3), getHeight() / (MyConst.ppm * 3));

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

    /**
     * Same as createSensor except for half extents of size/2, so the sensor covers the whole
     * actor.
     */
    private void createTrueSensor(String name, BodyDef.BodyType type, boolean enable) {
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX() + getWidth() / 2) / MyConst.ppm, (getY() + getHeight() / 2) / MyConst.ppm);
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

    @Override
    public void action(int i) {
        MainGame.instance.gameScreen.wrld.shapeAction();
    }

    @Override
    public void endAction(int i) {
        MainGame.instance.gameScreen.wrld.shapeEndAction();
    }

    @Override
    public void reset() {
        // Goes through MyObject.setPos, which moves both actor and body, then zeroes the velocity
        // so the shape doesn't keep drifting.
        setPos(start_x, start_y);
        myBody.setLinearVelocity(0,0);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Draws whenever enabled and not hidden, using this class's rotation and scale.
        if (enable && !hide) {
            batch.setColor(getColor());
            batch.draw(myTexture, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scale, scale, rotation);
        }
    }

}
