// Stand-in for a Mobile Ads binder proxy base: writes the interface token and transacts on the binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class b6 {
    public final IBinder binder;
    public final String descriptor;

    public b6(IBinder binder, String descriptor, int stubVersion) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel e0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel Q(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
