// Play Billing stand-in (billing service, not rebuilt): a billing result: b() is the response code.
package com.android.billingclient.api;

public class d_2
{
    private final int responseCode;

    public d_2(int responseCode) { this.responseCode = responseCode; }

    /**
     * No debug message here.
     */
    public int b() { return responseCode; }
}
