/*
 * Scene2d actor that draws a button image with a text label on top, picking the normal, pressed or
 * blocked image from the public pressed and blocked flags. The int constructor labels the button
 * with the number as text and uses AssetLoader.font1, and the String constructor uses
 * AssetLoader.font3 at a smaller scale. Only the normal image comes from a constructor. The
 * pressed and blocked images have to be set through setPresImg and setBlockedImg before draw
 * reaches those states.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;

public class MyTextButton extends Actor {
    private TextureRegion image;
    private TextureRegion touchImg;
    private TextureRegion blockedImg;
    public boolean pressed = false;
    public boolean enable = true;

    public float scale;
    public float rotation;
    public BitmapFont font;
    public boolean isCentre;
    public String text;
    public int value;
    public boolean blocked;
    public float alpha;

    public MyTextButton(TextureRegion img, int num, boolean centr) {
        image = img;
        isCentre = centr;
        value = num;
        text = String.valueOf(value);
        scale = 1.0f;
        rotation = 0;
        blocked = false;
        font = new BitmapFont(); //use default font
        // set text color
        font.setColor(0.5f, 0.4f, 0.0f, 1f);
        font.dispose();
        font = AssetLoader.font1;
        // The scale is set on the shared AssetLoader font, so it changes that font for every other
        // user as well; with SCR_W at 1920 the scale would be 2.
        font.getData().setScale(MyConst.SCR_W / 960f);
        alpha = 1.0f;
    }

    public MyTextButton(TextureRegion img, String set_text, boolean centr) {
        image = img;
        isCentre = centr;
        text = set_text;
        scale = 1.0f;
        rotation = 0;
        blocked = false;
        font = new BitmapFont(); //use default font
        // set text color
        font.setColor(0.5f, 0.4f, 0.0f, 1f );
        font.dispose();
        font = AssetLoader.font3;
        // Same shared-font scaling with a larger divisor, so text reaches scale 1 only when SCR_W
        // is 1460.
        font.getData().setScale(MyConst.SCR_W / 1460f);
        alpha = 1.0f;
    }

    public void setPresImg(TextureRegion img) {
        touchImg = img;
    }

    public void setBlockedImg(TextureRegion img) {
        blockedImg = img;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // A disabled button draws nothing at all, neither image nor label.
        if (enable && text != "") {
            batch.setColor(getColor());
            batch.setColor(1, 1, 1, alpha); // это чтобы нажатый элемент не оставался тусклым под другими

            // Blocked takes priority over pressed: a blocked button shows blockedImg even while
            // pressed is true, and each image scales and rotates about the button's centre.
            if (!blocked) {
                if (pressed) {
                    batch.draw(touchImg, getX(), getY(), getWidth() / 2f, getHeight() / 2f, getWidth(), getHeight(),
                            scale, scale, rotation);
                } else
                    batch.draw(image, getX(), getY(), getWidth() / 2f, getHeight() / 2f, getWidth(), getHeight(), scale,
                            scale, rotation);
            } else {
                batch.draw(blockedImg, getX(), getY(), getWidth() / 2f, getHeight() / 2f, getWidth(), getHeight(),
                        scale, scale, rotation);
            }
            // A centred label is anchored at the horizontal middle and three quarters of the way
            // up the button; a target width of 0 with Align.center centres the text on that x.
            // Otherwise the label starts at the button's lower-left corner.
            if (isCentre) {
                font.draw(batch, text, getX() + getWidth() / 2f, getY() + getHeight() * 0.75f,
                        0, Align.center, false);
            } else
                font.draw(batch, text, getX(), getY());

            // - the y position passed to BitmapFont is the top of the text area
            // - but the BitmapFont will draw the text baseline from that position
        }
    }
}
