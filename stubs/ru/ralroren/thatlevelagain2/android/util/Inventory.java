// Stand-in for the in-app billing helper and the store behind it: only the members AndroidLauncher
// calls.
package ru.ralroren.thatlevelagain2.android.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    Inventory(Iterable<String> owned) {
        for (String sku : owned) {
            purchases.put(sku, new Purchase(sku));
        }
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
