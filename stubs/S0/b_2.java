// Google Mobile Ads stand-in (ad service, not rebuilt): the interstitial ad's load callback.
package S0;

public abstract class b_2 extends F0.e_2<a_2> {}
