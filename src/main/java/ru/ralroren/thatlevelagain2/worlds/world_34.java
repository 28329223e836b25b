package ru.ralroren.thatlevelagain2.worlds;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.screen.GameScreen;

/**
 * The left and right buttons are blocked: the phone's volume keys steer the hero here.
 */
public class world_34 extends MainWorld {
    public world_34(GameScreen gs) {
        super(gs);
        id = 34;
        // A game-wide flag read outside this world; dispose clears it, so volume steering ends
        // with this level.
        MainGame.instance.lvl34 = true;
        bLeft.blocked = true;
        bRight.blocked = true;
        if(MainGame.instance.isRus){
            helpString = "Кнопки не работают?\nШагай кнопками громкости телефона";
        }else helpString = "The buttons don't work?\nWalk with the phone's volume keys";
    }
    @Override
    public void dispose(){
        super.dispose();
        MainGame.instance.lvl34 = false;
    }
}
