// Stand-in for the Mobile Ads exception reporter: writes to logcat, sends nothing.
package adsruntime;

import android.util.Log;

public final class ExceptionReporter {
    public void report(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
