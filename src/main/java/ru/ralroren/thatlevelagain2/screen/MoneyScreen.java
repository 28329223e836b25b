/*
 * Shows the remove-ads offer: a stage in the same letterboxed 16:9 band as the menu holds a back
 * button, a purchase button and a centred line of text, drawn over a background through the shared
 * batch. The back button returns to the menu, and the purchase button hands off to
 * actionResolver.removeAds(). Both buttons show their press with a pressed flag rather than by
 * scaling, and the flag is cleared when the pointer leaves. show() points input at the stage and
 * rewrites the text for the current language.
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
import ru.ralroren.thatlevelagain2.object.MyText;

public class MoneyScreen implements Screen {
	/**
	 * The stage is created as a field, so MainGame.instance.batch must already exist when this
	 * screen is constructed.
	 */
	public Stage stage=new Stage(new ScreenViewport(), MainGame.instance.batch);
    float	letterboxY, dy;

    public MyButton bMenu, bPay;
    public MyText text;
    	
	public MoneyScreen() {
        // The band is set up the same way as in the menu: the world height is SCR_W/1.7777 and the
        // camera moves down by half the spare screen height.
        stage.getViewport().setWorldHeight(MyConst.SCR_W/1.7777f);
        letterboxY=(MyConst.SCR_H-MyConst.SCR_W/1.77777f)/2;
        stage.getCamera().translate(0, -letterboxY, 0);
        dy=-(MyConst.SCR_H2-MyConst.SCR_W/1.333f)/2;
        bMenu=new MyButton(AssetLoader.imgBack);
        bMenu.setPresImg(AssetLoader.imgBack2);
        bMenu.setSize(MyConst.B_LEVEL_MENU_W, MyConst.B_LEVEL_MENU_H);
        bMenu.setPosition(MyConst.B_LEVEL_MENU_X, MyConst.B_LEVEL_MENU_Y);
        stage.addActor(bMenu);
        bPay=new MyButton(AssetLoader.imgLink);
        bPay.setPresImg(AssetLoader.imgLink2);
        // The purchase button reuses the size and position constants of the options screen's rate
        // button.
        bPay.setSize(MyConst.B_OPT_RATE_WIDTH, MyConst.B_OPT_RATE_HEIGHT);
        bPay.setPosition(MyConst.B_OPT_RATE_X, MyConst.B_OPT_RATE_Y);
        // touchUp fires only if the pointer is still over the button and never left it during the
        // press. exit() clears both the pressed image and the chance to fire.
        bMenu.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bMenu.pressed=true;
                exit=false;
                return true;
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bMenu.pressed=false;
                exit=true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bMenu,x,y)&&!exit){
                    bMenu.pressed=false;
                    MainGame.instance.playSound(4);
                    MainGame.instance.showMenuScreen();
                }
            }
        });
        bPay.addListener(new ClickListener() {
            boolean exit;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bPay.pressed=true;
                exit=false;
                return true;
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bPay.pressed=false;
                exit=true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isOver(bPay,x,y)&&!exit){
                    MainGame.instance.playSound(4);
                    bPay.pressed=false;
                    // This screen only starts the purchase. It does not look at the result or
                    // change itself afterwards.
                    MainGame.instance.actionResolver.removeAds();
                }
            }
        });
        text=new MyText(4);
        text.setSize(100, 100);
        text.isCenter=true;
        text.setPosition(MyConst.SCR_W/2, MyConst.SCR_H*0.8f);
        // The text and price come from the isRus flag. show() sets them again, so a language
        // change made after construction is picked up.
        if (MainGame.instance.isRus) text.setText("Убрать рекламу + небольшой бонус\n100 руб");
        else text.setText("Remove ads + small bonus\n2 dollars");
        // The font scale follows the screen width: 1.0 at SCR_W 1560 and 2.0 at 3120.
        text.font.getData().setScale(MyConst.SCR_W/1560);
        stage.addActor(text);
        // The purchase button is added after the text, so it is drawn above the text and gets
        // touches first where they overlap.
        stage.addActor(bPay);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		MainGame.instance.batch.begin();
		// The background is drawn with the projection the shared batch still holds, at -dy, before
		// the stage, so the buttons appear on top of it.
		MainGame.instance.batch.draw(AssetLoader.imgOptionsBg,0,-dy,MyConst.SCR_W, MyConst.SCR_W/1.333f);
		MainGame.instance.batch.end();
        stage.act(delta);
		stage.draw();
	}
		
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);		
		// The null check on wrld lets this screen open before any game world has been loaded.
		if (MainGame.instance.gameScreen.wrld!=null&&MainGame.instance.gameScreen.wrld.id==48) MainGame.instance.playSound(3);
        if (MainGame.instance.isRus) text.setText("Убрать рекламу + небольшой бонус\n100 руб");
        else text.setText("Remove ads + small bonus\n2 dollars");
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
        // Disposing the stage frees its own resources, but the shared batch it was given is left
        // for MainGame.
        stage.dispose();
	}

}
