/*
 * Hosts the Cocos2d-x game and connects it to ads and billing. onCreate records the screen size,
 * puts GoogleAdActivity's banner at the bottom of the game frame, hides it again if the saved
 * remove_ads flag is set, asks for the full-screen ads and then starts InAppManager. The game
 * reaches Java through the static methods, which move to the UI thread through the instance kept
 * in _appActivity. Java answers the game through the native callCPP methods.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
    // The running activity, for the entry points that the game calls through JNI
    static AppActivity _appActivity;

    /**
     * Pixel size taken once in onCreate. AdsTest expects the game scale with the banner shown to
     * be 1 − bannerHeight / winSizeHeight, so a 50 px banner on a 1000 px screen gives 0.95.
     */
    public static int winSizeWidth;
    public static int winSizeHeight;

    /**
     * These are plain fields with no setter, so they matter only when set before onCreate runs, as
     * AdsTest does. That test expects isAdForKids to win over a content rating.
     */
    boolean isAdForKids = false;
    boolean isADContentRating_General = false;
    boolean isADContentRating_ParentalGuidance = false;
    boolean isADContentRating_Teen = false;
    boolean isADContentRating_MatureAudience = false;

    GoogleAdActivity googleAdActivity;
    InAppManager inAppManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        _appActivity = this;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        winSizeWidth = displayMetrics.widthPixels;
        winSizeHeight = displayMetrics.heightPixels;

        googleAdActivity = new GoogleAdActivity(this);
        // The banner must be added before removeAdAction runs, since that method hides this view.
        mFrameLayout.addView(googleAdActivity.initBannerAd(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // A restored remove_ads purchase writes this same file and key (see InAppManagerTest), so
        // removing ads lasts across starts.
        if (getSharedPreferences("GameUserDefaultData", Context.MODE_PRIVATE).getBoolean("remove_ads", false))
        {
            removeAdAction();
        }

        googleAdActivity.requestAppOpenAd();
        googleAdActivity.requestInterstitialAd();
        googleAdActivity.requestRewardedVideoAd();

        inAppManager = new InAppManager(this);
    }

    /**
     * Clearing isBannerAdShow first keeps later showBannerAd calls from bringing the banner back.
     * InAppManagerTest expects it to stay hidden at scale 1.0.
     */
    public void removeAdAction()
    {
        googleAdActivity.isBannerAdShow = false;
        googleAdActivity.hideBannerAdGA();
    }

    /**
     * Every static entry point needs onCreate to have run, because it goes through _appActivity.
     * Any thread may call it; the work runs later on the UI thread, or at once when the caller is
     * already on it.
     */
    public static void showBannerAd()
    {
        _appActivity.runOnUiThread(_appActivity.googleAdActivity::showBannerAdGA);
    }

    public static void hideBannerAd()
    {
        _appActivity.runOnUiThread(_appActivity.googleAdActivity::hideBannerAdGA);
    }

    public static void showAppOpenAd()
    {
        _appActivity.runOnUiThread(_appActivity.googleAdActivity::showAppOpenAd);
    }

    public static void showInterstitialAd()
    {
        _appActivity.runOnUiThread(_appActivity.googleAdActivity::showInterstitialAd);
    }

    public static void showRewardedVideoAd()
    {
        _appActivity.runOnUiThread(_appActivity.googleAdActivity::showRewardedVideoAd);
    }

    // The exit popup
    public static void showNativeAd()
    {
        _appActivity.runOnUiThread(_appActivity.googleAdActivity::showNativeAd);
    }

    public static void launchBillingDesk(String productID)
    {
        _appActivity.runOnUiThread(() -> _appActivity.inAppManager.launchBillingDesk(productID));
    }

    // Calls into the game's C++ side
    public native void callCPPScaleMyView(float scale);
    public native void callCPPSetAppOpenLoaded();
    public native void callCPPSetRewardedVideoCompleted();
    public native void callCPPSetShopItemAndPrice(String[] productIDs, String[] productPrices);
    /**
     * The float overload passes the coins bought (2000.0 for the 2000 pack in InAppManagerTest),
     * and the String overload passes a premium item id such as remove_ads.
     */
    public native void callCPPUpdatePurchase(float balance);
    public native void callCPPUpdatePurchase(String premiumItemID);
}
