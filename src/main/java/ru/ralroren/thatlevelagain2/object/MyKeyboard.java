/*
 * Builds an on-screen keyboard of 40 text buttons in a grid 10 keys wide, labelled with Russian or
 * English letters, and forwards each key press and release to the game world. show and hide add or
 * remove the background actor and all buttons on a stage together. Each press calls touchIt with
 * the key's character, which sets the centred preview text. Each release plays a sound and calls
 * touchIt with the character prefixed by "q", which clears the preview. touchIt passes both
 * strings on to the world's keyboardAction.
 */
package ru.ralroren.thatlevelagain2.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.AssetLoader;
import ru.ralroren.thatlevelagain2.helper.MyConst;
import ru.ralroren.thatlevelagain2.helper.MyKeyboardListener;

public class MyKeyboard extends Actor {
    /**
     * Starts from the game-wide language flag. switchLang flips only this copy, which decides the
     * labels, while the listeners read MainGame.instance.isRus.
     */
    public boolean isRus = MainGame.instance.isRus; //RUS or ENG
    public boolean isShow = false;

    private MyTextButton[] enBut = new MyTextButton[40]; //размер клавиатуры

    private boolean enable = true;
    private boolean hide = true;

    public float scale = 1f;
    private float rotation = 0;

    /**
     * Both alphabets hold 40 characters indexed by key slot. The English one ends in four spaces,
     * so slots 36 to 39 get blank labels but their listeners still send a space.
     */
    private String engABC = "1234567890QWERTYUIOPASDFGHJKLZXCVBNM    ";//размер клавиатуры
    private String rusABC = "1234567890ЙЦУКЕНГШЩЗФЫВАПРОЛДЖЯЧСМИТЬБЮХ";//размер клавиатуры
    public String text = "";

    private TextureRegion bg = AssetLoader.imgKbBg;

    public BitmapFont font;

    public MyKeyboard() {
        // Each key is a tenth of the screen wide and half as tall; with SCR_W 800 that gives keys
        // of 80 by 40.
        float bw = MyConst.SCR_W / 10;//размер клавиатуры
        float bh = bw / 2;
        for (int i = 0; i < 40; i++) { //размер клавиатуры
            if (isRus) {
                enBut[i] = new MyTextButton(AssetLoader.imgKbKey, String.valueOf(rusABC.charAt(i)), true);
            } else {
                if (i < 36) { //размер клавиатуры
                    enBut[i] = new MyTextButton(AssetLoader.imgKbKey, String.valueOf(engABC.charAt(i)), true);
                } else {
                    enBut[i] = new MyTextButton(AssetLoader.imgKbKey, "", true);
                }
            }
            // Each listener is given the slot's Russian and English characters and picks value or
            // value2 from the game-wide flag at the moment of the touch.
            enBut[i].addListener(new MyKeyboardListener(String.valueOf(rusABC.charAt(i)), String.valueOf(engABC.charAt(i))) {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (MainGame.instance.isRus) {
                        touchIt(value);
                    } else {
                        touchIt(value2);
                    }
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MainGame.instance.playSound(4);
                    if (MainGame.instance.isRus) {
                        touchIt("q" + value);
                    } else touchIt("q" + value2);
                }
            });
            enBut[i].setSize(bw, bh);

            int kh = 0; //высота ряда кнопки
            // Row height comes from the slot index: slots 0-9 sit at 3*bh, 10-19 at 2*bh and 20-29
            // at bh, while 30-39 keep 0, so the digits form the top row. With bw 80 and bh 40,
            // slot 15 lands at (400, 80).
            if (i > -1 && i < 10) kh = (int) (3 * bh);
            else if (i > 9 && i < 20) kh = (int) (2 * bh);
            else if (i > 19 && i < 30) kh = (int) (bh);

            enBut[i].setPosition((i % 10) * bw, kh);
            enBut[i].alpha = 0.3f;
        }
        font = AssetLoader.font3;
        font.getData().setScale(MyConst.SCR_W / 1371f);
    }

    public void switchLang() { //меняет клавиатуру на RUS или ENG
        isRus = !isRus;
        for (int i = 0; i < 40; i++) { //размер клавиатуры
            if (isRus) {
                enBut[i].text = String.valueOf(rusABC.charAt(i));
            } else {
                if (i < 36) {
                    enBut[i].text = String.valueOf(engABC.charAt(i)); //размер клавиатуры
                } else {
                    enBut[i].text = "";
                }
            }
        }
    }

    public void touchIt(String str) {
        text = str;
        // The check uses a lowercase 'q', so the uppercase English "Q" key still shows; the world
        // still receives the prefixed string.
        if (text.charAt(0) == 'q') text = ""; //показывать только при нажатии а не при отпускании кнопки
        // (действие обрабатывается при отпускании а значение нажатой буквы - при нажатии)
        MainGame.instance.gameScreen.wrld.keyboardAction(str);
    }

    public void show(Stage stage) {
        isShow = true;
        // The keyboard actor is added before its buttons so its background is drawn underneath
        // them.
        stage.addActor(this);
        for (int i = 0; i < 40; i++) { //размер клавиатуры
            stage.addActor(enBut[i]);
        }
    }

    public void hide() {
        isShow = false;
        remove();
        for (int i = 0; i < 40; i++) { //размер клавиатуры
            enBut[i].remove();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draws the background at 30% opacity, then restores opaque white so later drawing on the
        // shared batch is not tinted.
        batch.setColor(1f, 1f, 1f, 0.3f);
        batch.draw(bg, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scale, scale, rotation);
        batch.setColor(1f, 1f, 1f, 1f);
        font.draw(batch, text, MyConst.SCR_W / 2, MyConst.SCR_H * 0.6f, 0, Align.center, false);
    }


}
