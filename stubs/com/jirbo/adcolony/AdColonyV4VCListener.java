// Stand-in for the AdColony SDK (no ad network here): only the members AndroidLauncher calls.
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
    void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
