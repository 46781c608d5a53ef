// Google Mobile Ads stand-in (ad service, not rebuilt): a load error.
package F0;

public class m_2 extends b_2
{
    public m_2(int code, String message) { super(code, message); }
}
