package ru.ralroren.thatlevelagain2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import ru.ralroren.thatlevelagain2.helper.AssetLoader;

public class LauncherStartTest extends DeviceTest {
    @Test
    public void launcherWiresTheGameInEnglishAndTheStoreAnswersUnpaid() {
        Device phone = Device.started();
        assertFalse(phone.game.isRus);
        assertSame(phone.launcher, phone.game.actionResolver);
        assertNotNull(phone.game.mode);
        assertFalse(phone.launcher.isProblem);
        assertFalse(phone.game.mode.isRemoved());
        assertSame(phone.game.menuScreen, phone.game.getScreen());
        assertTrue(AssetLoader.mMenu.isPlaying());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianPhoneGivesRussian() {
        Device phone = Device.started();
        assertTrue(phone.game.isRus);
        assertEquals("rus", phone.launcher.getString(R.string.lang));
    }
}
