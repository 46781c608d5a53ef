/*
 * Base for the Robolectric tests. Before each test it resets the stubs' shared static state:
 * recorded native calls, no-fill, ad configuration, the billing store, owned purchases and the pay
 * flag. After each test it cancels InAppManager's purchase timer. Helpers start the activity and
 * run pending main-looper work, poll for results that come from other threads, take the device
 * offline, and read the game's native calls back as strings.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.a_2;
import com.google.android.gms.ads.MobileAds;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the game as Android does, against the stand-ins, and reads what the game was told
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
    @Before
    public void resetStandIns()
    {
        // The stubs keep their state in static fields, which last from one test to the next unless
        // cleared here.
        ShadowAppActivity.calls.clear();
        MobileAds.noFill = false;
        MobileAds.c(new MobileAds.c_2());
        a_2.store.clear();
        a_2.owned.clear();
        a_2.pay = false;
    }

    @After
    public void stopPurchaseChecker()
    {
        // Reads _appActivity, so every test must have created an AppActivity or this throws.
        InAppManager inAppManager = AppActivity._appActivity.inAppManager;
        if (inAppManager.schedulerTimer != null)
        {
            inAppManager.schedulerTimer.cancel();
        }
    }

    static AppActivity start()
    {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        idle();
        return activity;
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Timers answer from their own threads
    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // Polls at most 100 times with 100 ms sleeps (about ten seconds), running the main looper
        // each time so that work posted from other threads gets done. It fails if the condition
        // still doesn't hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(100);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    // Takes the device offline; returns the network to go online with
    static NetworkInfo offline()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivityManager.getActiveNetworkInfo();
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        return online;
    }

    // The values of each call of that name
    static List<String> calls(String name)
    {
        // Each recorded call reads as the name followed by its values, and matching is by prefix.
        // For example, "callCPPScaleMyView 0.9" under name "callCPPScaleMyView" gives "0.9".
        // calls("callCPPUpdatePurchase") covers both overloads. calls("callCPPScaleMyView 1.0")
        // keeps only the scale calls of 1.0, as empty strings.
        return ShadowAppActivity.calls.stream().filter(call -> call.startsWith(name)).map(call -> call.substring(name.length()).trim()).collect(Collectors.toList());
    }

    static float lastScale()
    {
        List<String> scales = calls("callCPPScaleMyView");
        // Throws if the game was never scaled.
        return Float.parseFloat(scales.get(scales.size() - 1));
    }

    static View banner(AppActivity activity)
    {
        // Looks under the whole decor view for the view carrying GoogleAdActivity's banner tag.
        return activity.getWindow().getDecorView().findViewWithTag(activity.googleAdActivity.bannerAdViewTag);
    }
}
