/*
 * Shows a scrollable level-selection grid: several pages of numbered level buttons are laid side
 * by side on one stage, separated by a gap, and the stage camera slides horizontally between them.
 * The arrow buttons and the swipe listener only set selectedPage and the camera target
 * camera_stop; each render call then moves the camera and the overlay buttons step by step through
 * moveToPage until nowPage catches up. Level buttons start the chosen level through MainGame, and
 * levelUpdate must be called after game.lastLevel changes so the locked state follows progress.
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
import ru.ralroren.thatlevelagain2.helper.MyClickListener;
import ru.ralroren.thatlevelagain2.helper.MyConst;
import ru.ralroren.thatlevelagain2.object.MyButton;
import ru.ralroren.thatlevelagain2.object.MyTextButton;

public class LevelScreen implements Screen{
    MainGame game;
    /**
     * Indexed as page, row, column; every cell is created in the constructor, so no entry is null
     * afterwards.
     */
    public MyTextButton[][][] bLevels;  // [page][y][x]


    /**
     * Page the camera is heading to; it differs from nowPage only while a scroll is in progress.
     */
    int selectedPage;
    /**
     * Page the camera last settled on; all arrow and swipe input computes the next target from
     * this value.
     */
    int nowPage;
    int levelX=4;
    int levelY=4;
    /**
     * camera_stop is the x the camera centre must reach for selectedPage: half a screen plus one
     * screen width and one gap per page.
     */
    float camera_x=0, camera_stop=0;
    int maxPage=3;
    Stage stage;
    /**
     * Total width of all pages with the gaps between them, used only to scale the background
     * parallax.
     */
    float allLength, transitionSpace = MyConst.TRANSITION_SPACE;
    MyButton bLeft, bRight, bMenu;
	ClickListener pageSwipeListener;

    String pass;

    public LevelScreen()
    {
        game = MainGame.instance;
        bLevels = new MyTextButton[maxPage+1][levelX][levelY];

        // Vertical offset that centres a picture with a 4:3 aspect ratio of the screen width
        // within SCR_H2.
        dy=-(MyConst.SCR_H2-MyConst.SCR_W/1.333f)/2;
        float letterboxY = (MyConst.SCR_H - MyConst.SCR_W/1.77777f)/2;
        stage = new Stage(new ScreenViewport(), game.batch);
        // The visible world becomes a 16:9 band of the screen width, and the camera is lowered by
        // half of the leftover height so that band sits vertically centred.
        stage.getViewport().setWorldHeight(MyConst.SCR_W/1.7777f);
        stage.getCamera().translate(0, -letterboxY, 0);
        // Leftover space after 4 buttons and 3 gaps in each direction, halved so the grid is
        // centred on its page.
        float gridMarginX = (MyConst.SCR_W - MyConst.B_LEVEL_W*levelX - MyConst.B_LEVEL_MARGIN_X*(levelX-1))/2f,
                gridMarginY = (stage.getHeight() - MyConst.B_LEVEL_H*levelY - MyConst.B_LEVEL_MARGIN_Y*(levelY-1))/2f;

        int levelNumber = 0;

        allLength = MyConst.SCR_W*(maxPage+1) + transitionSpace*maxPage;
        for (int page_i = 0; page_i <= maxPage ; page_i++)
        {
            for (int i = 0; i < levelY; i++) {
                for (int j = 0; j < levelX; j++) {
                    // Numbers run continuously across pages and rows, so page 1, row 2, column 3
                    // gets 16 + 8 + 3 + 1 = 28.
                    levelNumber++;
                    bLevels[page_i][i][j] =
                            new MyTextButton(AssetLoader.imgLevelsButton, levelNumber, true);
                    bLevels[page_i][i][j].setPresImg(AssetLoader.imgLevelsButton2);
                    bLevels[page_i][i][j].setBlockedImg(AssetLoader.imgLevelsButton3);
                    // Any level numbered above the highest one reached is shown locked; with
                    // lastLevel 5, levels 1 to 5 are open and 6 onward are locked.
                    if (levelNumber > game.lastLevel)
                        bLevels[page_i][i][j].blocked = true;
                    else
                        bLevels[page_i][i][j].blocked = false;
                    bLevels[page_i][i][j].alpha = 1f;
                    bLevels[page_i][i][j].setSize(MyConst.B_LEVEL_W, MyConst.B_LEVEL_H);
                    // Each page is shifted right by a full screen plus the transition gap, and
                    // rows are counted downward from the top of the stage.
                    bLevels[page_i][i][j].setPosition(gridMarginX + (MyConst.SCR_W + transitionSpace) * page_i +
                                    (MyConst.B_LEVEL_W + MyConst.B_LEVEL_MARGIN_X) * j,
                            stage.getHeight() - gridMarginY - MyConst.B_LEVEL_H -
                                    (MyConst.B_LEVEL_H + MyConst.B_LEVEL_MARGIN_Y) * i);

                    bLevels[page_i][i][j].addListener(new MyClickListener(page_i, i, j) {
                        boolean exit;
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            boolean consumed = false;
                            // A locked button returns false, so the stage does not route the rest
                            // of this touch to it and touchUp never fires.
                            if (bLevels[page][first][second].blocked == false)
                            {
                                exit = false;
                                bLevels[page][first][second].pressed = true;
                                consumed = true;
                            }
                            return consumed;
                        }

                        @Override
                        public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                            exit = true;
                            bLevels[page][first][second].pressed = false;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                            // The level starts only if the finger is released over the button and
                            // never left it during the press.
                            if (isOver(bLevels[page][first][second], x, y) && !exit) {
                                MainGame.instance.playSound(4);
                                game.currentLevel = bLevels[page][first][second].value;
                                game.showGameScreen();
                                bLevels[page][first][second].pressed = false;
                            }
                        }
                    });

                    stage.addActor(bLevels[page_i][i][j]);
                }
            // the first level is always available
            bLevels[0][0][0].blocked = false;
            }
        }
        bLeft = new MyButton(AssetLoader.imgLevelLeft);
        bLeft.setSize(MyConst.B_LEVEL_ARROW_W, MyConst.B_LEVEL_ARROW_H);
        bLeft.setPosition(MyConst.B_LEVEL_LEFT_X, MyConst.B_LEVEL_LEFT_Y);
        stage.addActor(bLeft);
        bRight = new MyButton(AssetLoader.imgLevelRight);
        bRight.setSize(MyConst.B_LEVEL_ARROW_W, MyConst.B_LEVEL_ARROW_H);
        bRight.setPosition(MyConst.B_LEVEL_RIGHT_X, MyConst.B_LEVEL_RIGHT_Y);
        stage.addActor(bRight);

        bMenu = new MyButton(AssetLoader.imgBack);
        bMenu.setPresImg(AssetLoader.imgBack2);
        bMenu.setSize(MyConst.B_LEVEL_MENU_W, MyConst.B_LEVEL_MENU_H);
        bMenu.setPosition(MyConst.B_LEVEL_MENU_X, MyConst.B_LEVEL_MENU_Y);
        stage.addActor(bMenu);
        bLeft.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean consumed = false;
                // At the first page the arrow switches itself off instead of moving; otherwise the
                // target is one page left of the settled page.
                if (bLeft.enable) {
                    if (selectedPage == 0) {
                        bLeft.enable = false;
                    } else {
                        MainGame.instance.playSound(4);
                        selectedPage = nowPage - 1;
                        // For page 1 this gives SCR_W/2 + SCR_W + transitionSpace, the centre of
                        // the second page.
                        camera_stop = MyConst.SCR_W/2f+MyConst.SCR_W*selectedPage+transitionSpace*selectedPage;
                        consumed = true;
                    }
                }
                    return consumed;
            }
        });
        bRight.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean consumed = false;
                if (bRight.enable)
                {
                    // Mirrors the left arrow: at the last page it disables itself, otherwise it
                    // aims one page right of the settled page.
                    if (selectedPage == maxPage)
                    {
                        bRight.enable = false;
                    }
                    else
                    {
                        selectedPage = nowPage + 1;
                        MainGame.instance.playSound(4);
                        camera_stop = MyConst.SCR_W/2f+MyConst.SCR_W*selectedPage+transitionSpace*selectedPage;
                        consumed = true;
                    }
                }
                return consumed;
            }
        });
        bMenu.addListener(new ClickListener()
        {
            boolean exit;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bMenu.pressed = true;
                exit = false;
                return true;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bMenu.pressed = false;
                exit = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bMenu, x, y) && !exit)
                {
                    bMenu.pressed = false;
                    // Leaving the screen resets it to the first page at once, moving the camera
                    // and overlay buttons directly without scrolling, so the next visit starts
                    // there.
                    camera_stop = MyConst.SCR_W/2f;
                    nowPage = 0;
                    selectedPage = nowPage;
                    stage.getCamera().position.x = camera_stop;
                    bRight.setPosition(MyConst.B_LEVEL_RIGHT_X+MyConst.SCR_W*nowPage, MyConst.B_LEVEL_RIGHT_Y);
                    bLeft.setPosition(MyConst.B_LEVEL_LEFT_X+MyConst.SCR_W*nowPage, MyConst.B_LEVEL_LEFT_Y);
                    bLeft.enable = false;
                    bRight.enable = true;
                    bMenu.setPosition(MyConst.B_LEVEL_MENU_X, MyConst.B_LEVEL_MENU_Y);
                    MainGame.instance.playSound(4);
                    // When the current game world exists and has id 35, control returns to the
                    // game screen and that world is told action 1; every other case goes to the
                    // menu.
                    if (MainGame.instance.gameScreen.wrld != null &&
                            MainGame.instance.gameScreen.wrld.id == 35)
                    {
                        game.setScreen(game.gameScreen);
						MainGame.instance.gameScreen.wrld.myAction(1);
                    }
                    else
                        game.showMenuScreen();
                }
            }
        });
		// swiping across the stage turns the page
		pageSwipeListener = new ClickListener()
		{
			float downX;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				boolean consumed;
				// Presses inside the side strips of width B_LEVEL_POINTER_WIDTH on the current
				// page are left to other actors, and only the rest start a swipe.
				if (x < MyConst.B_LEVEL_POINTER_WIDTH + (MyConst.SCR_W + transitionSpace) * nowPage ||
						x > MyConst.SCR_W - MyConst.B_LEVEL_POINTER_WIDTH + (MyConst.SCR_W + transitionSpace) * nowPage)
				{
					consumed = false;
				}
				else
				{
					downX = x;
					consumed = true;
				}

				return consumed;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Drags shorter than a fifth of the screen width are ignored, so a tap on a level
				// does not turn the page.
				if (Math.abs(downX-x) > MyConst.SCR_W/5f) {

					// Finger moving left means the next page, finger moving right the previous
					// one, guarded by the same arrow enable flags and page bounds as the buttons.
					if (downX > x) {
						if (bRight.enable)
						{
							if (selectedPage == maxPage) {
								bRight.enable = false;
							} else
							{
								selectedPage = nowPage + 1;
								camera_stop = MyConst.SCR_W/2f+MyConst.SCR_W*selectedPage+transitionSpace*selectedPage;
							}
						}
					} else {
						if (bLeft.enable) {
							if (selectedPage == 0) {
								bLeft.enable = false;
							}
							else
							{
								selectedPage = nowPage - 1;
								camera_stop = MyConst.SCR_W/2f+MyConst.SCR_W*selectedPage+transitionSpace*selectedPage;
							}
						}
					}
				}
			}
		};
		stage.addListener(pageSwipeListener);

    }
    /**
     * Recomputes the locked flags with the same numbering as the constructor, reading the current
     * game.lastLevel.
     */
    public void levelUpdate()
    {
        int levelNumber = 0;
        for (int page_i = 0; page_i <= maxPage ; page_i++) {
            for (int i = 0; i < levelX; i++) {
                for (int j = 0; j < levelY; j++) {
                    levelNumber++;
                    if (levelNumber > game.lastLevel)
                        bLevels[page_i][i][j].blocked = true;
                    else
                        bLevels[page_i][i][j].blocked = false;
                }
            }
        }

    }
    @Override
    public void show() {
        // Routes all touches to the stage, which dispatches them to the buttons and the swipe
        // listener.
        Gdx.input.setInputProcessor(stage);
    }
	private float dy;
    @Override
    public void render(float delta)
    {


        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Arrow availability is recomputed every frame from the settled page, which undoes any
        // disabling done by the input handlers once the page changes.
        if (nowPage == 0) {
            if (bLeft.enable) {
                bLeft.enable = false;
            }
        } else {
            if (!bLeft.enable) {
                bLeft.enable = true;
            }
        }

        if (nowPage == maxPage) {
            if (bRight.enable) {
                bRight.enable = false;
            }
        } else {
            if (!bRight.enable) {
                bRight.enable = true;
            }
        }

        // Scrolling advances only while the target and the settled page differ.
        if (selectedPage != nowPage)
            moveToPage(delta);

        MainGame.instance.batch.begin();
		MainGame.instance.batch.setColor(1,1,1,0.4f);
		// The background is twice the screen width and shifts left by up to one screen width as
		// the camera travels the whole strip, so it scrolls slower than the pages and stays 40%
		// transparent.
		MainGame.instance.batch.draw(AssetLoader.imgLevelBg, stage.getCamera().position.x - MyConst.SCR_W/2f
								- stage.getCamera().position.x/allLength*MyConst.SCR_W,
								-dy, MyConst.SCR_W*2f,
								MyConst.SCR_W/1.333f);
		MainGame.instance.batch.setColor(1,1,1,1);
        MainGame.instance.batch.end();
        // The stage is drawn after the background so the buttons appear on top.
        stage.act(delta);
        stage.draw();
	}
	
	/**
	 * Moves the camera PAGE_SPEED units per second toward camera_stop and carries the arrows and
	 * menu button along so they stay on screen.
	 */
	private void moveToPage(float delta) {
		if (selectedPage < nowPage) {
			// While still short of the target, step left; once a step has passed it, snap exactly
			// onto camera_stop and reposition the overlay buttons from the page index.
			if (stage.getCamera().position.x > camera_stop) {
				stage.getCamera().translate(-MyConst.PAGE_SPEED * delta, 0, 0);
                bLeft.setX(bLeft.getX()-MyConst.PAGE_SPEED * delta);
                bRight.setX(bRight.getX()-MyConst.PAGE_SPEED * delta);
                bMenu.setX(bMenu.getX()-MyConst.PAGE_SPEED * delta);
			} else if (stage.getCamera().position.x < camera_stop) {
				nowPage = selectedPage;
				stage.getCamera().translate(camera_stop-stage.getCamera().position.x, 0, 0);

				bLeft.setX(MyConst.B_LEVEL_LEFT_X+(MyConst.SCR_W + transitionSpace)*nowPage);
				bRight.setX(MyConst.B_LEVEL_RIGHT_X+(MyConst.SCR_W + transitionSpace)*nowPage);
				bMenu.setX(MyConst.B_LEVEL_MENU_X+(MyConst.SCR_W + transitionSpace)*nowPage);
			}else{
				// Landing exactly on the target only marks the page as reached.
				nowPage = selectedPage;
			}
		}

		if (selectedPage > nowPage) {
			// Same stepping and overshoot snapping as above, in the rightward direction.
			if (stage.getCamera().position.x < camera_stop) {
				stage.getCamera().translate(MyConst.PAGE_SPEED * delta, 0, 0);
                bLeft.setX(bLeft.getX()+MyConst.PAGE_SPEED * delta);
                bRight.setX(bRight.getX()+MyConst.PAGE_SPEED * delta);
                bMenu.setX(bMenu.getX()+MyConst.PAGE_SPEED * delta);
			} else if (stage.getCamera().position.x > camera_stop){
				nowPage = selectedPage;
				stage.getCamera().translate(-(stage.getCamera().position.x-camera_stop), 0, 0);

				bLeft.setX(MyConst.B_LEVEL_LEFT_X+(MyConst.SCR_W + transitionSpace)*nowPage);
				bRight.setX(MyConst.B_LEVEL_RIGHT_X+(MyConst.SCR_W + transitionSpace)*nowPage);
				bMenu.setX(MyConst.B_LEVEL_MENU_X+(MyConst.SCR_W + transitionSpace)*nowPage);
			}else{
				nowPage = selectedPage;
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
        // Disposes the stage's actors and listeners; the batch belongs to MainGame and is not
        // disposed here.
        stage.dispose();
    }
}
