// Google Mobile Ads stand-in (ad service, not rebuilt): the interstitial ad.
package S0;

import android.app.Activity;
import android.content.Context;

import F0.g_2;
import F0.j_2;
import com.google.android.gms.ads.MobileAds;

public class a_2 extends j_2
{
    public static void b(Context context, String adUnitId, g_2 request, b_2 callback)
    {
        // Ad unit and request ignored here.
        MobileAds.load(callback, new a_2());
    }

    public void e(Activity activity) { show(null); }
}
