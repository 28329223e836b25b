// Stand-in for the AdColony SDK (no ad network here): only the members AndroidLauncher calls.
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
    public static boolean fill = false;

    public AdColonyV4VCAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener adListener) {
        listener = adListener;
        return this;
    }

    /**
     * No dialog is shown here.
     */
    public AdColonyV4VCAd withConfirmationDialog() {
        return this;
    }

    public AdColonyV4VCAd withResultsDialog() {
        return this;
    }

    @Override
    boolean hasFill() {
        return fill;
    }
}
