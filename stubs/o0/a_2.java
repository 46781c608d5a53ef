// Play Billing stand-in (billing service, not rebuilt): the params to acknowledge a purchase; b() starts building them.
package o0;

public class a_2
{
    public String purchaseToken;

    public static a_2 b() { return new a_2(); }

    public a_2 b(String token) { purchaseToken = token; return this; }
    /**
     * Builds even without a token; the real builder throws then.
     */
    public a_2 a() { return this; }
}
