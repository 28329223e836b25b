package ru.ralroren.thatlevelagain2.worlds;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.screen.GameScreen;

/**
 * No key: the door opens once the money screen was visited from this level.
 */
public class world_48 extends MainWorld {
    public world_48(GameScreen gs) {
        super(gs);
        id = 48;
        if(MainGame.instance.isRus){
            helpString = "Ключ продаётся в магазине:\nзагляни туда из меню";
        }else helpString = "The key is sold in the shop:\nvisit it from the menu";
    }
    /**
     * Overridden empty, so the base initKey never runs for this level.
     */
    @Override
    public void initKey(){
    }
    @Override
    public void doorAction(){
        // Opens the door only when gameScr.isMoney is set; otherwise does nothing.
        if(gameScr.isMoney) openDoor();
    }
}
