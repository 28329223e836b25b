package ru.ralroren.thatlevelagain2.worlds;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.screen.GameScreen;

/**
 * No key: going to the menu from this level (pause, options or level select) opens the door.
 */
public class world_35 extends MainWorld {
    public world_35(GameScreen gs) {
        super(gs);
        id = 35;
        if(MainGame.instance.isRus){
            helpString = "Попробуй уйти в меню\nчерез паузу";
        }else helpString = "Try to leave for the menu\nfrom the pause";
    }
    /**
     * Overridden empty, so the base initKey never runs for this level.
     */
    @Override
    public void initKey(){
    }
    @Override
    public void myAction(int id){
        // Every action id other than 1 is ignored.
        if(id == 1) openDoor();
    }
}
