// Google Mobile Ads stand-in (ad service, not rebuilt): native ad options and their builder.
package W0;

import F0.x_2;

public class b_2
{
    public static class a_2
    {
        /**
         * Video options dropped here.
         */
        public a_2 h(x_2 videoOptions) { return this; }
        public b_2 a() { return new b_2(); }
    }
}
