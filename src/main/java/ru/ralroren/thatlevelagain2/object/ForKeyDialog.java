/*
 * Shows a modal agreement dialog: scrollable text, an acceptance checkbox with a label, OK and No
 * buttons, and a draggable thumb (bRun) on a vertical track (line). OK stays blocked until the
 * checkbox is ticked. Dragging the thumb from the top of its range to the bottom raises txt1
 * proportionally by up to SCR_W. OK calls wrld.myAction(1) and hides the dialog, and No only hides
 * it. show and hide pause and unpause the world, and the label's language follows
 * MainGame.instance.isRus.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class ForKeyDialog {
    public boolean isShow=false;

    Stage stage;
    /**
     * Checkbox state, kept in step with bOk.blocked; neither is reset by show or hide, so a ticked
     * box stays ticked the next time the dialog opens.
     */
    boolean check;
    public MyButton bOk;
    public MyButton bNo;
    public MyButton bCheck;
    public MyText txt1;
    public MyText txt2;
    public MyTexture bg;
    public MyTexture bg2;

    public MyTexture line;
    public MyTexture bRun;
    /**
     * Bounds on the thumb's y that keep its centre between 0.3 and 0.9 of the screen height,
     * matching the track, which runs from 0.3·SCR_H with a height of 0.6·SCR_H.
     */
    float topRun,botRun;
    public ForKeyDialog(Stage stg){
        stage=stg;
        check=false;
        bOk=new MyButton(AssetLoader.imgOk);
        bNo=new MyButton(AssetLoader.imgNo);
        bCheck=new MyButton(AssetLoader.imgCheckOff);
        txt1=new MyText(3);
        txt1.setFontScale(MyConst.SCR_W/960*0.75f);
        txt2=new MyText(3);
        txt2.setFontScale(MyConst.SCR_W/960*0.75f);

        bOk.setPresImg(AssetLoader.imgOk2);
        bOk.setBlockImg(AssetLoader.imgOk3);
        bOk.setSize(MyConst.DIALOG_B_W,MyConst.DIALOG_B_H);
        bOk.setPosition(MyConst.DIALOG_B_OK_X,MyConst.DIALOG_B_OK_Y);
        bNo.setPresImg(AssetLoader.imgNo2);
        bNo.setSize(MyConst.DIALOG_B_W,MyConst.DIALOG_B_H);
        bNo.setPosition(MyConst.DIALOG_B_NO_X,MyConst.DIALOG_B_NO_Y);
        bCheck.setSize(MyConst.DIALOG_CHECK_W,MyConst.DIALOG_CHECK_W);
        bCheck.setPosition(MyConst.DIALOG_CHECK_W*2, MyConst.DIALOG_CHECK_Y);

        bg=new MyTexture(AssetLoader.imgAllWhite);
        bg.setSize(MyConst.SCR_W,MyConst.SCR_H);
        bg.setPosition(0,0);

        bg2=new MyTexture(AssetLoader.imgWhite);
        // A white strip over the lower SCR_H/2.7 of the screen; show adds it after txt1, so
        // scrolled text disappears behind it instead of overlapping the buttons.
        bg2.setSize(MyConst.SCR_W,MyConst.SCR_H/2.7f);
        bg2.setPosition(0,0);

        line=new MyTexture(AssetLoader.imgWhite);
        line.setColor(0.3f,0.3f,0.3f,1);
        line.setSize(MyConst.SCR_W/70,MyConst.SCR_H*0.6f);
        line.setPosition(MyConst.SCR_W*0.936f,MyConst.SCR_H*0.3f);

        bRun=new MyTexture(AssetLoader.imgRunButton);
        bRun.setSize(MyConst.SCR_W/15,MyConst.SCR_W/15);
        topRun=MyConst.SCR_H*0.9f-bRun.getHeight()/2;
        botRun=MyConst.SCR_H*0.3f-bRun.getHeight()/2;
        // Declared final so the drag listener can capture it; with SCR_W 960 and SCR_H 540 the
        // thumb is 64 px, topRun is 454, botRun is 130 and lengthRun is 324.
        final float lengthRun=topRun-botRun;
        bRun.setPosition(MyConst.SCR_W*0.91f,topRun);

        txt1.setText("");
        txt1.isCenter=true;
        final float txtY=MyConst.SCR_H*0.9f;
        // Total distance the text travels over a full drag, equal to the screen width.
        final float txtH=MyConst.SCR_W;
        txt1.setPosition(MyConst.SCR_W/2,txtY);
        if(MainGame.instance.isRus)
            txt2.setText("Я прочитал и согласен");
        else
            txt2.setText("I’ve read and accept");
        txt2.isCenter=false;
        txt2.setPosition(MyConst.DIALOG_CHECK_W*5,MyConst.DIALOG_CHECK_Y+MyConst.DIALOG_CHECK_W);

        // OK starts blocked, and only the checkbox listener unblocks it.
        bOk.blocked=true;
        bOk.addListener(new ClickListener(){
            boolean exit;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean handled=false;
                if(!bOk.blocked){
                    bOk.pressed=true;
                    exit=false;
                    handled=true;
                }
                return handled;
            }

            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                bOk.pressed=false;
                exit=true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(isOver(bOk,x,y)&&!exit){
                    MainGame.instance.playSound(4);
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

        bCheck.addListener(new ClickListener(){
            boolean exit;
            // The checkbox toggles on touchDown rather than on release.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean handled=false;
                if(!bCheck.blocked){
                    // The image is switched from the old value of check, so it shows the new state
                    // after the flip below.
                    if(check)
                        bCheck.setImg(AssetLoader.imgCheckOff);
                    else
                        bCheck.setImg(AssetLoader.imgCheckOn);
                    check=!check;
                    MainGame.instance.playSound(4);
                    bOk.blocked=!check;
                    handled=true;
                }
                return handled;
            }
        });

        bRun.addListener(new ClickListener(){
            float yy;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Claiming every touch makes scene2d deliver the following touchDragged events to
                // this listener.
                return true;
            }
            public void touchDragged (InputEvent event, float x, float y, int pointer) {
                // y is local to bRun, so adding bRun.getY() gives stage y, and subtracting half
                // the height centres the thumb on the finger.
                yy=y-bRun.getHeight()/2+bRun.getY();
                // Out-of-range drags are ignored rather than clamped, so the thumb stays at its
                // last valid position.
                if(yy>topRun||yy<botRun) return;
                bRun.setY(yy);
                // The text rises in proportion to the thumb's drop; with the numbers above, a
                // thumb at 292 puts txt1 at 486 + 960·162/324 = 966.
                txt1.setY(txtY+txtH*(topRun-bRun.getY())/lengthRun);

            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });

    }

    /**
     * The order of adding sets drawing order: background, then text, then the masking strip, then
     * the controls and label on top.
     */
    public void show(){
        stage.addActor(bg);
        stage.addActor(txt1);
        stage.addActor(bg2);
        stage.addActor(bOk);
        stage.addActor(bNo);
        stage.addActor(line);
        stage.addActor(bRun);
        stage.addActor(bCheck);
        stage.addActor(txt2);
        MainGame.instance.gameScreen.wrld.paussed=true;
        isShow=true;
    }

    public void hide(){
        bg.remove();
        txt2.remove();
        bg.remove();
        bg2.remove();
        bOk.remove();
        bNo.remove();
        bCheck.remove();
        txt1.remove();
        line.remove();
        bRun.remove();
        MainGame.instance.gameScreen.wrld.paussed=false;
        isShow=false;
    }
}
