// Stand-in for the Chartboost SDK (no ad network here): only the members AndroidLauncher calls.
// It keeps the host activity's lifecycle state; an interstitial has no fill unless a test sets
// fill, and the delegate hears of the close or the failure as a later main-thread task.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
    public static boolean fill = false;
    public static Activity host;
    public static boolean started, resumed;
    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        host = activity;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setAutoCacheAds(boolean autoCache) {
    }

    /**
     * Fetches nothing, unlike the SDK, which caches an interstitial for the location.
     */
    public static void cacheInterstitial(String location) {
    }

    public static void showInterstitial(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                delegate.didCloseInterstitial(location);
            } else {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
            }
        });
    }

    public static void onCreate(Activity activity) {
        host = activity;
    }

    public static void onStart(Activity activity) {
        started = true;
    }

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }

    public static void onStop(Activity activity) {
        started = false;
    }

    public static void onDestroy(Activity activity) {
        host = null;
    }
}
