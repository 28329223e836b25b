// Stand-in for the in-app billing helper and the store behind it: only the members AndroidLauncher
// calls.
package ru.ralroren.thatlevelagain2.android.util;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
