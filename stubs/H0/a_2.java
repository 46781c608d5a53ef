// Google Mobile Ads stand-in (ad service, not rebuilt): the app-open ad.
package H0;

import android.app.Activity;
import android.content.Context;

import F0.e_2;
import F0.g_2;
import F0.j_2;
import com.google.android.gms.ads.MobileAds;

public class a_2 extends j_2
{
    public static void b(Context context, String adUnitId, g_2 request, int orientation, a_3 callback)
    {
        // Ignores ad unit, request and orientation here.
        MobileAds.load(callback, new a_2());
    }

    public void d(Activity activity) { show(null); }

    public abstract static class a_3 extends e_2<a_2> {}
}
