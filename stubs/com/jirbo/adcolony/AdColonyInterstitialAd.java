// Stand-in for the AdColony SDK (no ad network here): only the members AndroidLauncher calls.
package com.jirbo.adcolony;

public class AdColonyInterstitialAd extends AdColonyAd {
    public static boolean fill = false;

    public AdColonyInterstitialAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyInterstitialAd withListener(AdColonyAdListener adListener) {
        listener = adListener;
        return this;
    }

    @Override
    boolean hasFill() {
        return fill;
    }
}
