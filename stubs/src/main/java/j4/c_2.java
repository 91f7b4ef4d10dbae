// Stand-in for Timber's Tree (R8 renamed it): formats a message and hands it to log(), here d().
package j4;

import android.util.Log;

public abstract class c_2 {
    final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    /** Logs at debug priority (Timber's d). */
    public void a(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    /** Logs at error priority (Timber's e). */
    public void b(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    /** Logs at the given priority, with the one-time tag if one was set. */
    public void log(int priority, String message, Object... args) {
        String tag = explicitTag.get();
        explicitTag.remove();
        if (args != null && args.length > 0) {
            message = String.format(message, args);
        }
        d(priority, tag, message);
    }

    /** Writes one formatted message (Timber's log). */
    protected abstract void d(int priority, String tag, String message);
}
