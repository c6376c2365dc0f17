// Stand-in for Play Billing's ConsumeResponseListener, written from this app's calls: the answer to a consume.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
