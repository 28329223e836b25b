/*
 * Runs one level at a time on a Box2D world, drawing through two cameras and two scene2d stages
 * that share the game's batch, with on-screen controls, a toggleable keyboard and hint buttons.
 * The constructor builds the physics world, cameras, stages and controls; loadLevel then asks
 * WorldLoader for a MainWorld that reaches back into this screen through its public fields. render
 * clears the frame and advances that level. Once the level reports finished, render disposes it
 * and either loads the next level or returns to the menu after the last one. render calls
 * wrld.update unguarded, so loadLevel must run before the first frame.
 */
package ru.ralroren.thatlevelagain2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.Stack;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;
import ru.ralroren.thatlevelagain2.helper.MyContactListener;
import ru.ralroren.thatlevelagain2.object.Hero;
import ru.ralroren.thatlevelagain2.object.MyBackground;
import ru.ralroren.thatlevelagain2.object.MyButton;
import ru.ralroren.thatlevelagain2.object.MyKeyboard;
import ru.ralroren.thatlevelagain2.object.MyText;
import ru.ralroren.thatlevelagain2.object.MyTexture;
import ru.ralroren.thatlevelagain2.object.PauseMenu;
import ru.ralroren.thatlevelagain2.worlds.MainWorld;
import ru.ralroren.thatlevelagain2.worlds.WorldLoader;

public class GameScreen implements Screen {


	public int isLvl16 = 1;

	/**
	 * Read from preferences with a default of true when the screen is built, and read again on
	 * every show so later settings changes apply.
	 */
	public boolean soundOn = MainGame.instance.prefs.getBoolean("sound", true);

	public boolean musicOn = MainGame.instance.prefs.getBoolean("music", true);

	private boolean showWhite = false;

	/**
	 * Reset to 0 by finishLevel before each level change.
	 */
	float whiteCadr;

	public OrthogonalTiledMapRenderer mapRender;

	public TiledMap tileMap;

	public MainWorld wrld;

	public MyButton bLeft;
	
	public TiledMapTileLayer layer;
	
	public MyButton bRight;

	public MyButton bUp;

	public MyButton bPause;

	public MyButton bHelp;

	public MyButton noHelp;

	public MyButton okHint;

	public MyButton noHint;

	public MyButton bKeyboard;

	public MyBackground room1Fg;

	public MyText txt;
	
	public MyText txt2;

	public Hero hero;

	public MyKeyboard keyboard;

	public boolean isMoney = false;

	public boolean isHelp;

	public boolean lvl27;

	public PauseMenu pauseMenu;

	public Stack<Long> goLmas = new Stack<Long>();

	public Stack<Long> goRmas = new Stack<Long>();

	public MyContactListener mcl;
	public World world;
	/**
	 * Measured in world pixels; both cameras are shifted down by it, b2drCam after converting it
	 * to metres.
	 */
	public float letterboxY;
	public Box2DDebugRenderer b2dr;
	/**
	 * b2drCam works in Box2D metres (sizes divided by ppm) and tmCam in world pixels, but both
	 * have a width of WRLD_W and a height of WRLD_W / SCR_R before scaling, so they show the same
	 * area.
	 */
	public OrthographicCamera b2drCam, tmCam;

	public Stage gameStage;

	public Stage buttonStage;

	public MyTexture helpBg;
	public MyText helpText;
	public MyText helpText2;


