package ru.ralroren.thatlevelagain2.android;

import java.util.function.BooleanSupplier;

import ru.ralroren.thatlevelagain2.screen.GameScreen;

/**
 * Plays the base level with the on-screen buttons as a person does: walks right, jumps the first
 * spike so as to come down on the key, and jumps the second one.
 */
public class Player {
    private final Device phone;
    private final GameScreen screen;

    public Player(Device phone) {
        this.phone = phone;
        screen = phone.game.gameScreen;
    }

    /** Waits while the hero falls from the start onto the floor. */
    public Player land() {
        phone.frames(70);
        return this;
    }

    /** Walks right with the given walk and stop actions, jumping as many spikes as asked. */
    public void runRight(Runnable walk, Runnable stop, int jumps, BooleanSupplier until) {
        walk.run();
        int jumped = 0;
        // At most 400 steps, so an until that never holds ends the run instead of hanging.
        for (int i = 0; i < 400 && !until.getAsBoolean(); i++) {
            // front adds 52 to the hero's x; the first spike is near once it passes 465, the
            // second while it lies between 830 and 866.
            float front = screen.hero.getX() + 52;
            boolean spikeAhead = jumped == 0 ? front > 465 : front > 830 && front < 866;
            // Jumps only from the ground; pointer 1 is used so the walk held on pointer 0 stays
            // pressed.
            if (jumped < jumps && spikeAhead && screen.wrld.grounded()) {
                jumped++;
                phone.press(1, screen.bUp);
                phone.release(1);
            } else {
                phone.frames(1);
            }
        }
        stop.run();
    }

    public void runRight(int jumps, BooleanSupplier until) {
        runRight(() -> phone.press(0, screen.bRight), () -> phone.release(0), jumps, until);
    }
}
