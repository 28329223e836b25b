// Stand-in for the AdColony SDK (no ad network here): only the members AndroidLauncher calls.
// An ad of a configured zone is ready when its kind has fill; showing it counts as watched, and
// the listener hears of the start and the finished attempt as a later main-thread task.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public abstract class AdColonyAd {
    private final String zone;
    AdColonyAdListener listener;

    AdColonyAd(String zoneId) {
        zone = zoneId;
    }

    abstract boolean hasFill();

    public boolean isReady() {
        return AdColony.zones.contains(zone) && hasFill();
    }

    public boolean noFill() {
        return !hasFill();
    }

    public void show() {
        if (isReady() && listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onAdColonyAdStarted(this);
                // Finish follows start at once; no ad plays between.
                listener.onAdColonyAdAttemptFinished(this);
            });
        }
    }
}
