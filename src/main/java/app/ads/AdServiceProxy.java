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
 * Binder proxy. All three methods share the same skeleton:
 *   e0() -> param writes -> Q(txCode) -> RemoteObjects.asInterface(reply) -> return.
 * Transaction codes: createBanner=2, createInterstitial=4, createBannerWithListener=8.
 */
public final class AdServiceProxy extends b6 {

    ///// [ CONSTRUCTOR ] /////

    public AdServiceProxy(IBinder binder, String descriptor, int stubVersion) {
        super(binder, descriptor, stubVersion);
    }

    //// [ REMOTE CALLS ] /////

    // Transaction code 2.
    public final WrappedResult createBanner(WrappedObject context, String placement, int adSize) throws RemoteException {
        // The remote side reads the arguments in the order they are written. Reordering these
        // writes or changing their types breaks the call.
        Parcel data = e0();
        ParcelWriter.writeInterface(data, context);
        data.writeString(placement);
        data.writeInt(adSize);
        // The reply is turned back into a local interface object before it is returned.
        return RemoteObjects.asInterface(Q(data, 2));
    }

    // Transaction code 4.
    public final WrappedResult createInterstitial(WrappedObject context, String placement, int adSize) throws RemoteException {
        // Same argument layout as createBanner. Only the transaction code differs.
        Parcel data = e0();
        ParcelWriter.writeInterface(data, context);
        data.writeString(placement);
        data.writeInt(adSize);
        return RemoteObjects.asInterface(Q(data, 4));
    }

    // Same as above with a second wrapped object. Transaction code 8.
    public final WrappedResult createBannerWithListener(WrappedObject context, String placement, int adSize, WrappedObject listener) throws RemoteException {
        Parcel data = e0();
        ParcelWriter.writeInterface(data, context);
        data.writeString(placement);
        data.writeInt(adSize);
        // The listener is written last, after the int, so it is read after the other three
        // arguments.
        ParcelWriter.writeInterface(data, listener);
        return RemoteObjects.asInterface(Q(data, 8));
    }
}
