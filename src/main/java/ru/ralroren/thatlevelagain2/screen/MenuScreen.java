/*
 * Builds and runs the main menu: a stage holds animated buttons laid out from MyConst, and each
 * button's listener enlarges it on press and, on a release over it, plays a sound and asks
 * MainGame to switch screens or open an external page. The stage camera is shifted so the layout
 * sits centred in a 16:9 band. render draws the background and a frame-cycled animation through
 * the shared batch, then the stage. A hidden actor counts taps in touchC, which every button press
 * zeroes; four taps set flagRun, and render then walks the running-girl actor left, fades it out
 * and puts it back.
 */
package ru.ralroren.thatlevelagain2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;
import ru.ralroren.thatlevelagain2.object.MyButton;
import ru.ralroren.thatlevelagain2.object.MyTexture;

public class MenuScreen implements Screen {
	public MyTexture hero,window;
	/**
	 * fps is how many render calls each menu animation image stays up, and cadr counts those
	 * calls. touchC counts taps on the hidden actor and is zeroed by every button press, so only
	 * taps with no press in between add up to four.
	 */
	int fps=6, touchC=0;
	int cadr=0;
	public MyButton bStart=new MyButton(AssetLoader.ruStartA);
	public MyButton bLevels=new MyButton(AssetLoader.ruLevelsA);
	public MyButton bOptions=new MyButton(AssetLoader.ruOptionsA);
	public MyButton bMoney=new MyButton(AssetLoader.moneyA);
    public MyButton bBonus=new MyButton(AssetLoader.bonusA);
    public MyButton bSTG=new MyButton(AssetLoader.stgA);
    public Stage stage;
	/**
	 * letterboxY is half the screen height left over above a 16:9 band. dy centres the 4:3
	 * background on a height of SCR_H2.
	 */
	float letterboxY, dy;
    public MyTexture runGirl, eEgg;
    /**
     * flagRun is true while the run animation plays, and gCadr counts its render calls from 0 to
     * 300.
     */
    boolean flagRun;
    int gCadr;
	
