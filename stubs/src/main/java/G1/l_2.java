// Stand-in for Google Mobile Ads' client logger: writes to logcat.
package G1;

import android.util.Log;

public final class l_2 {
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
