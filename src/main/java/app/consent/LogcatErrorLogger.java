package app.consent;

import android.util.Log;

import j4.b_2;

final public class LogcatErrorLogger extends b_2 {
	
    // only errors are written to logcat
    @Override
    public final void d(int priority, String tag, String message) {
        // Any priority other than Log.ERROR matches no case and is dropped.
        switch(priority) {
        case Log.ERROR:
            Log.e(tag, message, null);
        }
    }
}
