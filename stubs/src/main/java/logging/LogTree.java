// Stand-in for a Timber Tree under the app's log facade: hands each message on to j4.d_2 with this tree's tag.
package logging;

import android.util.Log;

import j4.c_2;
import j4.d_2;

public class LogTree {
    private final String tag;

    public LogTree(String tag) {
        this.tag = tag;
    }

    private c_2 tree() {
        return tag == null ? d_2.c : d_2.b(tag);
    }

    public void debug(String message, Object... args) {
        tree().a(message, args);
    }

    public void log(String message, Object... args) {
        tree().a(message, args);
    }

    public void info(String message, Object... args) {
        tree().log(Log.INFO, message, args);
    }

    public void warn(String message, Object... args) {
        tree().log(Log.WARN, message, args);
    }

    public void error(String message, Object... args) {
        tree().b(message, args);
    }
}
