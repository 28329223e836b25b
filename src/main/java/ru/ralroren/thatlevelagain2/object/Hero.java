/*
 * Gives a side-view player character a Box2D body and draws it as a Scene2D actor from that body
 * each frame. createBody must run first, since update, jump, refresh and draw all read the body it
 * stores. goLeft, goRight and stop only set speedX and the facing flag, and update applies that
 * speed to the body and moves the actor to match. draw picks between the still texture and the run
 * animation from the body's real horizontal velocity, mirrors the sprite when facing left, and
 * draws the carried key in front of or behind the hero.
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

public class Hero extends MyObject {

    public float scale,rotation;

    public float speedX;
    public float SPEED = MyConst.HERO_SPEED;
    public float JUMP_POWER = MyConst.HERO_JUMPPOWER;
    public boolean isRight;
    boolean isJump;
    /**
     * Number of draw calls each run-animation frame stays on screen.
     */
    int fps = 6;
    public boolean haveKey = false;
    public TextureRegion key = AssetLoader.imgKey;
    public float minX = 0f;
    public int revert = 1;
    /**
     * Draw-call counter for the run animation; draw wraps it at fps*10, so cadr/fps always falls
     * in 0..9.
     */
    int cadr =0;
    public boolean notAnim = true;

    public Hero(World wrld){
        super(AssetLoader.imgHero,wrld);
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
        // Both circles use a radius of width/2.5, e.g. a 40 px wide hero gets 16 px before the
        // pixels-per-meter division.
        circleShape.setRadius((getWidth()/2.5f)/MyConst.ppm);
        // With width 40 and height 60 the offset is 60-45 = 15 px from the body center.
        circleShape.setPosition(new Vector2(0, (getHeight()-getWidth()*1.125f)/MyConst.ppm)); //Выставляем точку-центр шейпа в ноги
        // Create a fixture definition and apply it
        FixtureDef fdef = new FixtureDef();
        fdef.shape = circleShape;
        fdef.restitution = 0f;
        fdef.friction = 0f;
        fdef.filter.categoryBits = MyConst.BIT_HERO;
        // In Box2D, fixtures that share the same negative group index never collide with each
        // other, whatever their category and mask bits.
        fdef.filter.groupIndex = -4;//Чтобы ноги и корпус не сталкивались, но со всем остальным столкновение
        Fixture fixture = myBody.createFixture(fdef);
        fixture.setUserData(name);
        circleShape.dispose();
        // Create a ball shape2
        circleShape = new CircleShape();
        circleShape.setRadius((getWidth()/2.5f)/MyConst.ppm);
        // Offset is a quarter of the height below the center, e.g. -15 px for a 60 px hero, so the
        // two circles overlap.
        circleShape.setPosition(new Vector2(0,-getHeight()/(MyConst.ppm*4))); //Выставляем точку-центр шейпа в корпус для столкновений с объектами
        // Create a fixture definition and apply it
        fdef.shape = circleShape;
        fixture = myBody.createFixture(fdef);
        circleShape.dispose();
        // The body never sleeps, so it keeps being simulated while the hero stands still.
        myBody.setSleepingAllowed(false);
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
        // Clamps the left edge: when the value tSC returns for the body x falls below minX, the
        // body is moved to the x that tBC gives for minX, with its y kept and its angle reset to
        // 0.
        if(MyConst.tSC(myBody.getPosition().x,getWidth()/MyConst.ppm)<minX) myBody.setTransform(MyConst.tBC(minX,getWidth()),myBody.getPosition().y,0);
        //Обновляем позицию актора - героя
        setX(myBody.getPosition().x * MyConst.ppm - getWidth()/2);
        setY(myBody.getPosition().y * MyConst.ppm - getHeight()/2);
        // Only horizontal velocity is forced from speedX; vertical velocity is kept, so gravity
        // and jump impulses still drive the vertical motion.
        myBody.setLinearVelocity(speedX,myBody.getLinearVelocity().y);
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
     * Moves the hero back to the start point via setPos, wakes it, clears any leftover velocity
     * and drops the key.
     */
    public void refresh(){
        setPos(MyConst.GAME_HERO_X,MyConst.GAME_HERO_Y);
        myBody.setAwake(true);
        myBody.setLinearVelocity(0,0);
        haveKey = false;
    }

    public void jump(){
        // The impulse acts at the body's own center, so it adds upward speed without spinning the
        // body.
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
        if(!hide) {
            if (isRight) {
                // cadr advances on every draw call, not by elapsed time, so animation speed
                // follows the frame rate: cadr 37 shows frame 37/6 = 6.
                cadr++;
                if (cadr >= fps * 10) cadr = 0;
                // When notAnim is false the key is drawn before the hero, so it appears behind the
                // sprite; revert 1 puts it a quarter height above the actor's y, -1 a quarter
                // below.
                if(haveKey && !notAnim) batch.draw(key,getX()+getWidth()/2,getY()+getHeight()*0.25f*revert,getWidth()/2,getHeight()/2,0.7f* MyConst.GAME_KEY_W, 0.7f*MyConst.GAME_KEY_H, scale,scale,rotation);
                // The run animation is shown only when the body really moves right faster than
                // 0.01, so a hero pushed against a wall shows the still texture.
                if (myBody.getLinearVelocity().x > 0.01f && notAnim)batch.draw(AssetLoader.runAnim[cadr / fps],getX(),getY(),getWidth()/2,getHeight()/2, getWidth(),getHeight(), scale,scale,rotation);
                else batch.draw(myTexture,getX(),getY(),getWidth()/2,getHeight()/2, getWidth(),getHeight(), scale,scale,rotation);
                // When notAnim is true the key is drawn after the hero and appears in front of it.
                if(haveKey && notAnim) batch.draw(key,getX()+getWidth()/2,getY()+getHeight()*0.25f*revert,getWidth()/2,getHeight()/2,0.7f* MyConst.GAME_KEY_W, 0.7f*MyConst.GAME_KEY_H, scale,scale,rotation);
            } else {
                cadr++;
                if (cadr >= fps * 10) cadr = 0;
                // A negative key width mirrors the key horizontally to match the left-facing hero.
                if(haveKey && !notAnim) batch.draw(key,getX()+getWidth()/2,getY()+getHeight()*0.25f*revert,getWidth()/2,getHeight()/2,0.7f*-MyConst.GAME_KEY_W, 0.7f*MyConst.GAME_KEY_H, scale,scale,rotation);
                // Starting at x+width with a negative width flips the sprite horizontally while
                // keeping it in the same screen rectangle.
                if (myBody.getLinearVelocity().x < -0.01f && notAnim)batch.draw(AssetLoader.runAnim[cadr / fps],getX()+getWidth(),getY(),getWidth()/2,getHeight()/2, -getWidth(),getHeight(), scale,scale,rotation);
                else batch.draw(myTexture,getX()+getWidth(),getY(),getWidth()/2,getHeight()/2, -getWidth(),getHeight(), scale,scale,rotation);
                if(haveKey && notAnim) batch.draw(key,getX()+getWidth()/2,getY()+getHeight()*0.25f*revert,getWidth()/2,getHeight()/2,0.7f*-MyConst.GAME_KEY_W, 0.7f*MyConst.GAME_KEY_H, scale,scale,rotation);
            }
        }
    }
}
