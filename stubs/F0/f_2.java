// Google Mobile Ads stand-in (ad service, not rebuilt): the native ad loader and its builder.
package F0;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.a_2.c_2;

public class f_2
{
    private c_2 listener;
    private d_2 adListener;

    public void a(g_2 request)
    {
        MobileAds.post(() ->
        {
            if (MobileAds.noFill)
            {
                adListener.e(MobileAds.noFillError());
            }
            else
            {
                listener.a(new com.google.android.gms.ads.nativead.a_2("Native ad", "Open"));
            }
        });
    }

    public static class a_2
    {
        private final f_2 loader = new f_2();

        public a_2(Context context, String adUnitId) {}

        public a_2 b(c_2 nativeAdListener) { loader.listener = nativeAdListener; return this; }
        public a_2 c(d_2 listener) { loader.adListener = listener; return this; }
        /**
         * Options are dropped here; the real builder applies them to the native ads it loads.
         */
        public a_2 d(W0.b_2 options) { return this; }
        public f_2 a() { return loader; }
    }
}
