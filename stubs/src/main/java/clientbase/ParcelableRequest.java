// Stand-in for a Google Play services request sent as a parcel.
package clientbase;

import android.os.Parcelable;

public interface ParcelableRequest extends Parcelable {
}