	public GameScreen() {
		mcl = new MyContactListener(this);
		// Gravity acts only along y, and the true flag lets resting bodies sleep. The listener is
		// attached before any body exists, so it sees every contact.
		world = new World(new Vector2(0, MyConst.GRAVITY_POWER), true);
		world.setContactListener(mcl);
		// vertical offset that centers the world area on the screen
		letterboxY = (MyConst.WRLD_W / MyConst.SCR_W * (MyConst.SCR_H - MyConst.WRLD_H * (MyConst.SCR_W / MyConst.WRLD_W))) / 2;
		b2dr = new Box2DDebugRenderer();

		b2drCam = new OrthographicCamera();
		// A height of WRLD_W / SCR_R gives the camera the same aspect ratio as the screen.
		b2drCam.setToOrtho(false, MyConst.WRLD_W / MyConst.ppm, MyConst.WRLD_W / MyConst.SCR_R / MyConst.ppm);
		// The same letterboxY shift as tmCam, scaled to metres, keeps both cameras aligned
		// vertically.
		b2drCam.translate(0, -letterboxY / MyConst.ppm);
		b2drCam.update();

		tmCam = new OrthographicCamera();
		tmCam.setToOrtho(false, MyConst.WRLD_W, MyConst.WRLD_W / MyConst.SCR_R);
		tmCam.translate(0, -letterboxY);
		tmCam.update();

		gameStage = new Stage(new ScreenViewport(), MainGame.instance.batch);
		buttonStage = new Stage(new ScreenViewport(), MainGame.instance.batch);
		// The viewport keeps the world size, but the camera height is derived from the screen
		// ratio, so the visible area can be taller than WRLD_H; letterboxY is the offset that
		// centers it.
		gameStage.getViewport().setWorldWidth(MyConst.WRLD_W);
		gameStage.getViewport().setWorldHeight(MyConst.WRLD_H);
		gameStage.getCamera().viewportWidth = MyConst.WRLD_W;
		gameStage.getCamera().viewportHeight = MyConst.WRLD_W / MyConst.SCR_R;
		// Copying tmCam's position, letterbox shift included, makes stage actors line up with the
		// tile map and the debug bodies.
		gameStage.getCamera().position.x = tmCam.position.x;
		gameStage.getCamera().position.y = tmCam.position.y;
		gameStage.getCamera().update();

		// Must run after both stages exist, because the background is built on gameStage and the
		// controls are added to buttonStage.
		createStuffForWorld();
		helpBg = new MyTexture(AssetLoader.imgPauseAllGray);
		helpBg.setSize(MyConst.SCR_W, MyConst.SCR_H);
		helpBg.setPosition(0, 0);

		helpText = new MyText(5);
		helpText.setSize(1, 1);
		helpText.setPosition(MyConst.SCR_W / 2, MyConst.SCR_H * 0.65f);
		helpText.isCenter = true;
		// Scales the text with screen width against a reference width of 1480, so a 1480-wide
		// screen gives scale 1.
		helpText.setFontScale((MyConst.SCR_W / 1480));

		helpText2 = new MyText(5);
		helpText2.setSize(1, 1);
		helpText2.setPosition(MyConst.SCR_W / 2, MyConst.SCR_H * 0.8f);
		helpText2.isCenter = true;
		helpText2.setFontScale((MyConst.SCR_W / 1480));

		lvl27 = false;
		isHelp = true;
	}

