package ru.ralroren.thatlevelagain2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.view.KeyEvent;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyInterstitialAd;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ru.ralroren.thatlevelagain2.android.util.IabHelper;
import ru.ralroren.thatlevelagain2.helper.IMode;
import ru.ralroren.thatlevelagain2.screen.GameScreen;

public class LauncherTest extends DeviceTest {
    @Test
    public void launcherWiresTheGameInEnglishAndTheStoreAnswersUnpaid() {
        Device phone = Device.started();
        assertEquals("eng", phone.launcher.getString(R.string.lang));
        assertFalse(phone.game.isRus);
        assertSame(phone.launcher, phone.game.actionResolver);
        assertNotNull(phone.game.mode);
        assertFalse(phone.launcher.isProblem);
        // With nothing owned in the store, ads stay on.
        assertFalse(phone.game.mode.isRemoved());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianPhoneGivesRussian() {
        Device phone = Device.started();
        assertEquals("rus", phone.launcher.getString(R.string.lang));
        assertTrue(phone.game.isRus);
    }

    @Test
    public void backKeyReturnsToTheMenuAndQuitsFromIt() {
        Device phone = Device.started();
        phone.tap(phone.game.menuScreen.bOptions);
        // Back from the options lands on the menu without finishing; only a back on the menu
        // itself finishes the activity.
        phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertSame(phone.game.menuScreen, phone.game.getScreen());
        assertFalse(phone.launcher.isFinishing());
        phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(phone.launcher.isFinishing());
    }

    @Test
    public void volumeKeysSteerTheHeroOnlyOnLevel34() {
        Device phone = new Device();
        // Seeded before boot, since the saved level is read at start-up; Start then opens level
        // 34.
        phone.prefs().edit().putInt("lastLevel", 34).commit();
        phone.boot();
        phone.tap(phone.game.menuScreen.bStart);
        GameScreen screen = phone.game.gameScreen;
        assertTrue(phone.game.lvl34);
        // Volume down drives left, volume up drives right, and releasing either stops the hero.
        phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(screen.hero.speedX < 0);
        phone.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(0, screen.hero.speedX, 0);
        phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(screen.hero.speedX > 0);
        phone.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(0, screen.hero.speedX, 0);

        // Leaving for level 1 must clear lvl34, after which volume keys no longer move the hero.
        phone.game.currentLevel = 1;
        phone.game.showGameScreen();
        assertFalse(phone.game.lvl34);
        phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(0, screen.hero.speedX, 0);
    }

    @Test
    public void modeReadsChargingAndNetworkFromTheDevice() {
        Device phone = Device.started();
        IMode mode = phone.game.mode;
        // Each row is a battery status and 1 if it counts as charging.
        int[][] statuses = {{BatteryManager.BATTERY_STATUS_CHARGING, 1}, {BatteryManager.BATTERY_STATUS_FULL, 1},
                {BatteryManager.BATTERY_STATUS_DISCHARGING, 0}};
        for (int[] status : statuses) {
            phone.launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_STATUS, status[0]));
            assertEquals(status[1] == 1, mode.isCharging());
        }
        assertTrue(mode.isNet());
        ConnectivityManager cm = (ConnectivityManager) phone.launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(mode.isNet());
    }

    /**
     * Checks the store request the launcher started and answers it with resultCode; with no
     * request started, the test fails.
     */
    private static void answerPurchase(Device phone, int resultCode) {
        ShadowActivity.IntentForResult asked = shadowOf(phone.launcher).getNextStartedActivityForResult();
        assertEquals(AndroidLauncher.RC_REQUEST, asked.requestCode);
        assertEquals("remove_ads", asked.intent.getStringExtra("sku"));
        shadowOf(phone.launcher).receiveResult(asked.intent, resultCode, new Intent());
    }

    @Test
    public void billingRemovesAdsOnlyForAPurchaseTheStoreHas() {
        Device phone = Device.started();
        phone.launcher.removeAds();
        answerPurchase(phone, Activity.RESULT_OK);
        assertFalse(phone.game.mode.isRemoved());

        // An OK answer alone removes nothing; ads go only once the store lists remove_ads as owned
        // and the answer is OK.
        IabHelper.owned.add("remove_ads");
        phone.launcher.removeAds();
        answerPurchase(phone, Activity.RESULT_CANCELED);
        assertFalse(phone.game.mode.isRemoved());
        phone.launcher.removeAds();
        answerPurchase(phone, Activity.RESULT_OK);
        assertTrue(phone.game.mode.isRemoved());
    }

    @Test
    public void storedPurchaseIsFoundAtStart() {
        IabHelper.owned.add("remove_ads");
        Device phone = Device.started();
        assertTrue(phone.game.mode.isRemoved());
    }

    @Test
    public void failedBillingSetupBlocksThePurchase() {
        // Set before the launcher exists, so billing setup fails during start-up.
        IabHelper.setupFails = true;
        Device phone = Device.started();
        assertTrue(phone.launcher.isProblem);
        phone.launcher.removeAds();
        assertNull(shadowOf(phone.launcher).getNextStartedActivityForResult());
    }

    @Test
    public void hintAdsFallThroughTheNetworksToTheApology() {
        Device phone = Device.started();
        phone.tap(phone.game.menuScreen.bStart);
        GameScreen screen = phone.game.gameScreen;
        screen.isHelp = true;
        // Each network in turn is the only one with an ad; any one of them must bring up the real
        // hint.
        Runnable[] fills = {() -> AdColonyInterstitialAd.fill = true, () -> AdColonyV4VCAd.fill = true,
                () -> VunglePub.fill = true, () -> Chartboost.fill = true, () -> InterstitialAd.fill = true};
        for (Runnable fill : fills) {
            Device.resetStandIns();
            fill.run();
            // Cleared so a hint left from the previous round cannot pass the check.
            screen.helpText2.setText("");
            phone.launcher.showInt();
            phone.idle();
            assertEquals(screen.wrld.helpString, screen.helpText2.value);
        }
        // With no network filling, the apology text is shown instead.
        Device.resetStandIns();
        phone.launcher.showInt();
        phone.idle();
        assertEquals(screen.wrld.sorryString, screen.helpText2.value);
    }

    @Test
    public void levelUpInterstitialLoadsFirstThenShows() {
        InterstitialAd.fill = true;
        Device phone = Device.started();
        InterstitialAd ad = (InterstitialAd) Device.field(phone.launcher, "interstitialAd2");
        // The first call finds nothing ready and loads; the second shows the loaded ad, which uses
        // it up.
        phone.launcher.showOrLoadInterstital();
        phone.idle();
        assertTrue(ad.isLoaded());
        phone.launcher.showOrLoadInterstital();
        assertFalse(ad.isLoaded());
    }

    @Test
    public void lifecycleReachesTheSdksAndDestroyDisposesBilling() {
        Device phone = new Device();
        assertTrue(Chartboost.started && Chartboost.resumed);
        phone.controller.pause();
        assertTrue(AdColony.paused && VunglePub.getInstance().paused);
        assertFalse(Chartboost.resumed);
        phone.controller.resume();
        assertFalse(AdColony.paused || VunglePub.getInstance().paused);
        assertTrue(Chartboost.resumed);
        // Taken now because destroy nulls the field; the object itself must end up disposed.
        IabHelper helper = (IabHelper) Device.field(phone.launcher, "mHelper");
        phone.controller.pause().stop();
        assertFalse(Chartboost.started);
        phone.controller.destroy();
        assertTrue(helper.disposed);
        assertNull(Chartboost.host);
        assertNull(Device.field(phone.launcher, "mHelper"));
    }
}
