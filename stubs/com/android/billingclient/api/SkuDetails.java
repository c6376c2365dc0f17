// Stand-in for Play Billing's SkuDetails, written from this app's calls: a product as the store lists it.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    /** No store sets a price here. */
    public String getPrice() {
        return "";
    }
}
