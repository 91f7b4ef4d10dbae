// Stand-in for work-runtime's Logger: hands on to android.util.Log.
package worklog;

import android.util.Log;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    /**
     * Always logs, whereas work-runtime's default logger drops debug messages below INFO.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
