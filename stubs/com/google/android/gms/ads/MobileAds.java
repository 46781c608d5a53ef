// Google Mobile Ads stand-in (ad service, not rebuilt): its entry point and request configuration.
// Ads answer later on the main thread: every load succeeds with a plain ad, unless a test sets noFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import F0.e_2;
import F0.m_2;

public class MobileAds
{
    public static boolean noFill = false;

    private static c_2 requestConfiguration = new c_2();

    public static void b(Context context, a_2 listener)
    {
        // Answers with a null status and sets nothing up; the real call passes an initialization
        // status.
        post(() -> listener.a(null));
    }

    public static c_2 a()
    {
        return requestConfiguration;
    }

    public static void c(c_2 configuration)
    {
        requestConfiguration = configuration;
    }

    public static void post(Runnable answer)
    {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static m_2 noFillError()
    {
        return new m_2(3, "No fill");
    }

    // Answers a full-screen ad's load callback
    public static <T> void load(e_2<T> callback, T ad)
    {
        post(() ->
        {
            if (noFill)
            {
                callback.a(noFillError());
            }
            else
            {
                callback.b(ad);
            }
        });
    }

    public interface a_2 { void a(Object initializationStatus); }

    // The request configuration; f() gives a copy to build the next one with
    public static class c_2
    {
        public int tagForChildDirectedTreatment = -1;
        public String maxAdContentRating = "";

        public c_2 f() { return new c_2().c(tagForChildDirectedTreatment).b(maxAdContentRating); }
        public c_2 c(int tag) { tagForChildDirectedTreatment = tag; return this; }
        /**
         * Any rating is kept here; the real builder ignores one outside its fixed set.
         */
        public c_2 b(String rating) { maxAdContentRating = rating; return this; }
        public c_2 a() { return this; }
    }
}
