/*
 * A scene2d actor that draws a string with one of the fonts held by AssetLoader, optionally
 * centred on its position, and only while enable is set.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import ru.ralroren.thatlevelagain2.helper.AssetLoader;

public class MyText extends Actor {
    public BitmapFont font;
    public String value;
    public int numValue;

    public float alpha;
    public boolean isCenter;

    public boolean enable;

    public MyText() {
        alpha = 1;
        font = new BitmapFont();
        font.setColor(0.5f, 0.4f, 0f, 1f);
        isCenter = false;
        value = "";
        font.dispose();
        font = AssetLoader.font1;
        numValue = 0;
        enable = true;
    }

    public MyText(String text) {
        alpha = 1;
        font = new BitmapFont();
        font.setColor(0.5f, 0.4f, 0f, 1f);
        isCenter = false;
        value = text;
        font.dispose();
        font = AssetLoader.font2;
        numValue = 0;
        enable = true;
    }

    /**
     * fontId 3 to 6 pick specific fonts; any other value falls back to font2.
     */
    public MyText(int fontId) {
        alpha = 1;
        font = new BitmapFont();
        font.setColor(0.5f, 0.4f, 0f, 1f);
        isCenter = false;
        value = "";
        font.dispose();
        if (fontId == 3) font = AssetLoader.fLvl30;
        else if (fontId == 4) font = AssetLoader.font4;
        else if (fontId == 5) font = AssetLoader.font5;
        else if (fontId == 6) font = AssetLoader.fontW2;
        else font = AssetLoader.font2;
        numValue = 0;
        enable = true;
    }

    public void setText(String textField) {
        value = textField;
    }

    public void setFontScale(float f) {
        // Zero or negative scales fall back to 1. The font object may be shared with other actors
        // given the same AssetLoader font, so they are rescaled too.
        if (f <= 0) f = 1;
        font.getData().setScale(f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (enable) {
            // The actor's colour is applied on every draw because the font may be shared and
            // recoloured by other users.
            font.setColor(getColor());
            // A target width of 0 with Align.center centres the text horizontally on x.
            if (isCenter) font.draw(batch, value, getX(), getY(), 0, Align.center, false);
            else font.draw(batch, value, getX(), getY());
        }
    }
}
