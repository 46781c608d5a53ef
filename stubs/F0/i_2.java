// Google Mobile Ads stand-in (ad service, not rebuilt): the banner view. Loaded, it holds a plain ad as large as its ad size.
package F0;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

public class i_2 extends FrameLayout
{
    private h_2 adSize;
    private d_2 adListener;

    public i_2(Context context) { super(context); }

    public void setAdSize(h_2 size) { adSize = size; }
    /**
     * Ignored here; a real banner needs its ad unit id before it can load.
     */
    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(d_2 listener) { adListener = listener; }

    public void b(g_2 request)
    {
        MobileAds.post(() ->
        {
            if (MobileAds.noFill)
            {
                adListener.e(MobileAds.noFillError());
                return;
            }

            float density = getResources().getDisplayMetrics().density;
            View ad = new View(getContext());
            ad.setBackgroundColor(Color.rgb(250, 200, 40));

            removeAllViews();
            addView(ad, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
            adListener.h();
        });
    }
}
