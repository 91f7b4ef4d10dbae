// Stand-in for the app set service binder proxy.
package appset;

import android.os.IBinder;

import remoteclient.ServiceProxy;

public final class AppSetServiceProxy extends ServiceProxy {
    public AppSetServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService");
    }
}
