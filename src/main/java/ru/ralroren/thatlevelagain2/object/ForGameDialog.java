/*
 * Shows a modal confirmation overlay on a scene2d Stage: a full-screen background, a centred text
 * line, and OK and No buttons. show adds the actors and pauses the game world through its paussed
 * flag, and hide removes them and unpauses it. Both buttons follow one press pattern: touchDown
 * claims the touch only when the button isn't blocked, exit cancels the press, and touchUp acts
 * only if the pointer never left. OK runs wrld.myAction(1) before hiding, whereas No just plays
 * the sound and hides.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class ForGameDialog {
    public boolean isShow=false;

    public Stage stage;
    public MyButton bOk;
    public MyButton bNo;
    public MyText txt1;
    public MyTexture bg;

    public ForGameDialog(Stage stg){
        stage=stg;
        bOk=new MyButton(AssetLoader.imgOk);
        bNo=new MyButton(AssetLoader.imgNo);
        txt1=new MyText(3);
        // Font scale grows with screen width against a 960 baseline, giving 0.75 at 960 and 1.5 at
        // 1920.
        txt1.setFontScale(MyConst.SCR_W/960*0.75f);

        bOk.setPresImg(AssetLoader.imgOk2);
        bOk.setSize(MyConst.DIALOG_B_W,MyConst.DIALOG_B_H);
        bOk.setPosition(MyConst.DIALOG_B_OK_X,MyConst.DIALOG_B_OK_Y);
        bNo.setPresImg(AssetLoader.imgNo2);
        bNo.setSize(MyConst.DIALOG_B_W,MyConst.DIALOG_B_H);
        bNo.setPosition(MyConst.DIALOG_B_NO_X,MyConst.DIALOG_B_NO_Y);

        bg=new MyTexture(AssetLoader.imgAllWhite);
        bg.setSize(MyConst.SCR_W,MyConst.SCR_H);
        bg.setPosition(0,0);

        txt1.setText("asd");
        txt1.isCenter=true;
        txt1.setPosition(MyConst.SCR_W/2,MyConst.SCR_H*0.9f);

        bOk.addListener(new ClickListener(){
            // Per-listener flag recording that the pointer left the button during the current
            // press.
            boolean exit;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean handled=false;
                // Returning false for a blocked button means scene2d never sends this listener the
                // matching touchUp.
                if(!bOk.blocked){
                    bOk.pressed=true;
                    exit=false;
                    handled=true;
                }
                return handled;
            }

            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                // Resets the pressed look and marks the press as cancelled, so dragging off and
                // releasing does nothing.
                bOk.pressed=false;
                exit=true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(isOver(bOk,x,y)&&!exit){
                    MainGame.instance.playSound(4);
                    // The action runs before hide, so it still sees the world paused.
                    MainGame.instance.gameScreen.wrld.myAction(1);
                    hide();
                }
            }
        });

        bNo.addListener(new ClickListener(){
            boolean exit;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean handled=false;
                if(!bNo.blocked){
                    bNo.pressed=true;
                    exit=false;
                    handled=true;
                }
                return handled;
            }

            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bNo.pressed=false;
                exit=true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(isOver(bNo,x,y)&&!exit){
                    MainGame.instance.playSound(4);
                    hide();
                }
            }
        });
    }

    /**
     * Actors are added in drawing order, so the background is drawn beneath the text and buttons.
     */
    public void show(){
        stage.addActor(bg);
        stage.addActor(txt1);
        stage.addActor(bOk);
        stage.addActor(bNo);
        isShow=true;
        MainGame.instance.gameScreen.wrld.paussed=true;
    }

    public void hide(){
        bg.remove();
        txt1.remove();
        bOk.remove();
        bNo.remove();
        isShow=false;
        MainGame.instance.gameScreen.wrld.paussed=false;
    }
}
