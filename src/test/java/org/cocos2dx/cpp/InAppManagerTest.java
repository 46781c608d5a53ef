/*
 * Checks billing through the store stub. It covers prices reaching the game, coins credited only
 * when paid and then consumed, unknown products refused with a toast, restoring owned purchases on
 * start, and a saved remove_ads flag keeping the banner hidden on the next start.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InAppManagerTest extends GameTest
{
    static final String[] COIN_PACKS = {"stylist_wedding_fashion_500", "stylist_wedding_fashion_2000", "stylist_wedding_fashion_3000", "stylist_wedding_fashion_5000"};

    static void listCoinPacks()
    {
        for (String productID : COIN_PACKS)
        {
            // The price is "$" plus the id's length, which gives known prices:
            // "stylist_wedding_fashion_500" has 27 characters, so "$27", and the longer packs give
            // "$28".
            a_2.store.put(productID, "$" + productID.length());
        }
    }

    @Test
    public void shopPricesReachTheGame()
    {
        listCoinPacks();
        a_2.store.put("remove_ads", "$9");
        start();

        // remove_ads is listed at $9 but the game gets only the coin packs, in COIN_PACKS order.
        assertEquals(List.of(Arrays.toString(COIN_PACKS) + " [$27, $28, $28, $28]"), calls("callCPPSetShopItemAndPrice"));
    }

    @Test
    public void buyingCreditsCoinsOnlyWhenPaid()
    {
        listCoinPacks();
        start();

        AppActivity.launchBillingDesk("stylist_wedding_fashion_2000");
        idle();
        // Unpaid, the store answers as cancelled and nothing is credited.
        assertEquals(0, calls("callCPPUpdatePurchase").size());

        a_2.pay = true;
        AppActivity.launchBillingDesk("stylist_wedding_fashion_2000");
        idle();
        // Paying credits the pack's coins as a float. The purchase is then consumed, so owned ends
        // empty and the pack can be bought again.
        assertEquals(List.of("2000.0"), calls("callCPPUpdatePurchase"));
        assertTrue(a_2.owned.isEmpty());
    }

    @Test
    public void unknownProductShowsAToastAndNothingHappensBeforeConnecting()
    {
        a_2.pay = true;
        // Created but not idled, so the billing connect answer is still queued when the first
        // purchase is asked for. That call does nothing, not even a toast.
        Robolectric.buildActivity(AppActivity.class).create();
        AppActivity.launchBillingDesk("stylist_wedding_fashion_500");
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // Billing has connected by now, but the store lists nothing, so the product is unknown.
        AppActivity.launchBillingDesk("stylist_wedding_fashion_500");
        idle();
        assertEquals("The product you requested is NOT available for purchase!", ShadowToast.getTextOfLatestToast());
        assertTrue(a_2.owned.isEmpty());
    }

    @Test
    public void restoreCreditsCoinsAndRemovesAdsThenStops() throws InterruptedException
    {
        listCoinPacks();
        a_2.owned.add(new Purchase("stylist_wedding_fashion_500", "coins", false));
        a_2.owned.add(new Purchase("remove_ads", "no-ads", true));
        AppActivity activity = start();

        // Restore runs on InAppManager's timer, which ends by setting schedulerTimer to null. The
        // remaining asserts show that the flag was saved and the banner hid. They also show that
        // only the coin pack was consumed and remove_ads stays owned.
        waitFor(() -> activity.inAppManager.schedulerTimer == null);
        assertEquals(List.of("remove_ads", "500.0"), calls("callCPPUpdatePurchase"));
        assertTrue(activity.getSharedPreferences("GameUserDefaultData", Context.MODE_PRIVATE).getBoolean("remove_ads", false));
        assertEquals(View.INVISIBLE, banner(activity).getVisibility());
        assertEquals(1, a_2.owned.size());
    }

    @Test
    public void removedAdsStayRemovedOnTheNextStart()
    {
        // apply() is enough here, because start reads the same in-memory preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("GameUserDefaultData", Context.MODE_PRIVATE).edit().putBoolean("remove_ads", true).apply();
        AppActivity activity = start();
        AppActivity.showBannerAd();
        idle();

        View banner = banner(activity);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // Even after showBannerAd, the banner stays hidden at full scale, because removeAdAction
        // ran during start.
        assertEquals(1, ((android.view.ViewGroup) banner).getChildCount());
        assertEquals(1.0f, lastScale(), 0);
    }
}
