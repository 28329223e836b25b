/*
 * Draws a full-width background image that covers the visible screen area around the world. The
 * constructor sizes the actor to the world width and to the height the screen's aspect ratio gives
 * at that width, centers it vertically on the world, and works out how much of the image height to
 * cut away. add puts it on the stage and dispose only drops the stage reference.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import ru.ralroren.thatlevelagain2.helper.MyConst;

public class MyBackground extends Actor {

    public Stage stage;
    private Texture image;
    public float scale,rotation;
    public float dy;
    public boolean enable;

    public MyBackground(Texture img, Stage stage){
        super();
        this.stage = stage;
        image = img;
        rotation = 0;
        scale = 1;
        setX(0);
        setWidth(MyConst.WRLD_W);
        // H is the screen height scaled to world units: with SCR_W 1080, SCR_H 1920 and WRLD_W 540
        // the factor is 2 and H is 960.
        float H = MyConst.SCR_H/(MyConst.SCR_W/MyConst.WRLD_W);
        // Centers the taller background on the world, e.g. H 960 and WRLD_H 800 give y = -80.
        setY(-(H-MyConst.WRLD_H)/2);
        setHeight(H);
        float w = img.getWidth();
        float h = img.getHeight();
        float wid = w/MyConst.SCR_R;
        // dy is the fraction cut from each of the top and bottom: h 2400 and wid 1920 give dy =
        // 480/2400/2 = 0.1.
        dy = (h-wid)/h/2;
        enable = true;
    }

    public void add(){stage.addActor(this);}

    @Override
    public void draw(Batch batch, float alpha) {
        if(enable){
        //Выставляем цвет отрисовки
        batch.setColor(this.getColor());
        // Samples texture v from dy to 1-dy, so only the middle band of the image is stretched
        // over the actor.
        batch.draw(image, getX(),getY(),getWidth(),getHeight(),0,1-dy,1,dy);
        }
    }

    public void dispose(){
        stage = null;
    }
}
