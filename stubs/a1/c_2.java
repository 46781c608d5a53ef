// Google Mobile Ads stand-in (ad service, not rebuilt): the rewarded ad; showing it to the end earns one reward.
package a1;

import android.app.Activity;
import android.content.Context;

import F0.g_2;
import F0.j_2;
import com.google.android.gms.ads.MobileAds;

public class c_2 extends j_2
{
    public static void b(Context context, String adUnitId, g_2 request, d_2 callback)
    {
        MobileAds.load(callback, new c_2());
    }

    /**
     * Always rewards; real ads reward only when earned.
     */
    public void d(Activity activity, a_2 rewardListener) { show(() -> rewardListener.a(1)); }

    public interface a_2 { void a(Object rewardItem); }
}
