// Play Billing stand-in (billing service, not rebuilt): the connection listener: a() set up, b() disconnected.
package o0;

import com.android.billingclient.api.d_2;

public interface c_2
{
    void a(d_2 billingResult);
    void b();
}
