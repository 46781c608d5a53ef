// Play Billing stand-in (billing service, not rebuilt): the params to consume a purchase; b() starts building them.
package o0;

public class d_2
{
    public String purchaseToken;

    public static d_2 b() { return new d_2(); }

    public d_2 b(String token) { purchaseToken = token; return this; }
    /**
     * Builds even without a token; the real builder throws then.
     */
    public d_2 a() { return this; }
}
