/*
 * Groups one level area's actors, standalone textures, Box2D bodies and optional background and
 * foreground layers so they can be shown, hidden, refreshed and torn down together. Bodies come
 * either from a caller-supplied stack or from a TMX map under map/, parsed at a scale of 1/ppm.
 * loadIn appends another map's bodies to the same stack. hide and show switch actor visibility,
 * body activity, texture stage membership and layer flags together. keyId and doorId are positions
 * in objects, with -1 meaning none recorded.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Stack;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.Box2DMapObjectParser;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class Room {
    public Stack <MyObject> objects;
    public Stack <MyTexture> textures;
    public Stack <Body> bodys;
    public MyBackground bg;
    public MyBackground fg;
    public float start_X;
    public float start_Y;
    World world;
    public boolean isShow;
    /**
     * keyId and doorId hold -1 until addKey or addDoor runs; getKey or getDoor called before then
     * fails with an index exception.
     */
    public int keyId;
    public int doorId;

    /**
     * The stack is shared with the caller rather than copied, so bodies added later through
     * addBody also appear in the caller's stack.
     */
    public Room(Stack<Body> bd, World wrld){
        objects=new Stack<MyObject>();
        textures=new Stack<MyTexture>();
        bodys=bd;
        isShow=true;
        world=wrld;
        keyId=-1;
        doorId=-1;
    }
    public Room(String fileName,World wrld){
        TiledMap tileMap = null;
        try {
            tileMap = new TmxMapLoader().load("map/" + fileName + ".tmx");
        } catch (Exception e) {
            System.out.println("Cannot find file: " + "map/" + fileName + ".tmx");
            // exit only queues shutdown, so execution continues and the room is built without
            // the map's bodies.
            Gdx.app.exit();
        }
        Box2DMapObjectParser parser= new Box2DMapObjectParser(1.0f/MyConst.ppm);
        bodys= new Stack<Body>();
        // The parser pushes each body it creates onto this stack, which is how the room learns
        // about the map's bodies.
        parser.bodyStack=bodys;
        world=wrld;
        // The map is only read for its bodies, so it is released once they are made.
        if (tileMap != null) {
            parser.load(world,tileMap);
            tileMap.dispose();
        }
        objects=new Stack<MyObject>();
        textures=new Stack<MyTexture>();
        isShow=true;
        keyId=-1;
        doorId=-1;
    }

    /**
     * Appends to the existing bodys stack without clearing it, so loading the same file twice
     * creates duplicate bodies; bodys must already be non-null.
     */
    public void loadIn(String fileName,World wrld){
        TiledMap tileMap = null;
        try {
            tileMap = new TmxMapLoader().load("map/" + fileName + ".tmx");
        } catch (Exception e) {
            System.out.println("Cannot find file: " + "map/" + fileName + ".tmx");
            Gdx.app.exit();
        }
        Box2DMapObjectParser parser= new Box2DMapObjectParser(1.0f/MyConst.ppm);
        parser.bodyStack=bodys;
        world=wrld;
        if (tileMap != null) {
            parser.load(world,tileMap);
            tileMap.dispose();
        }
    }

    public void addActors(Stage stage){
        for (int i=0;i<objects.size();i++){
            stage.addActor(objects.get(i));
        }
    }

    /**
     * Each actor detaches itself from its parent, so the stage argument is never consulted.
     */
    public void removeActors(Stage stage){
        for (int i=0;i<objects.size();i++){
            objects.get(i).remove();
        }
    }

    public void addDoor(Door door){
        // The index is taken before the push, so it equals the door's slot: with 3 objects, doorId
        // becomes 3. It stays correct only while nothing at or below that slot is popped.
        doorId=objects.size();
        objects.push(door);
    }

    public void addTextures(MyTexture txt){
        textures.push(txt);
    }

    public MyObject getObject(int i){
        return objects.get(i);
    }

    public Door getDoor(){
        return (Door) objects.get(doorId);
    }

    public void addKey(MyKey key){
        keyId=objects.size();
        objects.push(key);
    }

    public MyKey getKey(){
        return (MyKey)objects.get(keyId);
    }

    public void setBg(MyBackground background){
        bg=background;
        bg.add();
        bg.toBack();
        // setZIndex(0) keeps the background beneath its siblings, and setFg's 100 lands at the top
        // end.
        bg.setZIndex(0);
    }

    public void setFg(MyBackground background){
        fg=background;
        fg.add();
        fg.toFront();
        fg.setZIndex(100);
    }

    /**
     * Bodies are only deactivated, not destroyed, so they stop colliding but remain in the world
     * and can be reactivated by show.
     */
    public void hide(){
        isShow=false;
        int i;
        for (i=0;i<objects.size();i++){
            objects.get(i).hide();
        }
        for (i=0;i<bodys.size();i++){
            bodys.get(i).setActive(false);
        }
        for (i=0;i<textures.size();i++){
            textures.get(i).remove();
        }
        if (bg!=null){
            bg.enable=false;
        }
        if (fg!=null){
            fg.enable=false;
        }
    }
    public void show(){
        isShow=true;
        int i;
        for (i=0;i<objects.size();i++){
            objects.get(i).show();
        }
        for (i=0;i<bodys.size();i++){
            bodys.get(i).setActive(true);
        }
        for (i=0;i<textures.size();i++){
            // Textures go back onto the game stage held by MainGame, whatever stage they were on
            // before hide.
            MainGame.instance.gameScreen.gameStage.addActor(textures.get(i));
        }
        if (bg!=null){
            bg.enable=true;
        }

        if (fg!=null){
            fg.enable=true;
            // addActor puts the textures on top of their stage, so the foreground is raised again
            // afterwards.
            fg.toFront();
        }

    }

    /**
     * Returns the new object's index, which follows the same numbering as keyId and doorId.
     */
    public int addObject(MyObject newObject){
        objects.add(newObject);
        return objects.size()-1;
    }

    public int addBody(Body newBody){
        bodys.add(newBody);
        return bodys.size()-1;
    }

    public void disposeObjects(){
        while(objects.size()>0){
            objects.pop().dispose();
        }
    }

    /**
     * Actors are detached but not disposed; the key and door indexes are reset because they would
     * now point past the empty stack.
     */
    public void refresh(){
        while(objects.size()>0){
            objects.pop().remove();
        }
        keyId=-1;
        doorId=-1;
    }

    public void disposeBody(){
        while(bodys.size()>0){
            // User data is cleared on the top body before that same body is popped and destroyed.
            bodys.lastElement().setUserData(null);
            world.destroyBody(bodys.pop());

        }
    }

    /**
     * Pops from the top; an n larger than the stack size throws EmptyStackException. keyId and
     * doorId are left unchanged.
     */
    public void disposeObjects(int n){
        for (int i=0;i<n;i++){
            objects.pop().dispose();
        }
    }
    public Stack<MyObject> getObjects(){
        return objects;
    }
    public Stack<Body> getBodys(){
        return bodys;
    }
    public void disposeBody(int n){
        for (int i=0;i<n;i++){
            // On an empty stack lastElement throws NoSuchElementException before anything is
            // destroyed.
            bodys.lastElement().setUserData(null);
            world.destroyBody(bodys.pop());
        }
    }

    public void update(){
        for (int i=0;i<objects.size();i++){
            objects.get(i).update();
        }
    }
    /**
     * Objects, then bodies, then textures, then layers are released; keyId and doorId are not
     * reset.
     */
    public void dispose(){

        while(objects.size()>0){
            objects.pop().dispose();
        }
        while(bodys.size()>0){
            bodys.lastElement().setUserData(null);
            world.destroyBody(bodys.pop());
        }
        while(textures.size()>0){
            textures.pop().remove();
        }
        if (bg!=null){
            bg.remove();
            bg.dispose();
        }
        if (fg!=null){
            fg.remove();
            fg.dispose();
        }

    }
}
