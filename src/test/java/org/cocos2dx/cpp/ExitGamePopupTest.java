/*
 * Checks the exit flow reached through AppActivity.showNativeAd. Online with fill, the dialog
 * holds the native ad and Exit finishes the activity. Offline, the game finishes with no dialog.
 * With no fill, the dialog appears without an ad and Cancel keeps the game running.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExitGamePopupTest extends GameTest
{
    /**
     * Starts the exit flow and returns the newest AlertDialog, or null when none was created.
     */
    static AlertDialog leave()
    {
        AppActivity.showNativeAd();
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void exitDialogShowsTheNativeAdAndExitFinishes()
    {
        AppActivity activity = start();
        AlertDialog dialog = leave();

        assertTrue(dialog.isShowing());
        // The stub native ad has headline "Native ad" and call to action "Open" but no body, so
        // the body view must be hidden.
        assertEquals("Native ad", ((TextView) dialog.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ad_body).getVisibility());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheGameClosesAtOnce()
    {
        offline();
        AppActivity activity = start();

        // No dialog at all: offline, the game exits without asking.
        assertNull(leave());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noFillShowsTheDialogWithoutAnAdAndCancelKeepsPlaying()
    {
        MobileAds.noFill = true;
        AppActivity activity = start();
        AlertDialog dialog = leave();

        // The ad layout is absent, so the dialog holds only the message and buttons.
        assertNull(dialog.findViewById(R.id.ad_headline));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
