// Google Mobile Ads stand-in (ad service, not rebuilt): an ad error.
package F0;

public class b_2
{
    public final int code;
    public final String message;

    public b_2(int code, String message)
    {
        this.code = code;
        this.message = message;
    }
}
