// Stand-in for Google Play services' object wrapper interface.
package wrapper;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
