// Stand-in for a Mobile Ads binder interface returned by the ad service proxies.
package wrapper;

import android.os.IInterface;

public interface WrappedResult extends IInterface {
}
