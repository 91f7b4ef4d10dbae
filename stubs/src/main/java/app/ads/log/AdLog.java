// Stand-in for the Mobile Ads verbose logger: writes to logcat.
package app.ads.log;

import android.util.Log;

public final class AdLog {
    public static void verbose(String message) {
        Log.v("Ads", message);
    }
}
