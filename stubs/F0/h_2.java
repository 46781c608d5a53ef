// Google Mobile Ads stand-in (ad service, not rebuilt): a banner's size in dp.
package F0;

import android.content.Context;

public class h_2
{
    public static final h_2 i = new h_2(320, 50);

    final int width;
    final int height;

    h_2(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    // A banner as wide as asked
    public static h_2 a(Context context, int width) { return new h_2(width, 50); }
}
