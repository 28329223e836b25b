package ru.ralroren.thatlevelagain2.worlds;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.screen.GameScreen;

/**
 * No key: the door opens once the language button on the options screen was pressed here.
 */
public class world_27 extends MainWorld {
    public world_27(GameScreen gs) {
        super(gs);
        id = 27;
        if(MainGame.instance.isRus){
            helpString = "Загляни в настройки:\nкнопка языка там неспроста";
        }else helpString = "Look into the options:\nthe language button is there for a reason";
    }
    /**
     * Overridden empty, so the base initKey never runs for this level.
     */
    @Override
    public void initKey(){
    }
    @Override
    public void doorAction(){
        // Opens the door only when gameScr.lvl27 is set; otherwise does nothing.
        if(gameScr.lvl27) openDoor();
    }
}
