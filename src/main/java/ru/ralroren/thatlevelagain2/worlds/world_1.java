package ru.ralroren.thatlevelagain2.worlds;

import ru.ralroren.thatlevelagain2.screen.GameScreen;

public class world_1 extends MainWorld {
    public world_1(GameScreen gs) {
        super(gs);
        // Set after super(gs), so MainWorld's constructor still sees the earlier id.
        id = 1;
    }
}
