// Google Mobile Ads stand-in (ad service, not rebuilt): a video controller and its callbacks.
package F0;

public class w_2
{
    /**
     * Callbacks are never called here.
     */
    public void a(a_2 callbacks) {}

    public abstract static class a_2
    {
        public void a() {}
        public void b(boolean isMuted) {}
        public void c() {}
        public void d() {}
        public void e() {}
    }
}
