// Play Billing stand-in (billing service, not rebuilt): the params of an owned purchases query, and their builder.
package o0;

public class i_2
{
    public static a_2 a() { return new a_2(); }

    public static class a_2
    {
        /**
         * The type is ignored here; the real builder needs it to build.
         */
        public a_2 b(String productType) { return this; }
        public i_2 a() { return new i_2(); }
    }
}
