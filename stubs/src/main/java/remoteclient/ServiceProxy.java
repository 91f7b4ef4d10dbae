// Stand-in for a Google Play services binder proxy: s is the binder, t the interface descriptor.
package remoteclient;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceProxy implements IInterface {
    public final IBinder s;
    public final String t;

    public ServiceProxy(IBinder s, String t) {
        this.s = s;
        this.t = t;
    }

    @Override
    public IBinder asBinder() {
        return s;
    }
}
