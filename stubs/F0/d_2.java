// Google Mobile Ads stand-in (ad service, not rebuilt): an ad listener: e() failed, h() loaded.
package F0;

public abstract class d_2
{
    public void e(m_2 loadAdError) {}
    public void h() {}
    public void R() {}
    public void d() {}
    public void f() {}
    public void o() {}
}
