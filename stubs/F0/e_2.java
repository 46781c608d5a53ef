// Google Mobile Ads stand-in (ad service, not rebuilt): a full-screen ad's load callback: a() failed, b() loaded.
package F0;

public abstract class e_2<T>
{
    public abstract void a(m_2 loadAdError);
    public abstract void b(T ad);
}
