// Play Billing stand-in (billing service, not rebuilt): an owned purchase, in the purchased state (1).
package com.android.billingclient.api;

import java.util.List;

public class Purchase
{
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    public Purchase(String productId, String purchaseToken, boolean acknowledged)
    {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public List<String> b() { return List.of(productId); }
    /**
     * Never pending here, unlike real purchases.
     */
    public int c() { return 1; }
    public String d() { return purchaseToken; }
    public boolean f() { return acknowledged; }
}
