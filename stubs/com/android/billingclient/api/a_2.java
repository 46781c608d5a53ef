// Play Billing stand-in (billing service, not rebuilt): the billing client and its store, answering later on the main thread.
// The store lists the products that a test puts in `store` (id to price), empty at first; a purchase answers
// unpaid (user cancelled) unless a test sets `pay`; `owned` holds the owned purchases, which a test may add to.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2
{
    public static final Map<String, String> store = new LinkedHashMap<>();
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    public static boolean pay = false;

    private b_2<Purchase> purchasesListener;

    private static void post(Runnable answer)
    {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static Purchase find(String purchaseToken)
    {
        for (Purchase purchase : owned)
        {
            if (purchase.d().equals(purchaseToken))
            {
                return purchase;
            }
        }
        return null;
    }

    public static a_3 d(Context context) { return new a_3(); }

    // Connects
    public void g(o0.c_2 listener)
    {
        // Always connects here and never disconnects later.
        post(() -> listener.a(new d_2(0)));
    }

    // The details of the requested products that the store lists
    public void e(g_2 params, b_2<f_2> listener)
    {
        post(() ->
        {
            List<f_2> details = new ArrayList<>();
            for (g_2.b_2 product : params.products)
            {
                if (store.containsKey(product.productId))
                {
                    details.add(new f_2(product.productId, store.get(product.productId)));
                }
            }
            listener.a(new d_2(0), details);
        });
    }

    // The purchase flow
    public void c(Activity activity, c_2 params)
    {
        // No purchase screen here, and products the store doesn't list can still be bought.
        post(() ->
        {
            if (!pay)
            {
                purchasesListener.a(new d_2(1), null);
                return;
            }

            Purchase purchase = new Purchase(params.products.get(0).productDetails.b(), UUID.randomUUID().toString(), false);
            owned.add(purchase);
            purchasesListener.a(new d_2(0), List.of(purchase));
        });
    }

    // Consumes
    public void b(o0.d_2 params, e_2 listener)
    {
        post(() -> listener.a(new d_2(owned.remove(find(params.purchaseToken)) ? 0 : 8), params.purchaseToken));
    }

    // Acknowledges
    public void a(o0.a_2 params, h_2 listener)
    {
        post(() ->
        {
            Purchase purchase = find(params.purchaseToken);
            if (purchase != null)
            {
                purchase.acknowledged = true;
            }
            listener.a(new d_2(purchase != null ? 0 : 8));
        });
    }

    // The owned purchases
    public void f(o0.i_2 params, b_2<Purchase> listener)
    {
        // Query params are ignored; every owned purchase is listed whatever its type.
        post(() -> listener.a(new d_2(0), new ArrayList<>(owned)));
    }

    public static class a_3
    {
        private final a_2 client = new a_2();

        public a_3 b() { return this; }
        public a_3 d(b_2<Purchase> listener) { client.purchasesListener = listener; return this; }
        public a_2 a() { return client; }
    }

    public interface b_2<T> { void a(d_2 billingResult, List<T> list); }

    public interface e_2 { void a(d_2 billingResult, String purchaseToken); }

    public interface h_2 { void a(d_2 billingResult); }
}
