// Google Mobile Ads stand-in (ad service, not rebuilt): an ad request and its builder.
package F0;

public class g_2
{
    public static class a_2 { public g_2 g() { return new g_2(); } }
}
