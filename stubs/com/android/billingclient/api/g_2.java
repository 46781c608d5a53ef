// Play Billing stand-in (billing service, not rebuilt): the params of a product details query, and their builders.
package com.android.billingclient.api;

import java.util.List;

public class g_2
{
    List<b_2> products;

    public static a_2 a() { return new a_2(); }

    public static class a_2
    {
        private final g_2 params = new g_2();

        public a_2 b(List<b_2> productList) { params.products = productList; return this; }
        public g_2 a() { return params; }
    }

    public static class b_2
    {
        String productId;

        public static a_2 a() { return new a_2(); }

        public static class a_2
        {
            private final b_2 product = new b_2();

            public a_2 b(String productId) { product.productId = productId; return this; }
            /**
             * The product type is ignored here; the real builder keeps it and needs it to build.
             */
            public a_2 c(String productType) { return this; }
            public b_2 a() { return product; }
        }
    }
}
