/*
 * Checks a fresh start. The banner lands in the game's own frame (the content view's first child)
 * and is shown, and the game is scaled below 1. Billing connects and passes empty product lists,
 * because the store stub lists nothing by default.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;

public class AppActivityTest extends GameTest
{
    @Test
    public void startsWithBannerUnderTheGameAndBillingConnected()
    {
        AppActivity activity = start();

        View banner = banner(activity);
        assertEquals(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(lastScale() < 1);
        assertEquals(List.of("[] []"), calls("callCPPSetShopItemAndPrice"));
    }
}
