/*
 * Scene2d actor that draws either one static TextureRegion or a looping frame animation, with
 * extra offsets that shrink the drawn size and move the rotation origin. The frame counter
 * advances once per draw call rather than by elapsed time, so animation speed follows the render
 * rate. The overridden setPosition also copies the position into start_x and start_y.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyTexture extends Actor {
    private TextureRegion image;
    public float scale;
    public boolean enable;
    public float dw;
    public float dh;
    public float rotation;
    public float dx;
    public float dy;
    public float start_x;
    public float start_y;

    /**
     * cadr counts draw calls, and each frame of anim stays on screen for fps calls in a row.
     */
    private TextureRegion[] anim;
    private int cadr = 0;
    public int fps = 3;
    public boolean haveAnim = false;

    public void setTexture(TextureRegion img) {
        image = img;
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        start_x = x;
        start_y = y;
    }

    public MyTexture(TextureRegion img) {
        image = img;
        rotation = 0.0f;
        scale = 1.0f;
        dw = 0;
        dh = 0;
        dx = 0;
        dy = 0;
        enable = true;
    }

    public MyTexture(TextureRegion img, float x, float y, float w, float h, float r) {
        image = img;
        setRotation(r);
        scale = 1.0f;
        dw = 0;
        dh = 0;
        dx = 0;
        dy = 0;
        setSize(w, h);
        setPosition(x, y);
        start_x = x;
        start_y = y;
        enable = true;
    }

    /**
     * This constructor leaves image null, so drawing depends on haveAnim staying true.
     */
    public MyTexture(TextureRegion[] animation) {
        rotation = 0.0f;
        scale = 1.0f;
        dw = 0;
        dh = 0;
        dx = 0;
        dy = 0;
        setAnimation(animation);
        enable = true;
    }

    public void setAnimation(TextureRegion[] animation) {
        anim = animation;
        haveAnim = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (enable) {
            batch.setColor(getColor());
            // dy both raises the drawn y and cuts the drawn height, dx cuts the width, and dw and
            // dh move the rotation origin off the centre; rotation comes from the Actor's
            // getRotation, not from the public rotation field.
            if (!haveAnim)
                batch.draw(image, getX(), getY() + dy, getWidth() / 2f + dw, getHeight() / 2f + dh,
                        getWidth() - dx, getHeight() - dy, scale, scale, getRotation());
            else {
                // With fps 3 and 4 frames, cadr runs 1 to 11 and wraps to 0 at 12, so cadr / 3
                // stays within 0 to 3 and each frame holds for three calls; fps has to be at least
                // 1 for the division.
                cadr++;
                if (cadr >= fps * anim.length) cadr = 0;
                TextureRegion reg = anim[cadr / fps];
                batch.draw(reg, getX(), getY() + dy, getWidth() / 2f + dw, getHeight() / 2f + dh,
                        getWidth() - dx, getHeight() - dy, scale, scale, getRotation());
            }

            // Resets the batch tint to opaque white so this actor's colour does not carry into
            // later draws.
            batch.setColor(1, 1, 1, 1);
        }
    }
}
