/*
 * Binder proxy that sends native-ad creation requests across a process boundary and turns each
 * reply into a WrappedResult.
 */
package app.ads;

import binder.RemoteObjects;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b6;

import parcel.ParcelWriter;
import wrapper.WrappedObject;
import wrapper.WrappedResult;

/**
 * Second binder proxy variant.
 * Methods share the same e0() -> params -> Q(code) -> RemoteObjects.asInterface(reply) skeleton.
 * Transaction codes: createNativeAd = 2, createNativeAdWithListener = 3.
 */
public final class AdServiceProxyExtended extends b6 {

    ///// [ CONSTRUCTOR ] /////

    public AdServiceProxyExtended(IBinder binder, String descriptor, int stubVersion) {
        // Binder, descriptor and stub version are handed unchanged to the base class.
        super(binder, descriptor, stubVersion);
    }

    //// [ REMOTE CALLS ] /////

    // Transaction code 2.
    public final WrappedResult createNativeAd(WrappedObject context, String placement, int adType, WrappedObject options) throws RemoteException {
        // The write order of context, placement, adType and options is the wire layout, and the
        // receiving side reads fields by position, so reordering or adding a write breaks the
        // call.
        Parcel data = e0();
        ParcelWriter.writeInterface(data, context);
        data.writeString(placement);
        data.writeInt(adType);
        ParcelWriter.writeInterface(data, options);
        return RemoteObjects.asInterface(Q(data, 2));
    }

    // Transaction code 3.
    public final WrappedResult createNativeAdWithListener(WrappedObject context, String placement, int adType, WrappedObject listener) throws RemoteException {
        // Same layout as createNativeAd, but the fourth slot carries a listener and the call goes
        // out under code 3, so only the transaction code tells the two apart.
        Parcel data = e0();
        ParcelWriter.writeInterface(data, context);
        data.writeString(placement);
        data.writeInt(adType);
        ParcelWriter.writeInterface(data, listener);
        return RemoteObjects.asInterface(Q(data, 3));
    }
}
