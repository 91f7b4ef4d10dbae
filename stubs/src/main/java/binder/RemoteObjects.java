// Stand-in for a Mobile Ads stub's asInterface: wraps the binder read from the reply.
package binder;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.WrappedResult;

public final class RemoteObjects {
    public static WrappedResult asInterface(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        return () -> binder;
    }
}
