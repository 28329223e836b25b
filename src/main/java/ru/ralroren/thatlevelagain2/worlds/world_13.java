package ru.ralroren.thatlevelagain2.worlds;

import ru.ralroren.thatlevelagain2.screen.GameScreen;

public class world_13 extends MainWorld {
    public world_13(GameScreen gs) {
        super(gs);
        // Set after super(gs), so MainWorld's constructor still sees the earlier id.
        id = 13;
    }
}
