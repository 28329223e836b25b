/*
 * Starts the game on Android and provides the services it calls through ActionResolver and IMode:
 * interstitial and video ads from several ad libraries, an in-app purchase that turns ads off,
 * battery and network checks, and hardware key handling. onCreate starts billing setup, creates
 * MainGame and hands it this resolver and a mode, starts libGDX, then configures the ad libraries
 * and their listeners. Ad callbacks report back through MainGame.instance.gameScreen, calling
 * showHint or showSorry, which completes a hint request that is waiting while gameScreen.isHelp is
 * set. mAdsRemoved is filled by the billing listeners, and the game reads it through isRemoved to
 * skip the ads that levelUp would trigger.
 */
package ru.ralroren.thatlevelagain2.android;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyInterstitialAd;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import ru.ralroren.thatlevelagain2.MainGame;
import ru.ralroren.thatlevelagain2.android.util.IabHelper;
import ru.ralroren.thatlevelagain2.android.util.IabResult;
import ru.ralroren.thatlevelagain2.android.util.Inventory;
import ru.ralroren.thatlevelagain2.android.util.Purchase;
import ru.ralroren.thatlevelagain2.helper.ActionResolver;
import ru.ralroren.thatlevelagain2.helper.IMode;

public class AndroidLauncher extends AndroidApplication implements ActionResolver,  AdColonyAdAvailabilityListener, AdColonyV4VCListener, AdColonyAdListener{
    /**
     * interstitialAd serves hint requests (its listener checks isHelp), while interstitialAd2
     * serves the periodic ads triggered from levelUp and has no listener.
     */
    private InterstitialAd interstitialAd;
    private InterstitialAd interstitialAd2; //второе
    private static final String AD_UNIT_ID_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static final String AD_UNIT_ID_INTERSTITIAL2 = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2";
    /**
     * Request code passed to launchPurchaseFlow; the result comes back through onActivityResult,
     * which forwards it to mHelper.
     */
    static final int RC_REQUEST = 10001;
    
    private static final String chartboostAppID = "YOUR_CHARTBOOST_APP_ID", chartboostAppSign = "YOUR_CHARTBOOST_APP_SIGNATURE";

    private static final String vungleID = "YOUR_VUNGLE_APP_ID";
    
    private static final String adColonyID = "YOUR_ADCOLONY_APP_ID", adColonyZoneID = "YOUR_ADCOLONY_ZONE_ID", adColonyZoneIDRewarded = "YOUR_ADCOLONY_REWARDED_ZONE_ID";
    
    private MainGame myGame;
    private Context context;
    private IntentFilter ifilter;
    final VunglePub vunglePub = VunglePub.getInstance();

