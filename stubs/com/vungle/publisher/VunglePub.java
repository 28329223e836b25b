// Stand-in for the Vungle SDK (no ad network here): only the members AndroidLauncher calls.
// An ad is playable once initialised when a test sets fill; a played ad counts as watched in
// full, and the listeners hear of it as a later main-thread task. It keeps whether it is paused.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    public static boolean fill = false;
    public boolean paused;
    private boolean initialized;
    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        initialized = true;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public boolean isAdPlayable() {
        return initialized && fill;
    }

    public void playAd() {
        if (!isAdPlayable()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventListener listener : listeners) {
                listener.onAdStart();
                // Always a full 30000 ms view; the real SDK reports the time actually watched.
                listener.onVideoView(true, 30000, 30000);
                listener.onAdEnd(false);
            }
        });
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
