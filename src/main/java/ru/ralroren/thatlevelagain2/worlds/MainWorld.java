/*
 * Runs one level of the game on the Box2D world, stages, hero and buttons supplied by GameScreen.
 * It builds two rooms holding portals, shapes, a key, a door and a window, then routes touch
 * buttons and arrow keys to the hero. Each update steps physics, updates the objects, drains the
 * queued object actions and draws both stages. Contact callbacks such as portalAction set doId and
 * show the action button, and pressing that button runs doAction. The constructor's order matters,
 * because addButtons reads idPortal, which initRoom1 sets.
 */
package ru.ralroren.thatlevelagain2.worlds;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import java.util.Stack;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;
import ru.ralroren.thatlevelagain2.object.Corpse;
import ru.ralroren.thatlevelagain2.object.Door;
import ru.ralroren.thatlevelagain2.object.Hero;
import ru.ralroren.thatlevelagain2.object.MyBackground;
import ru.ralroren.thatlevelagain2.object.MyButton;
import ru.ralroren.thatlevelagain2.object.MyKey;
import ru.ralroren.thatlevelagain2.object.MyKeyboard;
import ru.ralroren.thatlevelagain2.object.MyObject;
import ru.ralroren.thatlevelagain2.object.MyShape;
import ru.ralroren.thatlevelagain2.object.MyText;
import ru.ralroren.thatlevelagain2.object.MyWindow;
import ru.ralroren.thatlevelagain2.object.PauseMenu;
import ru.ralroren.thatlevelagain2.object.Portal;
import ru.ralroren.thatlevelagain2.object.Room;
import ru.ralroren.thatlevelagain2.screen.GameScreen;

public class MainWorld {
    public float G_ACS = MyConst.GRAVITY_POWER;
    public float WIND_ACS = 0;
    public float CS = MyConst.CELL_SIZE;
    /**
     * Fixed tick for the update2 loop, 60 ticks per second; it is only used while upd2 is true.
     */
    float tickTime = 1 / 60.0f;
    /**
     * Lets shapeAction run at most once per frame; shapeAction clears it and the end of update
     * sets it back to true.
     */
    boolean shapeFlag = true;
    /**
     * Written by isWin on every update and by refresh and dispose; it is true only from a frame in
     * which the hero crossed the right edge until the next isWin call.
     */
    public boolean finished = false;
    protected GameScreen gameScr;
    public Stage gameStage, buttonStage;
    public PauseMenu pauseMenu;
    public World world;
    public MyKeyboard keyboard;
    public MyText txt1;
    public int id;
    public MyText txt2;
    public Hero hero;
    public Corpse corpse;
    public String helpString;
    public String sorryString;



    public MyButton

            bLeft,
            bRight,
            bUp,
            bPause,
            bHelp,
            bKeyboard,
            noHelp,
            actionButton;



    /**
     * Objects placed here are popped in update after world.step, calling action(1) or
     * endAction(1), so body changes made by those actions happen outside the physics step. Pops
     * come in last-in-first-out order.
     */
    public Stack<MyObject> objectStack, objectEndStack;


    public boolean isRoom1;
    /**
     * While true, update skips world.step but still updates objects and draws, so the scene
     * freezes on screen. The pause button sets it and dispose clears it.
     */
    public boolean paussed;
    public MyBackground worldScean;


    /**
     * Pending action for the action button: 0 is none, 1 is set by portalAction, 2 is set by
     * windowAction. doAction only acts on 1, by calling switchRoom.
     */
    public int doId;
    /**
     * Accumulates frame time for the fixed-tick update2 loop; leftover time below one tick carries
     * over to the next frame.
     */
    float step;