    /**
     * If the Chartboost interstitial fails to load, the hint request falls back to the AdMob path
     * in showInt2; closing the interstitial grants the hint.
     */
    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
        @Override
        public void didFailToLoadInterstitial (String location, CBError.CBImpressionError error) {
            super.didFailToLoadInterstitial(location, error);
            showInt2();
        }
        @Override
        public void didCloseInterstitial (String location) {
            MainGame.instance.gameScreen.showHint();
        }
    };

    /**
     * The hint is granted from both the ad-end callback and the video-view callback.
     */
    private final EventListener vungleListener = new EventListener() {
        @Override
        public void onAdEnd(final boolean wasCallToActionClicked) {
            MainGame.instance.gameScreen.showHint();
        }
        @Override
        public void onAdStart() {
        }
        @Override
        public void onAdUnavailable(String reason) {
        }
        @Override
        public void onAdPlayableChanged(boolean arg0) {
        }
        @Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            MainGame.instance.gameScreen.showHint();
        }
    };

    private IabHelper mHelper;
    public String SKU_REMOVE_ADS = "remove_ads";
    
    /**
     * True when billing setup failed; removeAds then does nothing.
     */
    boolean isProblem;
    /**
     * Starts false and becomes true only after an inventory query or a purchase confirms the
     * remove_ads product.
     */
    boolean mAdsRemoved;

    /**
     * The flag is set only on a successful result for the matching product; a failure or a
     * different product leaves it unchanged.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (purchase != null && mHelper != null && !result.isFailure()
                    && purchase.getSku().equals(SKU_REMOVE_ADS)) {
                mAdsRemoved = true;
            }
        }
    };

    /**
     * On a successful query the flag follows ownership of the product; on failure it keeps its
     * previous value.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (mHelper != null && !result.isFailure()) {
                Purchase removeAdPurchase = inventory.getPurchase(SKU_REMOVE_ADS);
                mAdsRemoved = removeAdPurchase != null;
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isProblem = false;
        context = getContext();

        //Обработчик зарядки
        ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        // Setup runs asynchronously; on success, the inventory query restores the remove-ads state
        // on each launch.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    isProblem = true;
                } else {
                    isProblem = false;
                    processPurchases();
                }
            }
        });
        
        myGame = new MainGame();
        myGame.actionResolver = this;
        
        myGame.mode = new IMode() {
            @Override
            public boolean isCharging() {
                // Registering a null receiver returns the sticky battery-changed intent without
                // subscribing to it. A missing status reads as -1, and either charging or full
                // counts as charging.
                Intent batteryStatus = context.registerReceiver(null, ifilter);

                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL;
            }
            @Override
            public boolean isNet() {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                // Returns true whenever there is any active network.
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if (ni != null) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean isRemoved() {
                return mAdsRemoved;
            }
        };
        
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // libGDX is started with the game here; the ad objects below are built afterwards.
        initialize(myGame, config);

        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(AD_UNIT_ID_INTERSTITIAL2);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
        // Each callback acts only while gameScreen.isHelp is set: a finished load is shown at
        // once, closing the ad grants the hint, and a failed load shows the sorry message.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(MainGame.instance.gameScreen.isHelp) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                if(MainGame.instance.gameScreen.isHelp) {
                    MainGame.instance.gameScreen.showHint();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if(MainGame.instance.gameScreen.isHelp) {
                    MainGame.instance.gameScreen.showSorry();
                }
            }
        });

        // The language follows the lang string resource, where "rus" means Russian;
        // MainGame.create may later replace it with a saved choice.
        if (getResources().getString(R.string.lang).equals("rus")) {
            myGame.isRus = true; //для того, чтобы разные языки
        } else {
            myGame.isRus = false; //для того, чтобы разные языки
        }

        // Both the plain zone and the rewarded zone are configured, since showInt tries each of
        // them.
        AdColony.configure(this, "version:1.0,store:google", adColonyID, adColonyZoneID);
        AdColony.configure(this, "version:1.0,store:google", adColonyID, adColonyZoneIDRewarded);
        AdColony.addV4VCListener(this);
        AdColony.addAdAvailabilityListener(this);

        Chartboost.startWithAppId(this, chartboostAppID, chartboostAppSign);
        Chartboost.setDelegate(chartboostDelegate);
        Chartboost.onCreate(this);
        // Auto-caching lets a Chartboost interstitial be ready when showInt falls through to it.
        Chartboost.setAutoCacheAds(true);

        vunglePub.init(this, vungleID);
        vunglePub.setEventListeners(vungleListener);
    }

    /**
     * The volume keys steer the hero only while lvl34 is set, and are consumed then; otherwise
     * value stays false and the system changes the volume.
     */
    @Override
    public boolean onKeyDown ( int keyCode, KeyEvent event) {
        boolean value = false;
        switch (keyCode) {
        // Back is handed to goBack and super is not called, so the activity's default Back
        // handling does not run.
        case KeyEvent.KEYCODE_BACK:
            myGame.goBack();
                break;
        case KeyEvent.KEYCODE_VOLUME_UP:
            if (MainGame.instance.lvl34) {
                MainGame.instance.gameScreen.hero.goRight();
                value = true;
            }
        break;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            if (MainGame.instance.lvl34) {
                 MainGame.instance.gameScreen.hero.goLeft();
                 value = true;
            }
        break;
        default:
            value = super.onKeyDown(keyCode, event);
        }
        return value;
    }

    @Override
    public boolean onKeyUp ( int keyCode, KeyEvent event) { //к двигунам
        boolean value = false;
        switch (keyCode) {
        case KeyEvent.KEYCODE_VOLUME_UP:
            if (MainGame.instance.lvl34) {
                MainGame.instance.gameScreen.hero.stop();
                value = true;
            }
            break;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            if (MainGame.instance.lvl34) {
                MainGame.instance.gameScreen.hero.stop();
                value = true;
            }
            break;
        default:
            value = super.onKeyUp(keyCode, event);
        }
        return value;
    }
    
    @Override
    public void showOrLoadInterstital() { //показать или обнавить(загрузить) інтерстічку
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                    if(interstitialAd2.isLoaded()) {
                        interstitialAd2.show();
                    } else {
                        AdRequest interstitialRequest = new AdRequest.Builder().build();
                        interstitialAd2.loadAd(interstitialRequest);
                    }
                }
            });
        } catch (Exception e) {
        }
    }
    
    @Override
    public void showInt() {
        // Fallback order for a hint ad: AdColony interstitial, then the AdColony rewarded zone,
        // then Vungle, then Chartboost, which shows an ad and caches the next one.
        AdColonyInterstitialAd adColony = new AdColonyInterstitialAd(adColonyZoneID).withListener(this);
        AdColonyV4VCAd adColonyRewarded = new AdColonyV4VCAd(adColonyZoneIDRewarded).withListener(this).withConfirmationDialog().withResultsDialog();

        if (adColony.isReady() && !adColony.noFill()) {
            adColony.show();
        } else if (adColonyRewarded.isReady() && !adColonyRewarded.noFill()) {
            adColonyRewarded.show();
        } else if (vunglePub.isAdPlayable()) {
            vunglePub.playAd();
        } else {
            Chartboost.showInterstitial("Default");
            Chartboost.cacheInterstitial("Default");
        }
    }
    
    @Override
    public void onAdColonyAdAvailabilityChange(boolean b, String s) {
    }
    
    @Override
    public void onAdColonyAdStarted(AdColonyAd ad) {
    }
    
    @Override
    public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
    }
    
    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
        // A no-fill result means no ad was played, so no hint is granted from this callback.
        if (!ad.noFill()) {
            if(MainGame.instance.gameScreen.isHelp) { //для нейтрального разбора подсказки
                MainGame.instance.gameScreen.showHint();
            }
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        AdColony.pause();
        vunglePub.onPause();
        Chartboost.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        AdColony.resume(this);
        vunglePub.onResume();
        Chartboost.onResume(this);
    }

    @Override
    public void onDestroy() {
        // Chartboost is released before super. mHelper is set to null afterwards, so the billing
        // listeners, which check it, ignore any result that arrives late.
        Chartboost.onDestroy(this);
        super.onDestroy();
        //отключиться от биллинга
        if (mHelper != null) {
            mHelper.dispose();
        }
        mHelper = null;
    }

    @Override
    public void showInt2() {
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                    if(interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        AdRequest interstitialRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(interstitialRequest);
                    }
                }
            });
        } catch (Exception e) {
        }
    }
    
    @Override
    public void removeAds() {
        // The purchase starts only if billing setup succeeded. The outcome reaches
        // mPurchaseFinishedListener through onActivityResult and handleActivityResult.
        if(!isProblem) {
            mHelper.launchPurchaseFlow(this, SKU_REMOVE_ADS, RC_REQUEST, mPurchaseFinishedListener, "HANDLE_PAYLOADS");
        }
    }
    
    @Override
    public void processPurchases() {
        // Asynchronous; the result updates mAdsRemoved through mGotInventoryListener.
        mHelper.queryInventoryAsync(mGotInventoryListener);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mHelper != null) {
            // The helper matches the request code against its own pending purchase and calls the
            // purchase listener.
            mHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
