// Stand-in for the Chartboost SDK (no ad network here): only the members AndroidLauncher calls.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
