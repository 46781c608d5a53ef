// Google Mobile Ads stand-in (ad service, not rebuilt): a full-screen ad's callback: b() dismissed, c() failed to show, e() shown.
package F0;

public abstract class l_2
{
    public void b() {}
    public void c(b_2 adError) {}
    public void d() {}
    public void e() {}
}
