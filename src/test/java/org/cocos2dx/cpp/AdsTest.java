/*
 * Checks, under Robolectric and against the ad stubs, how ads drive the game's scale and
 * callbacks. It covers the content rating flags, hiding and showing the banner from background
 * threads, the offline retry and no-fill. It also checks how each full-screen ad hides the banner
 * while shown, reports to the game and loads the next ad. All results are read from the native
 * calls that GameTest records.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends GameTest
{
    @Test
    public void contentRatingFollowsTheFlagsKidsFirst()
    {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        controller.get().isAdForKids = true;
        controller.get().isADContentRating_General = true;
        controller.setup();
        // With both flags set, kids treatment wins: the child-directed tag is set and no maximum
        // rating is given.
        assertEquals(1, MobileAds.a().tagForChildDirectedTreatment);
        assertEquals("", MobileAds.a().maxAdContentRating);

        controller = Robolectric.buildActivity(AppActivity.class);
        controller.get().isADContentRating_MatureAudience = true;
        controller.setup();
        assertEquals("MA", MobileAds.a().maxAdContentRating);
    }

    @Test
    public void bannerScalesTheGameAndHidesFromAnyThread() throws InterruptedException
    {
        AppActivity activity = start();
        assertEquals(0.9f, lastScale(), 0);

        // Calling from a plain thread proves the entry point moves to the UI thread. join and then
        // idle let the posted work finish before the asserts.
        Thread thread = new Thread(AppActivity::hideBannerAd);
        thread.start();
        thread.join();
        idle();
        assertEquals(View.INVISIBLE, banner(activity).getVisibility());
        assertEquals(1.0f, lastScale(), 0);

        thread = new Thread(AppActivity::showBannerAd);
        thread.start();
        thread.join();
        idle();
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        // Shown again, the scale is computed from the banner's pixel height: a 50 px banner on a
        // 1000 px screen would give 0.95.
        assertEquals(1.0f - banner(activity).getHeight() / (float) AppActivity.winSizeHeight, lastScale(), 0.0001f);
    }

    @Test
    public void offlineNothingIsRequestedAndTheBannerTriesAgain() throws InterruptedException
    {
        NetworkInfo online = offline();
        AppActivity activity = start();
        // While offline, the game gets neither a scale nor an app-open loaded signal.
        assertEquals(0, calls("callCPPScaleMyView").size());
        assertEquals(0, calls("callCPPSetAppOpenLoaded").size());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online);
        // The banner retry comes from a timer, so the test polls until the first scale arrives
        // instead of idling once.
        waitFor(() -> calls("callCPPScaleMyView").size() > 0);
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
    }

    @Test
    public void noFillHidesTheBannerAtFullScale()
    {
        // Under no fill the banner stays hidden at full scale. callCPPSetAppOpenLoaded is still
        // called once, so the game is signalled even when nothing fills.
        MobileAds.noFill = true;
        AppActivity activity = start();

        assertEquals(View.INVISIBLE, banner(activity).getVisibility());
        assertEquals(1.0f, lastScale(), 0);
        assertEquals(1, calls("callCPPSetAppOpenLoaded").size());
    }

    @Test
    public void appOpenAdHidesTheBannerWhileShownAndLoadsTheNext()
    {
        start();
        AppActivity.showAppOpenAd();
        idle();

        // The second scale call is 1.0 because the banner hid while the app-open ad showed. A
        // scale below 1 afterwards means the banner returned, and a second loaded signal means the
        // next ad was requested.
        assertEquals("1.0", calls("callCPPScaleMyView").get(1));
        assertTrue(lastScale() < 1);
        assertEquals(2, calls("callCPPSetAppOpenLoaded").size());
    }

    @Test
    public void interstitialHidesTheBannerAndLoadsTheNext()
    {
        start();
        AppActivity.showInterstitialAd();
        idle();
        AppActivity.showInterstitialAd();
        idle();

        // Each of the two shows must hide the banner, and the second show relies on the
        // interstitial loaded after the first was dismissed.
        assertEquals(2, calls("callCPPScaleMyView 1.0").size());
    }

    @Test
    public void rewardedVideoRewardsOnlyWhenLoaded()
    {
        MobileAds.noFill = true;
        start();
        // Nothing loaded under no fill, so this show gives no reward.
        AppActivity.showRewardedVideoAd();
        idle();
        assertEquals(0, calls("callCPPSetRewardedVideoCompleted").size());

        MobileAds.noFill = false;
        // Fill returns only after the failed load, so an ad must be requested again before any
        // reward. The two shows together must reward exactly once.
        AppActivity.showRewardedVideoAd();
        idle();
        AppActivity.showRewardedVideoAd();
        idle();
        assertEquals(1, calls("callCPPSetRewardedVideoCompleted").size());
    }
}
