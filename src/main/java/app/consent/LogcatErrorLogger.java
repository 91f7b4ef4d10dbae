/*
 * A Timber tree that writes only ERROR-priority messages to logcat.
 */
package app.consent;

import android.util.Log;

import timber.log.Timber;

final public class LogcatErrorLogger extends Timber.DebugTree {
	
    // only errors are written to logcat
    @Override
    protected final void log(int priority, String tag, String message, Throwable t) {
        switch(priority) {
        case Log.ERROR:
            // Timber has already appended t's stack trace to message, so passing null keeps the
            // trace from printing twice.
            Log.e(tag, message, null);
        }
    }
}
