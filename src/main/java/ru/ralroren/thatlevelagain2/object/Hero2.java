/*
 * Gives a top-down player character a Box2D body and draws it as a Scene2D actor. The
 * single-argument createBody makes one centered circle on a body with gravity scale 0, so only
 * velocities set in code move it. goLeft, goRight and stop change speedX, speedY is set directly
 * on the public field, and update writes both into the body each frame and then places the actor
 * on the body. The key, when carried, is drawn under the hero sprite, and nothing is drawn unless
 * the object is enabled and not hidden.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class Hero2 extends MyObject {

    public float scale,rotation;

    public float speedX = 0;
    /**
     * Vertical speed in meters per second; no method here changes it, and update applies it as-is
     * each frame.
     */
    public float speedY = 0;
    public float SPEED = MyConst.HERO_SPEED;
    public float JUMP_POWER = MyConst.HERO_JUMPPOWER;
    public boolean isRight;
    boolean isJump;
    /**
     * Draw calls per animation frame; draw here uses no animation and never reads it.
     */
    int fps = 6;
    public boolean haveKey = false;
    public TextureRegion key = AssetLoader.imgKey;
    public float minX = 0f;
    public int revert = 1;
    int cadr =0;
    public boolean notAnim = true;

    public Hero2(World wrld){
        super(AssetLoader.imgHeroTop,wrld);
    }

    @Override
    public void createBody(String name, BodyDef.BodyType type){
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX()+getWidth()/2)/MyConst.ppm, (getY()+getHeight()/2)/MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);
        rotation = 0.0f;
        scale = 1.0f;
        // Create a ball shape
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius((getWidth()/2.5f)/MyConst.ppm);
        // The circle sits at the body center, unlike the side-view hero, since there are no
        // separate feet.
        circleShape.setPosition(new Vector2(0,0));
        // Create a fixture definition and apply it
        FixtureDef fdef = new FixtureDef();
        fdef.shape = circleShape;
        fdef.restitution = 0f;
        fdef.friction = 0f;
        fdef.filter.categoryBits = MyConst.BIT_HERO;
        fdef.filter.groupIndex = -4;
        Fixture fixture = myBody.createFixture(fdef);
        fixture.setUserData(name);
        circleShape.dispose();
        myBody.setSleepingAllowed(false);
        // Zero gravity scale keeps the hero from falling, so vertical motion comes only from
        // speedY.
        myBody.setGravityScale(0);
        fixture.setUserData(name);
    }

    /**
     * Builds a foot circle of radius width/2 plus a box half the width and the full height; this
     * box fixture gets no category bits, and the category and mask arguments are not read.
     */
    public void createBody(String name, BodyDef.BodyType type, short category, short mask){
        BodyDef bdef = new BodyDef();
        bdef.position.set((getX()+getWidth()/2)/MyConst.ppm, (getY()+getHeight()/2)/MyConst.ppm);
        bdef.type = type;
        myBody = world.createBody(bdef);
        rotation = 0.0f;
        scale = 1.0f;
        // Create a ball shape
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius((getWidth()/2)/MyConst.ppm);
        circleShape.setPosition(new Vector2(0, (getHeight()-getWidth()*1.25f)/MyConst.ppm)); //Выставляем точку-центр шейпа в ноги
        // Create a fixture definition and apply it
        FixtureDef fdef = new FixtureDef();
        fdef.shape = circleShape;
        fdef.restitution = 0f;
        fdef.friction = 0f;
        fdef.filter.groupIndex = -4;//Чтобы ноги и корпус не сталкивались, но со всем остальным столкновение
        Fixture fixture = myBody.createFixture(fdef);
        fixture.setUserData(name);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(getWidth()/(4*MyConst.ppm),getHeight()/(2*MyConst.ppm)); //Выставляем точку-центр шейпа в корпус для столкновений с объектами
        fdef.shape = shape;
        fdef.restitution = 0f;
        fdef.friction = 0f;
        fixture = myBody.createFixture(fdef);
        circleShape.dispose();
        shape.dispose();
        myBody.setSleepingAllowed(false);
        fixture.setUserData(name);
    }

    @Override
    public void update(){
        // Clamps the left edge the same way as the side-view hero: when the value tSC returns
        // falls below minX, the body is moved to the x that tBC gives for minX, with its angle
        // reset to 0.
        if(MyConst.tSC(myBody.getPosition().x,getWidth()/MyConst.ppm)<minX) myBody.setTransform(MyConst.tBC(minX,getWidth()),myBody.getPosition().y,0);
        //Обновляем позицию актора - героя
        setX(myBody.getPosition().x * MyConst.ppm - getWidth()/2);
        setY(myBody.getPosition().y * MyConst.ppm - getHeight()/2);
        // Both velocity components are overwritten every frame, so any impulse from jump is
        // replaced on the next update.
        myBody.setLinearVelocity(speedX,speedY);
    }

    public void goLeft(){
        speedX = -SPEED;
        isRight = false;
    }

    public void goRight(){
        speedX = SPEED;
        isRight = true;
    }

    public void stop(){
        speedX = 0;
    }

    /**
     * Moves the hero back to the start point via setPos, wakes it, zeroes its velocity and drops
     * the key.
     */
    public void refresh(){
        setPos(MyConst.GAME_HERO_X,MyConst.GAME_HERO_Y);
        myBody.setAwake(true);
        myBody.setLinearVelocity(0,0);
        haveKey = false;
    }

    public void jump(){
        myBody.applyLinearImpulse(0,JUMP_POWER,myBody.getPosition().x,myBody.getPosition().y,true);
        isJump = true;
        MainGame.instance.playSound(1);
    }

    public void haveKey(boolean isKey){
        haveKey = isKey;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        //Выставляем цвет отрисовки
        batch.setColor(this.getColor());
        if(enable && !hide){
            // The key is drawn first with its origin at its own corner, from the hero's center, so
            // the hero sprite drawn next covers part of it.
            if (haveKey) batch.draw(key,getX()+getWidth()/2,getY()+getHeight()/2,0,0,MyConst.GAME_KEY_W*0.7f,MyConst.GAME_KEY_H*0.7f,scale,scale,rotation);
            batch.draw(myTexture,getX(),getY(),getWidth()/2,getHeight()/2, getWidth(),getHeight(), scale,scale,rotation);
        }
    }
}
