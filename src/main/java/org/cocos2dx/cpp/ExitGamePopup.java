/*
 * Asks the player to confirm leaving and finishes the activity on Exit. exitGameDirect finishes
 * without asking.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.view.View;

public class ExitGamePopup
{
    AppActivity _appActivity;

    public ExitGamePopup(AppActivity appActivity)
    {
        _appActivity = appActivity;
    }

    public void exitGameDirect()
    {
        _appActivity.finish();
    }

    // Asks whether to exit, showing the native ad view when there is one
    public void exitGame(View adView)
    {
        // With a null adView the dialog shows only the message and buttons. Cancel has no
        // listener, so it only dismisses the dialog.
        new AlertDialog.Builder(_appActivity)
                .setMessage("Do you want to exit the game?")
                .setView(adView)
                .setPositiveButton("Exit", (dialog, which) -> exitGameDirect())
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void exitGame()
    {
        exitGame(null);
    }
}
