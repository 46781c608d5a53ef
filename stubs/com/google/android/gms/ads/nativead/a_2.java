// Google Mobile Ads stand-in (ad service, not rebuilt): a native ad, with a headline and a call to action;
// its other assets are null.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import F0.n_2;

public class a_2
{
    private final String headline;
    private final String callToAction;
    private final n_2 mediaContent = new n_2();

    /**
     * The real native ad is abstract and made only by the loader; this one is built directly.
     */
    public a_2(String headline, String callToAction)
    {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    public void a() {}
    public String b() { return null; }
    public String c() { return null; }
    public String d() { return callToAction; }
    public String e() { return headline; }
    public b_2 f() { return null; }
    public n_2 g() { return mediaContent; }
    public String h() { return null; }
    public Double j() { return null; }
    public String k() { return null; }

    // Loaded listener
    public interface c_2 { void a(a_2 nativeAd); }

    // An image asset
    public abstract static class b_2 { public abstract Drawable a(); }
}
