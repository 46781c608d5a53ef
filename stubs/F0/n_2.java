// Google Mobile Ads stand-in (ad service, not rebuilt): a native ad's media content, without video.
package F0;

public class n_2
{
    /**
     * Never reports video here.
     */
    public boolean c() { return false; }
    public w_2 getVideoController() { return new w_2(); }
}
