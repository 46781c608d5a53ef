// Play Billing stand-in (billing service, not rebuilt): a product's details: b() its id, a().a() its formatted price.
package com.android.billingclient.api;

public class f_2
{
    private final String productId;
    private final b_2 oneTimePurchaseOfferDetails;

    /**
     * Holds only the id and one-time price, with no title or description.
     */
    f_2(String productId, String formattedPrice)
    {
        this.productId = productId;
        this.oneTimePurchaseOfferDetails = new b_2(formattedPrice);
    }

    public String b() { return productId; }
    public b_2 a() { return oneTimePurchaseOfferDetails; }

    public static class b_2
    {
        private final String formattedPrice;

        b_2(String formattedPrice) { this.formattedPrice = formattedPrice; }

        public String a() { return formattedPrice; }
    }
}