    /**
     * Creates the corpse as a dynamic body at cell (10, 10) and hides it at once; shapeAction
     * later moves it and shows it.
     */
    public void addCorpse(){
        corpse = new Corpse(world);
        corpse.setSize(MyConst.GAME_HERO_H, MyConst.GAME_HERO_W);
        corpse.setPosition(CS * 10, CS * 10);
        corpse.createBody("corpse", BodyDef.BodyType.DynamicBody);
        gameStage.addActor(corpse);
        corpse.hide();
    }
    public MyWindow window;
    Portal port1;
    public MyKey key;
    /**
     * Creates the key body at its configured start but does not add it to any room; addKey hands
     * it to room1, and the constructor records its start position so refresh can put it back.
     */
    public void initKey(){
        key = new MyKey(world);
        key.setSize(MyConst.GAME_KEY_W, MyConst.GAME_KEY_H);
        key.setPosition(MyConst.GAME_KEY_X, MyConst.GAME_KEY_Y);
        key.createBody("key", BodyDef.BodyType.DynamicBody);
    }
    /**
     * Builds room1: foreground and background, a portal sensor whose room index goes to idPortal
     * (addButtons uses it to place the action button), the kinematic door, the window sensor and
     * the shapes.
     */
    public void initRoom1(){
        room1 = new Room("1", world);
        room1.setFg(new MyBackground(AssetLoader.imgRoom1Fg, gameStage));
        room1.setBg(new MyBackground(AssetLoader.imgRoom1Bg, gameStage));
        port1 = new Portal(world);
        port1.setPosition(MyConst.GAME_PORTAL_X, MyConst.GAME_PORTAL_Y);
        port1.setSize(MyConst.GAME_PORTAL_W, MyConst.GAME_PORTAL_H);
        port1.createSensor("portal1", BodyDef.BodyType.DynamicBody, true);
        idPortal = room1.addObject(port1);
        door = new Door(world);
        door.setSize(MyConst.GAME_DOOR_W, MyConst.GAME_DOOR_H);
        door.setPosition(MyConst.GAME_DOOR_X, MyConst.GAME_DOOR_Y);
        door.createBody("door", BodyDef.BodyType.KinematicBody);
        room1.addDoor(door);
        window = new MyWindow(world);
        window.createSensor("window", BodyDef.BodyType.DynamicBody, true);
        room1.addObject(window);
        addShape();
    }
    /**
     * Adds fourteen MyShape objects to room1 at fixed coordinates that are multiples of 32. The
     * two at y 128 use rotation 0 and the rest use 180.
     */
    public void addShape(){
        room1.addObject(new MyShape(320, 672, world, 180));
        room1.addObject(new MyShape(352, 672, world, 180));
        room1.addObject(new MyShape(384, 672, world, 180));
        room1.addObject(new MyShape(416, 672, world, 180));
        room1.addObject(new MyShape(448, 672, world, 180));
        room1.addObject(new MyShape(480, 672, world, 180));
        room1.addObject(new MyShape(992, 672, world, 180));
        room1.addObject(new MyShape(960, 672, world, 180));
        room1.addObject(new MyShape(160, 416, world, 180));
        room1.addObject(new MyShape(192, 416, world, 180));
        room1.addObject(new MyShape(1216, 480, world, 180));
        room1.addObject(new MyShape(1248, 480, world, 180));
        room1.addObject(new MyShape(576, 128, world, 0));
        room1.addObject(new MyShape(864, 128, world, 0));
    }
    /**
     * Builds room2 with its own portal at the same configured position as room1's portal, so both
     * portals sit in the same spot. It has two shapes, and its background reuses room1's
     * background image.
     */
    public void initRoom2(){
        room2 = new Room("2", world);
        port2 = new Portal(world);
        port2.setPosition(MyConst.GAME_PORTAL_X, MyConst.GAME_PORTAL_Y);
        port2.setSize(MyConst.GAME_PORTAL_W, MyConst.GAME_PORTAL_H);
        port2.createSensor("portal2", BodyDef.BodyType.DynamicBody, true);

        idPortal2 = room2.addObject(port2);
        room2.addObject(new MyShape(512, 128, world, 0));
        room2.addObject(new MyShape(736, 128, world, 0));
        room2.setFg(new MyBackground(AssetLoader.imgRoom2Fg, gameStage));
        room2.setBg(new MyBackground(AssetLoader.imgRoom1Bg, gameStage));
    }
    /**
     * Gates the update2 loop in update; the constructor sets it false, and update2 is empty here.
     */
    boolean upd2;
    /**
     * Wires the shared objects from GameScreen and builds the rooms, key, corpse and listeners.
     * initRoom1 must run before addButtons for the action button to be placed, and initKey must
     * run before the key's start position is recorded below.
     */
    public MainWorld(GameScreen gs){
        gameScr = gs;
        idPortal = -1;
        gameStage = gs.gameStage;
        buttonStage = gs.buttonStage;
        pauseMenu = gs.pauseMenu;
        world = gs.world;
        keyboard = gs.keyboard;
        txt1 = gs.txt;
        gameStage.addActor(txt1);
        id = 0;
        txt2 = gs.txt2;
        txt2.setPosition(256, MyConst.GAME_TEXT_Y);
        hero = gs.hero;
        hero.setPos(MyConst.GAME_HERO_X, MyConst.GAME_HERO_Y);
        helpString = "";
        objectStack = new Stack<MyObject>();
        objectEndStack = new Stack<MyObject>();
        initRoom2();
        initRoom1();
        initKey();
        addCorpse();
        addKey();
        addDoor();
        addStuff();
        addButtons();
        addListener();
        addActListener();
        hero.isRight = true;
        isRoom1 = true;
        paussed = false;
        doId = 0;
        step = 0;
        bKeyboard = gameScr.bKeyboard;
        if(MainGame.instance.isRus){
            sorryString = "Я везде искал! Честно.\nНо не нашел подсказки :(\nПопробуй позже";
        }else sorryString = "I've searched everywhere, I swear!\nBut I couldn't find the hint :(\nTry again later";
        if(MainGame.instance.isRus){
            helpString = "Перепрыгни шипы, возьми ключ\nи открой им дверь справа";
        }else helpString = "Jump over the spikes, take the key\nand open the door on the right with it";

        // Saves the key's spawn point; refresh moves the key back here after each reset.
        if(key != null){
            start_x_key = key.getX();
            start_y_key = key.getY();
        }

        // Both rooms' actors go on the same stage, and room2 is hidden right after being added, so
        // only room1 shows at start.
        room1.addActors(gameStage);
        if(room2 != null){
            room2.addActors(gameStage);
            room2.hide();
        }
        gameStage.addActor(hero);
        // Draw order from back to front: room actors, corpse, room1 foreground, then the hero on
        // top.
        corpse.toFront();
        if(room1.fg != null)
        room1.fg.toFront();
        upd2 = false;
        hero.toFront();

        noHelp = gameScr.noHelp;

        // A press counts only if noHelp is not blocked. Leaving the button sets exit, so lifting
        // the finger elsewhere does nothing. Only a release still over the button, with no exit,
        // closes the help overlay.
        noHelp.addListener(new ClickListener(){
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!noHelp.blocked) {
                    noHelp.pressed = true;
                    exit = false;
                    return true;
                    } else return false;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                noHelp.pressed = false;
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(isOver(noHelp, x, y) && !exit){
                    MainGame.instance.playSound(0);
                    noHelp.pressed = false;
                    noHelp();
                }

            }
        });
    }

    public void addKey(){
        if(key != null)room1.addKey(key);
    }
    public Door door;
    public void addDoor(){

    }
    int countTimer;
    public void addStuff(){
        worldScean = gameScr.room1Fg;
    }
    public int idPortal;
    /**
     * Takes the shared movement and menu buttons from GameScreen and creates the action button.
     * The action button is placed over room1's portal only when initRoom1 has stored a portal
     * index; otherwise idPortal stays at -1 from the constructor.
     */
    public void addButtons(){
        bLeft = gameScr.bLeft;
        bRight = gameScr.bRight;
        bUp = gameScr.bUp;
        bPause = gameScr.bPause;
        bHelp = gameScr.bHelp;
        actionButton = new MyButton(AssetLoader.imgDoit);
        actionButton.setSize(MyConst.GAME_ACTION_W, MyConst.GAME_ACTION_H);
        if(idPortal != -1) {
            // toScr flips y against WRLD_H before converting to screen coordinates.
            Vector2 cor = toScr(room1.getObject(idPortal).getX(), room1.getObject(idPortal).getY());
            actionButton.setPosition(cor.x, cor.y);
        }

        addGameButtonListener();
    }
    /**
     * Movement buttons act on press and release: left and right move the hero while held and stop
     * it on release. A blocked button declines the touch, so no touchUp follows.
     */
    public void addGameButtonListener(){
        bLeft.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(bLeft.blocked)return false;
                bLeft.pressed = true;
                hero.goLeft();
                return true;
            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                bLeft.pressed = false;
                hero.stop();
            }
        });

        bRight.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(bRight.blocked) return false;
                bRight.pressed = true;
                hero.goRight();
                return true;
            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                bRight.pressed = false;
                hero.stop();
            }
        });

        bUp.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(bUp.blocked) return false;
                bUp.pressed = true;
                // A jump starts only while grounded finds the hero standing on a contact; a press
                // in mid-air is accepted but does nothing.
                if(grounded()){
                    hero.jump();
                }

                return true;

            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                bUp.pressed = false;
            }
        });

        // Uses the same exit-flag pattern as noHelp; a completed click freezes physics through
        // paussed and opens the pause menu.
        bPause.addListener(new ClickListener(){
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(bPause.blocked){
                    return false;
                } else {
                    bPause.pressed = true;
                    exit = false;
                    return true;
                }
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bPause.pressed = false;
                exit = true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(isOver(bPause, x, y) && !exit) {
                    bPause.pressed = false;
                    paussed = true;
                    pauseMenu.show();
                    MainGame.instance.playSound(4);
                }
            }
        });

        // A completed click takes one of three paths. When mode.isRemoved() is true it shows the
        // full hint directly. Otherwise, with the stored isHint preference true, it calls goHelp
        // and actionResolver.showInt(). In every other case preHelp asks the player first.
        bHelp.addListener(new ClickListener(){
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(bHelp.blocked){
                    return false;
                } else {
                    bHelp.pressed = true;
                    exit = false;
                    return true;
                }
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bHelp.pressed = false;
                exit = true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(isOver(bHelp, x, y) && !exit) {
                    bHelp.pressed = false;
                    MainGame.instance.playSound(4);

                    if(MainGame.instance.mode.isRemoved()){
                        showSuperHint();
                    }else {
                        if (MainGame.instance.prefs.getBoolean("isHint", false)) {
                            goHelp();
                            MainGame.instance.actionResolver.showInt();
                        } else preHelp();
                    }

                }
            }
        });
    }
    /**
     * Clears every task on the Timer instance, which stops the dot animation started by goHelp,
     * then removes the help overlay and its texts from the stage.
     */
    public void noHelp(){
        Timer.instance().clear();
        gameScr.isHelp = false;
        noHelp.remove();
        gameScr.helpText2.remove();
        gameScr.helpText.remove();
        gameScr.helpBg.remove();
    }
    /**
     * Replaces the waiting text with sorryString at 65% of screen height and stops the dot
     * animation by clearing the Timer.
     */
    public void showSorry(){
        gameScr.helpText.remove();
        Timer.instance().clear();
        gameScr.helpText2.setPosition(MyConst.SCR_W/2, MyConst.SCR_H*0.65f);
        gameScr.helpText2.setText(sorryString);
        buttonStage.addActor(gameScr.helpText2);

    }
    /**
     * Does the same as showSorry but shows helpString.
     */
    public void showHint(){
        gameScr.helpText.remove();
        Timer.instance().clear();
        gameScr.helpText2.setPosition(MyConst.SCR_W/2, MyConst.SCR_H*0.65f);
        gameScr.helpText2.setText(helpString);
        buttonStage.addActor(gameScr.helpText2);

    }
    /**
     * Shows the help background with helpString and the close button; no Timer or network check is
     * involved.
     */
    public void showSuperHint(){
        buttonStage.addActor(gameScr.helpBg);
        buttonStage.addActor(gameScr.helpText2);
        gameScr.helpText2.setText(helpString);
        buttonStage.addActor(noHelp);
    }
    /**
     * When mode.isNet() is false, it shows an offline message with the close button. Otherwise it
     * asks the question and shows the okHint and noHint buttons instead of the close button.
     */
    public void preHelp(){
        buttonStage.addActor(gameScr.helpBg);
        buttonStage.addActor(gameScr.helpText);
        if(!MainGame.instance.mode.isNet()){
        if(MainGame.instance.isRus){
            gameScr.helpText.setText("Мне нужен интернет\nчтобы показать подсказку");
        }else  gameScr.helpText.setText("sorry, I need an internet connection\nto show you a hint");
        buttonStage.addActor(noHelp);
        }else {
            if(MainGame.instance.isRus){
                gameScr.helpText.setText("Чтобы получить подсказку, ты должен \nпосмотреть рекламу.Ты согласен?");

            }else  gameScr.helpText.setText("To get help you must watch the ad.\nDo you agree?");
            buttonStage.addActor(gameScr.okHint);
            buttonStage.addActor(gameScr.noHint);
        }

    }
    /**
     * Shows the overlay with the close button. When mode.isNet() is true, it also sets isHelp and
     * starts a repeating Timer task that animates a waiting message. The task keeps running until
     * noHelp, showSorry or showHint clears the Timer.
     */
    public void goHelp(){
        buttonStage.addActor(gameScr.helpBg);
        buttonStage.addActor(gameScr.helpText);
        buttonStage.addActor(noHelp);
        if(!MainGame.instance.mode.isNet()){
            if(MainGame.instance.isRus){
                gameScr.helpText.setText("Мне нужен интернет\nчтобы показать подсказку");
            }else  gameScr.helpText.setText("sorry, I need an internet connection\nto show you a hint");

        }else{
            // Restarts the dot cycle so the first tick shows one dot.
            countTimer = 0;
            gameScr.helpText.setPosition(MyConst.SCR_W/2, MyConst.SCR_H*0.65f);
            gameScr.isHelp = true;
            if(MainGame.instance.isRus){
                gameScr.helpText.setText("Пожалуйста, подожди.");
            }else  gameScr.helpText.setText("Please wait.");
            // animates the trailing dots once per second
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    if(MainGame.instance.isRus) {
                        if(countTimer == 0) {
                            gameScr.helpText.setText("Пожалуйста, подожди.");
                        }
                        if(countTimer == 1) {
                            gameScr.helpText.setText("Пожалуйста, подожди..");
                        }
                        if(countTimer == 2) {
                            gameScr.helpText.setText("Пожалуйста, подожди...");
                        }
                        // countTimer cycles 0, 1, 2, 0, giving one, two and three dots in turn.
                        countTimer++;
                        if(countTimer == 3)countTimer = 0;
                    }else{
                        if(countTimer == 0) {
                            gameScr.helpText.setText("Please wait.");
                        }
                        if(countTimer == 1) {
                            gameScr.helpText.setText("Please wait..");
                        }
                        if(countTimer == 2) {
                            gameScr.helpText.setText("Please wait...");
                        }
                        countTimer++;
                        if(countTimer == 3)countTimer = 0;
                    }

                }
            },0,1);
        }

    }
    /**
     * Per-frame order: physics step unless paused, object updates, fixed-tick update2, queued
     * actions, act and draw for the game stage and then the button stage, then the win check. The
     * corpse updates only while it is not hidden.
     */
    public void update(float delta){
        if(!paussed)world.step(delta, 6, 2);
        hero.update();
        room1.update();
        if(room2 != null)room2.update();
        if(!corpse.isHide())
        corpse.update();

        // With delta 0.04 and a tick of about 0.0167, update2 runs twice and about 0.0067 carries
        // to the next frame.
        if(upd2) {
            step += delta;
            while (step > tickTime) {
                update2();
                step -= tickTime;
            }
        }

        while (objectStack.size()>0){
            objectStack.pop().action(1);
        }
        while (objectEndStack.size()>0){
            objectEndStack.pop().endAction(1);
        }

        gameStage.act(delta);
        gameStage.draw();
        buttonStage.act(delta);
        buttonStage.draw();

        isWin();
        // Re-arms shapeAction for the next frame.
        if(!shapeFlag)shapeFlag = true;

    }
    /**
     * Marks the hero as holding the key, removes the key from view and plays a sound.
     */
    public void keyAction(){
        hero.haveKey(true);
        key.hide();
        MainGame.instance.playSound(0);
    }
    public void update2(){}
    Portal port2;
    public int idPortal2;
    public Room room1;
    public Room room2;
    public boolean isMusic;
    public boolean isSound;
    /**
     * Toggles between the rooms based on room1.isShow. It swaps the room label texts, restores
     * draw order and shows the corpse only in the room its roomId matches, leaving it untouched
     * when roomId is 0.
     */
    public void switchRoom(){
        MainGame.instance.playSound(12);
        if(room1.isShow){
            gameStage.addActor(txt2);
            txt2.toBack();
            if(room2.bg != null)
            room2.bg.toBack();
            room1.hide();
            room2.show();
            corpse.toFront();
            hero.toFront();
            room2.fg.toFront();
            txt1.remove();
            if(corpse.roomId != 0){
                if(corpse.roomId == 1){
                    corpse.hide();
                }else corpse.show();
            }

        }else{
            gameStage.addActor(txt1);
            txt1.toBack();
            if(room1.bg != null)
            room1.bg.toBack();
            room2.hide();
            room1.show();
            corpse.toFront();
            hero.toFront();
            room1.fg.toFront();
            txt2.remove();
            if(corpse.roomId != 0){
                if(corpse.roomId == 2){
                    corpse.hide();
                }else corpse.show();
            }
            // When returning to room1 with the door already open, isOpen is reset and open() is
            // called again.
            if(door.isOpen) {
                door.isOpen = false;
                door.open();
            }
        }
        // The key is raised above the hero after every switch.
        hero.toFront();
        if(key != null)
            key.toFront();
    }
    /**
     * Scans every contact in the world for one involving a fixture whose user data equals "hero".
     * Contacts whose shapes are not touching have zero manifold points and add nothing. For the
     * rest, any point lying below the hero's bottom edge counts.
     */
    public boolean grounded() {

        Array<Contact> contactList = world.getContactList();
        boolean playerCanJump = false;
        for(int i = 0; i < contactList.size; i++) {
            Contact contact = contactList.get(i);
            Fixture fa = contact.getFixtureA();
            Fixture fb = contact.getFixtureB();
            if((fa.getUserData() != null &&  fa.getUserData().equals("hero")) || (fb.getUserData() != null && fb.getUserData().equals("hero"))) {
                WorldManifold manifold = contact.getWorldManifold();
                for (int j = 0; j < manifold.getNumberOfContactPoints(); j++) {
                    // a contact point below the hero's feet means he stands on something
                    if (manifold.getPoints()[j].y + 0.001/ MyConst.ppm < (hero.myBody.getPosition().y - hero.getHeight()/(2* MyConst.ppm))) {
                        playerCanJump = true;
                    }
                }
            }
        }
        return playerCanJump;
    }
    /**
     * Resets the level without rebuilding it: the hero is refreshed, the key goes back to its
     * spawn and the door closes. room1's label is shown. The key is hidden again when room1.keyId
     * is negative. shapeAction, isWin and dispose all call this.
     */
    public void refresh(){

        doId = 0;
        if(hero != null) {
            hero.refresh();
        }
        if(key != null) {
            key.refresh();
            key.setPos(start_x_key, start_y_key);
            if(room1.keyId < 0)key.hide();
        }
        finished = false;
        gameStage.addActor(txt1);
        txt2.remove();
        if(door != null) door.close();
        hero.toFront();
    }
    /**
     * Called when the action button is released; doId 2 and other values do nothing.
     */
    public void doAction(){
        if(doId != 0){
            if(doId == 1) switchRoom();
        }
    }
    public void myAction(int id){

    }
    public void keyboardAction(String str){
    }
    /**
     * Puts the level back to its starting state and releases rooms and corpse. room1 is shown
     * before refresh so the reset happens in room1. Each button loses its first listener, which
     * relies on the listener added by this class being the first one on each button.
     */
    public void dispose(){
        doId = 0;
        finished = false;
        corpse.dispose();
        room1.show();
        refresh();
        room1.dispose();
        if(room2 != null)room2.dispose();
        paussed = false;
        if(pauseMenu.isShow) pauseMenu.hide();
        noHelp.removeListener(noHelp.getListeners().first());
        bLeft.removeListener(bLeft.getListeners().first());
        bUp.removeListener(bUp.getListeners().first());
        bRight.removeListener(bRight.getListeners().first());
        bPause.removeListener(bPause.getListeners().first());
        bHelp.removeListener(bHelp.getListeners().first());
        actionButton.removeListener(actionButton.getListeners().first());
        buttonStage.removeListener(arrowKeyListener);
        bLeft.blocked = false;
        bUp.blocked = false;
        bRight.blocked = false;
        actionButton.remove();
        txt2.remove();
        keyboard.hide();
        keyboard.text = "";
    }
    float start_x_key;
    float start_y_key;
    InputListener arrowKeyListener;
    /**
     * Arrow keys drive the hero through the button stage, so they only arrive while that stage
     * receives keyboard input. keyDown and keyUp return true for every key, so every key event is
     * consumed here.
     */
    public void addListener(){

        arrowKeyListener = new InputListener(){
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                switch (keycode){
                    case Input.Keys.UP:
                        if(grounded()) {
                            hero.jump();
                        }
                        break;
                    case Input.Keys.LEFT:
                        hero.goLeft();
                        break;
                    case Input.Keys.RIGHT:
                        hero.goRight();
                        break;
                }
                return true;
            }
            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                switch (keycode){
                    case Input.Keys.LEFT:
                        hero.stop();
                        break;
                    case Input.Keys.RIGHT:
                        hero.stop();
                        break;
                }
                return true;
            }
        };
        buttonStage.addListener(arrowKeyListener);
    }
    /**
     * Enlarges the action button while held and runs doAction on release, whether or not the
     * finger is still over it.
     */
    public void addActListener(){
        actionButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                actionButton.scale = 1.1f;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                actionButton.scale = 1;
                doAction();
            }
        });
    }
    /**
     * Arms the portal action and shows the action button positioned at the given portal.
     */
    public void portalAction(Portal prtl){
        doId = 1;
        actionButton.setPos(prtl);
        buttonStage.addActor(actionButton);
    }
    /**
     * Hides the action button and clears the pending action when the hero leaves the portal.
     */
    public void portalEndAction(Portal prtl){
        actionButton.remove();
        doId = 0;
    }
    /**
     * Sets doId 2, which doAction does not act on, and the action button is not shown.
     */
    public void windowAction(MyWindow wind){
        doId = 2;
    }
    public void windowEndAction(MyWindow wind){
        doId = 0;
    }
    /**
     * Runs at most once per frame through shapeFlag. It leaves the corpse where the hero stood and
     * resets the hero through refresh. In room2, the view returns to room1 and the corpse is shown
     * for room 2 and then hidden, so switchRoom reveals it there later by its roomId.
     */
    public void shapeAction(){
        if(shapeFlag) {
            MainGame.instance.playSound(2);
            shapeFlag = false;
            corpse.setPos(hero.getX(), hero.getY());
            refresh();
            if(!room1.isShow) {
                room2.hide();
                room1.show();
                corpse.show(2);
                corpse.hide();
            } else {
                corpse.show(1);
            }
            // Pushes the corpse sideways in the hero's facing direction with force 150, plus a
            // small -1 on y.
            if(hero.isRight) corpse.myBody.applyForceToCenter(150, -1, true);
            else
                corpse.myBody.applyForceToCenter(-150, -1, true);

        }
    }
    public void shapeEndAction(){
    }
    public void doorAction(){
        if(hero.haveKey) openDoor();
    }
    /**
     * The sound plays only when the door was closed; open() runs in either case.
     */
    public void openDoor(){
        if(!door.isOpen) MainGame.instance.playSound(3);
        door.open();
    }
    public void doorEndAction(){
    }
    /**
     * Converts a y-down world point to screen coordinates by first flipping y, so world y becomes
     * WRLD_H minus y, then passing it through the game stage's transform.
     */
    public Vector2 toScr(float x, float y){
        Vector2 v = new Vector2(x, MyConst.WRLD_H - y);
        return gameStage.stageToScreenCoordinates(v);
    }
    /**
     * Maps a point from button-stage coordinates to game-stage coordinates by going through screen
     * space.
     */
    public Vector2 toStg(float x, float y){
        return gameStage.screenToStageCoordinates(buttonStage.stageToScreenCoordinates(new Vector2(x, y)));
    }
    /**
     * The level counts as won once the hero's center passes the stage width. For example, x 1250
     * with width 64 gives a center of 1282, which passes a width of 1280. refresh then moves the
     * hero back, so the next call sets finished false again.
     */
    public void isWin(){

        if(hero.getX() + hero.getWidth()/2 > gameStage.getWidth()){
            refresh();
            finished = true;
        }else  finished = false;
    }
}
