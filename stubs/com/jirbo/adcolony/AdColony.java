// Stand-in for the AdColony SDK (no ad network here): only the members AndroidLauncher calls.
// It keeps the configured zones and whether the host activity is paused.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class AdColony {
    static final Set<String> zones = new HashSet<>();
    public static boolean paused;

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        for (String zone : zoneIds) {
            zones.add(zone);
        }
    }

    /**
     * The listener is dropped, so no reward callback ever comes.
     */
    public static void addV4VCListener(AdColonyV4VCListener listener) {
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    }

    public static void pause() {
        paused = true;
    }

    public static void resume(Activity activity) {
        paused = false;
    }
}
