/*
 * Builds an invisible-to-physics laser strip: a zero-gravity sensor box that reports contacts but
 * never pushes other bodies. The constructor sizes the actor from w and h and creates the body at
 * once, storing the Laser itself as body user data. update copies the body angle into the draw
 * rotation, and the first time the inherited touched flag is seen set it clears it and disables
 * the laser. action forwards to the game world's shapeAction.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class Laser extends MyObject {

    public float  rotation;
    public float scale;

    public Laser(TextureRegion img, float x, float y, float w, float h, World wrld){
        super(img, wrld);
        rotation = 0;
        scale = 1;
        setX(x);
        setY(y);
        // The fixed cell size is replaced by w and h on the next lines.
        setWidth(MyConst.CELL_SIZE);
        setHeight(MyConst.CELL_SIZE);
        setWidth(w);
        setHeight(h);
        // The body is built only after position and size are set, because createTrueSensor reads
        // them to center and size the box.
        createTrueSensor("shape",BodyDef.BodyType.DynamicBody, true);
    }

    private void createTrueSensor(String name, BodyDef.BodyType type, boolean enable) {
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX()+getWidth()/2)/MyConst.ppm, (getY()+getHeight()/2)/MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);
        PolygonShape sh = new PolygonShape();
        // setAsBox takes half extents, so width and height are halved after the pixel-to-meter
        // division.
        sh.setAsBox(getWidth()/(MyConst.ppm*2), getHeight()/(MyConst.ppm*2));
        FixtureDef fdef = new FixtureDef();
        fdef.shape = sh;
        fdef.restitution = 0;
        // A sensor fixture produces contact events but no collision response.
        fdef.isSensor = true;
        Fixture f = myBody.createFixture(fdef);
        f.setUserData(name);
        myBody.setGravityScale(0);
        // Storing this on the body lets contact handling reach the Laser from a Box2D body.
        myBody.setUserData(this);
        sh.dispose();

        this.enable = enable;
    }

    @Override
    public void update(){
        super.update();
        // Box2D angles are radians and the batch rotation is degrees, so the angle is converted
        // each frame.
        rotation = (float)Math.toDegrees(myBody.getAngle());
        // Reacts once: the flag is cleared and the laser disabled, so draw stops showing it.
        if(touched){
            Gdx.app.log("key","touch");
            touched = false;
            enable = false;
        }
    }

    /**
     * rot is in radians, as Box2D expects; the position is kept.
     */
    public void setRot(float rot){myBody.setTransform(myBody.getPosition(),rot); }

    @Override
    public void action(int i){MainGame.instance.gameScreen.wrld.shapeAction();}

    @Override
    public void draw(Batch batch, float alpha) {
        if(enable && !hide){
            //Выставляем цвет отрисовки
            batch.setColor(this.getColor());
            batch.draw(myTexture,getX(),getY(),getWidth()/2,getHeight()/2, getWidth(),getHeight(), scale,scale,rotation);
        }
    }
}