	public MenuScreen() {	
		// When lastLevel is above 1, the start button shows the continue image. In the non-Russian
		// branch all four images are then replaced with the plain-language set.
		if (MainGame.instance.lastLevel>1) bStart.setAnim(AssetLoader.ruContinueA);
        if (!MainGame.instance.isRus) {
            if (MainGame.instance.lastLevel > 1)
                bStart.setAnim(AssetLoader.continueA);
            else bStart.setAnim(AssetLoader.startA);
            bLevels.setAnim(AssetLoader.levelsA);
            bOptions.setAnim(AssetLoader.optionsA);
            bMoney.setAnim(AssetLoader.moneyA);
        }
		bStart.setSize(MyConst.B_START_WIDTH, MyConst.B_START_HEIGHT);
		bStart.setPosition(MyConst.B_START_X, MyConst.B_START_Y);
		bLevels.setSize(MyConst.B_MENU_LEVEL_WIDTH, MyConst.B_MENU_LEVEL_HEIGHT);
		bLevels.setPosition(MyConst.B_MENU_LEVEL_X, MyConst.B_MENU_LEVEL_Y);
		bOptions.setSize(MyConst.B_OPTIONS_WIDTH, MyConst.B_OPTIONS_HEIGHT);
		bOptions.setPosition(MyConst.B_OPTIONS_X, MyConst.B_OPTIONS_Y);
		bMoney.setSize(MyConst.B_MONEY_WIDTH, MyConst.B_MONEY_HEIGHT);
		bMoney.setPosition(MyConst.B_MONEY_X, MyConst.B_MONEY_Y);
        // bBonus is sized here and given a listener below, but it joins the stage only in show(),
        // and only when mode.isRemoved().
        bBonus.setSize(MyConst.B_MONEY_WIDTH, MyConst.B_MONEY_HEIGHT);
        bBonus.setPosition(MyConst.B_BONUS_X, MyConst.B_BONUS_Y);
        bSTG.setSize(MyConst.B_MONEY_WIDTH, MyConst.B_MONEY_HEIGHT);
        bSTG.setPosition(MyConst.B_STG_X, MyConst.B_STG_Y);
		// The stage draws with MainGame's batch, so render's own draws before stage.draw() go
		// through that same batch.
		stage = new Stage(new ScreenViewport(), MainGame.instance.batch);
        // For example, with SCR_W 1600 and SCR_H 1000 the world height is about 900 and letterboxY
        // is about 50. The camera then moves down 50, so the band is centred with 50 spare at the
        // top and at the bottom.
        stage.getViewport().setWorldHeight(MyConst.SCR_W/1.7777f);
        letterboxY=(MyConst.SCR_H-MyConst.SCR_W/1.77777f)/2;
        stage.getCamera().translate(0, -letterboxY, 0);
        // For example, with SCR_W 1600 and SCR_H2 900 the background is about 1200 tall and -dy is
        // about -150, so it is drawn 150 below the origin and cropped evenly.
        dy=-(MyConst.SCR_H2-MyConst.SCR_W/1.333f)/2;
		stage.addActor(bStart);
		stage.addActor(bLevels);
		stage.addActor(bOptions);
		stage.addActor(bMoney);
        stage.addActor(bSTG);
		// All the button listeners follow one pattern. touchDown enlarges the button and returns
		// true so this listener also gets touchUp. exit() restores the size and marks the press as
		// left. touchUp acts only if the pointer is still over the button and never left it, so a
		// drag that goes out and comes back in does nothing.
		bStart.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bStart.scale=1.2f;
                touchC=0;
                exit=false;
                return true;
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bStart.scale=1.0f;
                exit=true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if (isOver(bStart,x,y)&&!exit) {
                    // A currentLevel of 1 is taken as unset and replaced by lastLevel, so Start
                    // resumes at the furthest level reached. Any other chosen level is kept.
                    if (MainGame.instance.currentLevel==1)
                        MainGame.instance.currentLevel=MainGame.instance.lastLevel;
                    bStart.scale = 1.0f;
                    MainGame.instance.playSound(4);
                    MainGame.instance.showGameScreen();
                }
            }
        });
		bLevels.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bLevels.scale=1.2f;
                touchC=0;
                exit=false;
                return true;
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bLevels.scale=1.0f;
                exit=true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if (isOver(bLevels,x,y)&&!exit) {
                    bLevels.scale = 1.0f;
                    MainGame.instance.playSound(4);
                    MainGame.instance.showLevelScreen();
                }
            }

        });
	
		bOptions.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bOptions.scale=1.2f;
                touchC=0;
                exit=false;
                return true;
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bOptions.scale=1.0f;
                exit=true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if (isOver(bOptions,x,y)&&!exit) {
                    bOptions.scale = 1.0f;
                    MainGame.instance.playSound(4);
                    MainGame.instance.showOptionsScreen();
                }
            }
        });
		bMoney.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bMoney.scale=1.2f;
                exit=false;
                touchC=0;
                return true;
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bMoney.scale=1.0f;
                exit=true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if (isOver(bMoney,x,y)&&!exit) {
                    bMoney.scale = 1.0f;
                    // This flag is set on gameScreen before the money screen opens, so gameScreen
                    // must already exist.
                    MainGame.instance.gameScreen.isMoney = true;
                    MainGame.instance.playSound(4);
                    MainGame.instance.showMoneyScreen();
                }
            }
        });
        bSTG.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bSTG.scale=1.2f;
                exit=false;
                touchC=0;
                return true;
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bSTG.scale=1.0f;
                exit=true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if (isOver(bSTG,x,y)&&!exit) {
                    bSTG.scale = 1.0f;
                    MainGame.instance.playSound(4);
                    // Gdx.net hands the address to the platform to open outside the game, and the
                    // menu stays the current screen.
                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=org.example.swipetogo");
                }
            }
        });
        bBonus.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bBonus.scale=1.2f;
                exit=false;
                touchC=0;
                return true;
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bBonus.scale=1.0f;
                exit=true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if (isOver(bBonus,x,y)&&!exit) {
                    bBonus.scale = 1.0f;
                    MainGame.instance.playSound(4);
                    MainGame.instance.showBonusScreen();
                }
            }
        });
        runGirl=new MyTexture(AssetLoader.girlRun);
        // The girl is SCR_W/18 wide and 1.5 times that tall. She starts at x = SCR_W, just past
        // the right edge, so she is out of view until she runs.
        runGirl.setSize(MyConst.SCR_W/18,(MyConst.SCR_W/18)*1.5f );
        runGirl.setPosition(MyConst.SCR_W, MyConst.SCR_H2*0.22f);
        runGirl.fps=7;
        eEgg=new MyTexture(AssetLoader.imgLaser);
        eEgg.enable=false;
        eEgg.setSize(MyConst.SCR_W*0.5f, MyConst.SCR_H2*0.4f);
        eEgg.setPosition(MyConst.SCR_W-eEgg.getWidth(), MyConst.SCR_H2*0.25f);
        stage.addActor(eEgg);
        stage.addActor(runGirl);
        // four taps on the hidden area start the running girl
        eEgg.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true is what makes the stage deliver the matching touchUp to this
                // listener.
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Taps made while the girl is already running are ignored. On the fourth counted
                // tap, gCadr is zeroed before flagRun is set so the run starts from its first
                // frame.
                if (!flagRun){
                    touchC++;
                    if (touchC>=4){
                        gCadr=0;
                        flagRun=true;
                        touchC=0;
                    }
                }
            }

        });
        // Each new menu starts with the animation idle.
        flagRun=false;
        gCadr=0;
	}
		
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);		
		// Music is started only when it is not already playing, so coming back from another screen
		// does not restart it.
		if (!AssetLoader.mMenu.isPlaying()) MainGame.instance.playMusic(0);	
		// This check is repeated here because lastLevel may have grown since the constructor ran.
		if (MainGame.instance.lastLevel>1){
            if (MainGame.instance.isRus)
                bStart.setAnim(AssetLoader.ruContinueA);
			else bStart.setAnim(AssetLoader.continueA);
        }
        // Stage.addActor first removes an actor from its current parent, so calling show() again
        // does not add the bonus button twice.
        if (MainGame.instance.mode.isRemoved()) stage.addActor(bBonus);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
		// cadr wraps at fps times the frame count. With fps 6 and 4 images it runs from 0 to 23,
		// and cadr/fps picks image 0 to 3, each held for 6 calls.
		cadr++;
		if (cadr>=fps*AssetLoader.aMenu.length) cadr=0;
		MainGame.instance.batch.begin();
		// Drawn at -dy before the stage, with the projection that the shared batch keeps from the
		// last stage.draw(): the stage camera's, shifted by letterboxY, so the background is centred
		// on the 16:9 band as the buttons are.
		MainGame.instance.batch.draw(AssetLoader.imgMenuBg, 0, -dy, MyConst.SCR_W, MyConst.SCR_W/1.333f);
		MainGame.instance.batch.draw(AssetLoader.aMenu[cadr/fps], 0, -dy, MyConst.SCR_W, MyConst.SCR_W/1.333f);
		MainGame.instance.batch.end();
        stage.act(delta);
		stage.draw();
        //play littleGirl
        if (flagRun){
            // The girl moves by frame, not by delta. With SCR_W 1400 she moves 2 units left on
            // each render call.
            runGirl.setX(runGirl.getX()-(MyConst.SCR_W/700));
            gCadr++;
            // For calls 201 to 300 her alpha is (300 - gCadr) / 100. At 250 it is 0.5, and at 300
            // it is 0, when she is reset to her start position, made opaque again and the tap
            // count is cleared.
            if (gCadr>200){
                runGirl.setColor(1,1,1,(300-gCadr)/100f);
                if (gCadr==300){
                    flagRun=false;
                    gCadr=0;
                    runGirl.setPosition(MyConst.SCR_W, MyConst.SCR_H2*0.22f);
                    runGirl.setColor(1,1,1,1);
                    touchC=0;
                }
            }
        }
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
        // The stage was given MainGame's batch, so disposing the stage leaves that batch alive.
        stage.dispose();
	}
	
}
