// Google Mobile Ads stand-in (ad service, not rebuilt): what its full-screen ads share. Showing tells e() (shown),
// hands on the reward where there is one, then tells b() (dismissed).
package F0;

import com.google.android.gms.ads.MobileAds;

public abstract class j_2
{
    private l_2 callback;

    public void c(l_2 fullScreenContentCallback) { callback = fullScreenContentCallback; }

    protected void show(Runnable reward)
    {
        MobileAds.post(() ->
        {
            callback.e();
            if (reward != null)
            {
                reward.run();
            }
            // Dismissed at once; real ads wait for the user.
            callback.b();
        });
    }
}