	/**
	 * Creates the hero's dynamic body in the shared world and builds the controls. Only the arrow,
	 * keyboard, pause and help buttons are added to buttonStage here; noHelp, okHint and noHint
	 * are sized and placed but left off the stage.
	 */
	private void createStuffForWorld() {
		hero = new Hero(world);
		hero.setSize(MyConst.GAME_HERO_W, MyConst.GAME_HERO_H);
		hero.setPosition(MyConst.GAME_HERO_X, MyConst.GAME_HERO_Y);
		hero.createBody("hero", BodyDef.BodyType.DynamicBody);

		room1Fg = new MyBackground(AssetLoader.imgRoom1Fg, gameStage);
		bLeft = new MyButton(AssetLoader.imgLeft);
		bRight = new MyButton(AssetLoader.imgRight);
		bUp = new MyButton(AssetLoader.imgUp);
		bPause = new MyButton(AssetLoader.imgPause);
		bHelp = new MyButton(AssetLoader.imgHelp);
		noHelp = new MyButton(AssetLoader.imgNo);
		okHint = new MyButton(AssetLoader.imgOk);
		noHint = new MyButton(AssetLoader.imgNo);
		bLeft.setPosition(MyConst.B_LEFT_X, MyConst.B_LEFT_Y);
		bLeft.setSize(MyConst.B_POINTER_WIDTH, MyConst.B_POINTER_HEIGHT);
		bLeft.setPresImg(AssetLoader.imgLeft2);

		bRight.setPosition(MyConst.B_RIGHT_X, MyConst.B_RIGHT_Y);
		bRight.setSize(MyConst.B_POINTER_WIDTH, MyConst.B_POINTER_HEIGHT);
		bRight.setPresImg(AssetLoader.imgRight2);

		bUp.setPosition(MyConst.B_UP_X, MyConst.B_UP_Y);
		bUp.setSize(MyConst.B_POINTER_WIDTH * 1.3f, MyConst.B_POINTER_HEIGHT);
		bUp.setPresImg(AssetLoader.imgUp2);

		noHelp.setSize(MyConst.B_POINTER_WIDTH, MyConst.B_POINTER_WIDTH * 0.66f);
		noHelp.setPosition(MyConst.SCR_W / 2 - MyConst.B_POINTER_WIDTH / 2, MyConst.B_POINTER_WIDTH * 0.2f);
		noHelp.setPresImg(AssetLoader.imgNo2);

		noHint.setSize(MyConst.B_POINTER_WIDTH, MyConst.B_POINTER_WIDTH * 0.66f);
		// okHint ends B_POINTER_WIDTH / 3 left of centre and noHint starts the same distance right
		// of it. With a width of 120 and centre C, okHint spans C-160 to C-40 and noHint spans
		// C+40 to C+160.
		noHint.setPosition(MyConst.SCR_W / 2 + MyConst.B_POINTER_WIDTH / 3, MyConst.B_POINTER_WIDTH * 0.2f);
		noHint.setPresImg(AssetLoader.imgNo2);

		okHint.setSize(MyConst.B_POINTER_WIDTH, MyConst.B_POINTER_WIDTH * 0.66f);
		okHint.setPosition(MyConst.SCR_W / 2 - MyConst.B_POINTER_WIDTH - MyConst.B_POINTER_WIDTH / 3, MyConst.B_POINTER_WIDTH * 0.2f);
		okHint.setPresImg(AssetLoader.imgOk2);

		bPause.setPosition(MyConst.B_PAUSE_X, MyConst.B_PAUSE_Y);
		bPause.setSize(MyConst.B_PAUSE_W, MyConst.B_PAUSE_H);
		bPause.setPresImg(AssetLoader.imgPause2);

		bHelp.setPosition(MyConst.B_HELP_X, MyConst.B_HELP_Y);
		bHelp.setSize(MyConst.B_HELP_W, MyConst.B_HELP_H);
		bHelp.setPresImg(AssetLoader.imgHelp2);

		bKeyboard = new MyButton(AssetLoader.imgKeyboard);
		bKeyboard.setPosition(MyConst.B_KEYBOARD_X, MyConst.B_KEYBOARD_Y);
		bKeyboard.setSize(MyConst.B_KEYBOARD_W, MyConst.B_KEYBOARD_H);
		bKeyboard.setPresImg(AssetLoader.imgKeyboard2);

		buttonStage.addActor(bLeft);
		buttonStage.addActor(bRight);
		buttonStage.addActor(bUp);
		buttonStage.addActor(bKeyboard);
		buttonStage.addActor(bPause);
		buttonStage.addActor(bHelp);

		pauseMenu = new PauseMenu(this);

		// Must come after bKeyboard is created, since addKeyboard attaches its listener to that
		// button.
		addKeyboard();
		txt = new MyText(2);
		txt.setPosition(MyConst.GAME_TEXT_X, MyConst.GAME_TEXT_Y);
		txt.setFontScale(1);
		txt2 = new MyText(2);
		txt2.setPosition(256, MyConst.GAME_TEXT_Y);
		txt2.setFontScale(1);

        // Acts only on a full tap: touchDown claims the touch only when the button is not blocked,
        // and returning false there means touchUp never fires. exit marks the tap as cancelled if
        // the pointer slid off. On success it saves isHint as true, flushes preferences, removes
        // both hint buttons, calls actionResolver.showInt and then starts the level's help.
        okHint.addListener(new ClickListener() {

			boolean exit;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				boolean flagOut = false;
				if (!okHint.blocked) {
					okHint.pressed = true;
					exit = false;
					flagOut = true;
				}
				return flagOut;
			}
			
			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor){
				okHint.pressed = false;
				exit = true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isOver(okHint, x, y) && !exit) {
					MainGame.instance.prefs.putBoolean("isHint", true);
					MainGame.instance.prefs.flush();
					MainGame.instance.playSound(0);
					okHint.pressed = false;
					okHint.remove();
					noHint.remove();
					MainGame.instance.actionResolver.showInt();
					wrld.goHelp();
				}
			}
		});
		
		// Uses the same tap-and-cancel rules as okHint. It tells the level to skip help before
		// removing both buttons, and it writes no preference.
		noHint.addListener(new ClickListener() {
			
            boolean exit;
            @Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				boolean flagOut = false;
				if (!noHint.blocked) {
					noHint.pressed = true;
					exit = false;
					flagOut = true;
				}
                return flagOut;
            }

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor){
					noHint.pressed = false;
					exit = true;
			}

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isOver(noHint, x, y) && !exit) {
					MainGame.instance.playSound(0);
					noHint.pressed = false;
					wrld.noHelp();
					okHint.remove();
					noHint.remove();
				}
            }
        });

	}

	/**
	 * The keyboard spans the full screen width, with a height of 20% of that width, so 1280 gives
	 * 256. The toggle happens on touchDown rather than release. touchUp runs only after an
	 * accepted touchDown, and it always plays sound 4, resets the button and stops the hero.
	 */
	public void addKeyboard() {
		keyboard = new MyKeyboard();
		keyboard.setPosition(0, 0);
		keyboard.setSize(MyConst.SCR_W, MyConst.SCR_W * 0.2f);
		bKeyboard.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				boolean flagOut = true;
				if (bKeyboard.blocked) {
					flagOut = false;
				} else {
					bKeyboard.pressed = true;
					if (keyboard.isShow) {
						keyboard.hide();
					} else {
						keyboard.show(buttonStage);
					}

				}

				return flagOut;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				MainGame.instance.playSound(4);
				bKeyboard.scale = 1;
				bKeyboard.pressed = false;
				hero.stop();

			}
		});
	}

	/**
	 * Loads map/<fileName>.tmx into tileMap. On any failure it prints the path and exits the app
	 * instead of continuing with no map.
	 */
	public void loadBodyMap(String fileName) {
		try {
			tileMap = new TmxMapLoader().load("map/" + fileName + ".tmx");
		} catch (Exception e) {
			System.out.println("Cannot find file: map/" + fileName + ".tmx");
			Gdx.app.exit();
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		wrld.update(delta);
		// Checked after update so the frame that completes the level is fully processed before the
		// level is torn down.
		if (wrld.finished) {
			finishLevel();
		}

		// Debug bodies are drawn after the level, on top of whatever it rendered.
		if (MainGame.instance.b2d) {
			b2dr.render(world, b2drCam.combined);
		}
	}

	private void finishLevel() {
		whiteCadr = 0;
		// The old level is disposed before the next one loads, so wrld is already null when
		// loadLevel checks it.
		deleteWorld();
		// At the last level it goes to the menu; otherwise levelUp advances currentLevel and the
		// new value is loaded.
		if (MainGame.instance.currentLevel == MainGame.instance.max_level) {
			MainGame.instance.showMenuScreen();
		} else {
			MainGame.instance.levelUp();
			loadLevel(MainGame.instance.currentLevel);
		}
	}

	@Override
	public void show() {
		// Only buttonStage receives input, so gameStage actors get no touches through this
		// processor.
		Gdx.input.setInputProcessor(buttonStage);

        MainGame.instance.playMusic(1);
        soundOn = MainGame.instance.prefs.getBoolean("sound", true);

        musicOn = MainGame.instance.prefs.getBoolean("music", true);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// The level goes before the stages, which are disposed afterwards, then the physics world,
		// its debug renderer and a map loaded for bodies.
		deleteWorld();
		buttonStage.dispose();
		gameStage.dispose();
		world.dispose();
		b2dr.dispose();
		if (tileMap != null) tileMap.dispose();
	}

	public void loadLevel(int lvl) {

		if (wrld != null) {
			deleteWorld();
		}

		// Removing and re-adding moves bRight to the end of the stage's children. It is then drawn
		// last and hit-tested first, above anything the previous level added.
		bRight.remove();
		buttonStage.addActor(bRight);

		// lvl27 survives only when reloading level 27; every other level clears it.
		if (lvl != 27) {
			lvl27 = false;
		}
		wrld = WorldLoader.load(lvl, this);
		// isMoney is kept only when the new level's id is 48. A null level leaves it unchanged and
		// is only logged.
		if (wrld != null && wrld.id != 48) {
			isMoney = false;
		}
		if (wrld == null) {
			Gdx.app.log("error", "loadLevel(int lvl) - lvl error" + lvl);
		}
		// Runs even when loading failed, so the hero never carries speed from the previous level.
		hero.setSpeed(0, 0);
	}

	/**
	 * Clearing wrld after dispose makes repeated calls harmless, as finishLevel, loadLevel and
	 * dispose all call it.
	 */
	public void deleteWorld() {
		if (wrld != null) {
			wrld.dispose();
			wrld = null;
		}
	}

	/**
	 * Delegates to the current level and does nothing between levels.
	 */
	public void showHint() {
		if (wrld != null) {
			wrld.showHint();
		}
	}

	public void showSorry() {
		if (wrld != null) {
			wrld.showSorry();
		}
	}

	public void showPause() {
	}
}
