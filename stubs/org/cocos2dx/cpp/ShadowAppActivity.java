// Stand-in for the game's C++ side (not here): a Robolectric shadow of AppActivity that implements
// its native calls into the game by recording each one, name and values, in `calls` and printing it.
package org.cocos2dx.cpp;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity
{
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private void record(String call)
    {
        // An earlier test's activity, still answered by its timers, is not the running game
        if (realActivity != AppActivity._appActivity)
        {
            return;
        }

        System.out.println("C++ <- " + call);
        calls.add(call);
    }

    @Implementation protected void callCPPScaleMyView(float scale) { record("callCPPScaleMyView " + scale); }
    @Implementation protected void callCPPSetAppOpenLoaded() { record("callCPPSetAppOpenLoaded"); }
    @Implementation protected void callCPPSetRewardedVideoCompleted() { record("callCPPSetRewardedVideoCompleted"); }
    @Implementation protected void callCPPSetShopItemAndPrice(String[] productIDs, String[] productPrices) { record("callCPPSetShopItemAndPrice " + Arrays.toString(productIDs) + " " + Arrays.toString(productPrices)); }
    @Implementation protected void callCPPUpdatePurchase(float balance) { record("callCPPUpdatePurchase " + balance); }
    @Implementation protected void callCPPUpdatePurchase(String premiumItemID) { record("callCPPUpdatePurchase " + premiumItemID); }
}
