package ru.ralroren.thatlevelagain2.worlds;

import ru.ralroren.thatlevelagain2.screen.GameScreen;

public class world_10 extends MainWorld {
    public world_10(GameScreen gs) {
        super(gs);
        // Set after super(gs), so MainWorld's constructor still sees the earlier id.
        id = 10;
    }
}
