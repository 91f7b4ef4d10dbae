// Stand-in for Google Play services' parcel writer.
package parcel;

import android.os.Parcel;

import wrapper.WrappedObject;

public final class ParcelWriter {
    public static void writeInterface(Parcel parcel, WrappedObject object) {
        parcel.writeStrongBinder(object == null ? null : object.asBinder());
    }
}
