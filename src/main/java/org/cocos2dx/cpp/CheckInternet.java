/*
 * Checks connectivity on the activity's UI thread and reports the result through the two-method
 * callback.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

public class CheckInternet
{
    public interface OnConnectionCallback
    {
        void onConnectionSuccess();
        void onConnectionFail(String msg);
    }

    // Answers on the UI thread whether the device is online
    public static void execute(Activity activity, OnConnectionCallback callback)
    {
        activity.runOnUiThread(() ->
        {
            // The check happens when the posted task runs, which is at once if execute is called
            // on the UI thread, so the answer reflects that moment.
            if (new InternetConnection().isConnectedToInternet(activity))
            {
                callback.onConnectionSuccess();
            }
            else
            {
                callback.onConnectionFail("No internet connection");
            }
        });
    }
}
