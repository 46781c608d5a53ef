// Google Mobile Ads stand-in (ad service, not rebuilt): the view of a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import F0.n_2;

public class MediaView extends FrameLayout
{
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Shows nothing here; the real view displays the media.
     */
    public void setMediaContent(n_2 mediaContent) {}
}
