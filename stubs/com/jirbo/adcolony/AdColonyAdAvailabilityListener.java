// Stand-in for the AdColony SDK (no ad network here): only the members AndroidLauncher calls.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
