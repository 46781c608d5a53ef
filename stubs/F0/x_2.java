// Google Mobile Ads stand-in (ad service, not rebuilt): video options and their builder.
package F0;

public class x_2
{
    public static class a_2
    {
        /**
         * Mute flag ignored here.
         */
        public a_2 b(boolean startMuted) { return this; }
        public x_2 a() { return new x_2(); }
    }
}
