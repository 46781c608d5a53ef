// Play Billing stand-in (billing service, not rebuilt): the params of a purchase flow, and their builders.
package com.android.billingclient.api;

import java.util.List;

public class c_2
{
    List<b_2> products;

    public static a_2 a() { return new a_2(); }

    public static class a_2
    {
        private final c_2 params = new c_2();

        public a_2 b(List<b_2> productDetailsParamsList) { params.products = productDetailsParamsList; return this; }
        /**
         * Unchecked here, unlike Play Billing, whose build() throws without product details.
         */
        public c_2 a() { return params; }
    }

    public static class b_2
    {
        f_2 productDetails;

        public static a_2 a() { return new a_2(); }

        public static class a_2
        {
            private final b_2 product = new b_2();

            public a_2 b(f_2 productDetails) { product.productDetails = productDetails; return this; }
            public b_2 a() { return product; }
        }
    }
}
