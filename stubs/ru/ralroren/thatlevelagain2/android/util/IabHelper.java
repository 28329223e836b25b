// Stand-in for the in-app billing helper and the store behind it: only the members AndroidLauncher
// calls.
// The store owns nothing unless a test adds the purchase to owned; setup succeeds unless a test
// sets setupFails. As the store's purchase screen would, launchPurchaseFlow starts an activity for
// result, and the purchase answer reaches its listener when handleActivityResult gets that code.
package ru.ralroren.thatlevelagain2.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
    public static final Set<String> owned = new HashSet<>();
    public static boolean setupFails = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int requestCode = -1;
    private String sku;
    private OnIabPurchaseFinishedListener purchaseListener;
    public boolean disposed;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    /**
     * The key is ignored; the real helper uses it to verify purchase signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        handler.post(() -> listener.onIabSetupFinished(
                new IabResult(setupFails ? IabResult.BILLING_UNAVAILABLE : IabResult.OK)));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inventory = new Inventory(owned);
        handler.post(() -> listener.onQueryInventoryFinished(new IabResult(IabResult.OK), inventory));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        this.requestCode = requestCode;
        this.sku = sku;
        purchaseListener = listener;
        act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
    }

    /**
     * The answer rests only on resultCode and owned; the real helper reads the purchase from data.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return false;
        }
        this.requestCode = -1;
        boolean bought = resultCode == Activity.RESULT_OK && owned.contains(sku);
        purchaseListener.onIabPurchaseFinished(new IabResult(bought ? IabResult.OK : IabResult.USER_CANCELED),
                bought ? new Purchase(sku) : null);
        return true;
    }

    public void dispose() {
        disposed = true;
    }
}
