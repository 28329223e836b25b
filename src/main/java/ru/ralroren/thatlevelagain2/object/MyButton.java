/*
 * Draws a Scene2D button that can show a still image, a looping animation, a pressed image or a
 * blocked image. draw chooses the picture in this order: nothing when disabled, the blocked image
 * when blocked, then the animation if one was set, and otherwise the normal or pressed image. on
 * and off switch blocked and enable together. setPos places the button above another actor, using
 * the game world to convert coordinates.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ru.ralroren.thatlevelagain2.MainGame;

public class MyButton extends Actor {

    /**
     * Static, so it counts buttons built by either constructor across the whole program and is
     * never decremented.
     */
    public static int id = 0;

    public float  rotation,scale;
    public int value;
    private TextureRegion image,blockImg;
    private TextureRegion presImg;
    public boolean blocked;
    public boolean pressed;
    public boolean enable;
    private TextureRegion[] anim;
    public int cadr;
    private boolean haveAnim;
    /**
     * Draw calls each animation frame stays on screen.
     */
    int fps = 6;

    public MyButton(TextureRegion img){
        id ++;
        enable = true;
        this.image = img;
        scale = 1;
        rotation = 0;
        blocked = false;
        pressed = false;
        presImg = null;
        haveAnim = false;
        cadr = 0;
    }

    public MyButton(TextureRegion[] tr){
        id ++;
        enable = true;
        setAnim(tr);
        scale = 1;
        rotation = 0;
        blocked = false;
        pressed = false;
        presImg = null;
        haveAnim = true;
        cadr = 0;
    }

    /**
     * Also turns animation on, so a button built from a single image starts animating once this is
     * called.
     */
    public void setAnim(TextureRegion[] tr){anim = tr; haveAnim = true;}

    public void setImg(TextureRegion textur){
        this.image = textur;
    }

    public void setBlockImg(TextureRegion textur){
        this.blockImg = textur;
    }

    public void setPresImg(TextureRegion textur){
        this.presImg = textur;
    }

    public void setPos(Actor aim){
        // Uses the top center of the target actor, converted by the game world's toScr.
        Vector2 v = MainGame.instance.gameScreen.wrld.toScr(aim.getX()+aim.getWidth()/2,aim.getY()+aim.getHeight());
        // Centers the button horizontally over that point and lifts it by 20% of its own height.
        this.setPosition(v.x-this.getWidth()/2,v.y+this.getHeight()*0.2f);
    }

    public void on(){
        blocked = false;
        enable = true;
    }
    public void off(){
        blocked = true;
        enable = false;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        if(enable) {
            //Выставляем цвет отрисовки
            batch.setColor(this.getColor());
            if (blocked) {
                // Without a blocked image, a blocked button falls back to its normal image.
                if (blockImg == null)
                    batch.draw(image, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scale, scale, rotation);
                else
                    batch.draw(blockImg, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scale, scale, rotation);
            } else {
                if (haveAnim) {
                    cadr++;
                    // The counter wraps at fps times the frame count: 4 frames give cadr 0..23,
                    // and cadr/6 picks frames 0..3.
                    if (cadr >= fps * anim.length) cadr = 0;
                    batch.draw(anim[cadr / fps], getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scale, scale, rotation);
                } else {
                    // pressed only matters for buttons without animation, and presImg is null
                    // until setPresImg is called.
                    if (!pressed)
                        batch.draw(image, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scale, scale, rotation);
                    else
                        batch.draw(presImg, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scale, scale, rotation);
                }
            }
        }
    }

    /**
     * Replaces the normal image, the same as setImg.
     */
    public void setTexture(TextureRegion text){
        image = text;
    }

}
