// Stand-in for the Mobile Ads client logger: writes to logcat.
package adslog;

import android.util.Log;

public class ErrorLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
