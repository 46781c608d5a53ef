// Google Mobile Ads stand-in (ad service, not rebuilt): the rewarded ad's load callback.
package a1;

public abstract class d_2 extends F0.e_2<c_2> {}
