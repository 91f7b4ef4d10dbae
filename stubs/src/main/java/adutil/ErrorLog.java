// Stand-in for the Mobile Ads client logger (same as adslog.ErrorLog).
package adutil;

import android.util.Log;

public final class ErrorLog extends adslog.ErrorLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
