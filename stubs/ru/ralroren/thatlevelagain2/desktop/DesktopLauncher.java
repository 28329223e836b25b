// Stand-in for the phone: starts the game in a 1280x720 desktop window, so it can be started and
// seen here. There are no ads and no store: nothing is bought, the network is there, the battery
// is not charging, and an ad "closes at once" (the hint shows on the next frame).
package ru.ralroren.thatlevelagain2.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.Locale;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.helper.ActionResolver;
import ru.ralroren.thatlevelagain2.helper.IMode;

public class DesktopLauncher {
    public static void main(String[] args) {
        MainGame game = new MainGame();
        game.isRus = Locale.getDefault().getLanguage().equals("ru");
        game.actionResolver = new ActionResolver() {
            @Override
            public void removeAds() {
            }

            @Override
            public void showOrLoadInterstital() {
            }

            @Override
            public void showInt() {
                // Posted rather than called, so showHint runs on the render thread after the
                // current frame.
                Gdx.app.postRunnable(() -> MainGame.instance.gameScreen.showHint());
            }

            @Override
            public void showInt2() {
                showInt();
            }

            @Override
            public void processPurchases() {
            }
        };
        game.mode = new IMode() {
            @Override
            public boolean isCharging() {
                return false;
            }

            @Override
            public boolean isRemoved() {
                return false;
            }

            @Override
            public boolean isNet() {
                return true;
            }
        };
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(1280, 720);
        config.setResizable(false);
        new Lwjgl3Application(game, config);
    }
}
