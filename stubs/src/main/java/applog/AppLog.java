// Stand-in for Timber's facade under another name: hands each message on to j4.d_2.
package applog;

import logging.LogTree;

public final class AppLog {
    private AppLog() {
    }

    public static LogTree tag(String tag) {
        return logging.Logger.tag(tag);
    }

    public static void log(String message, Object... args) {
        logging.Logger.log(message, args);
    }

    public static void info(String message, Object... args) {
        logging.Logger.root.info(message, args);
    }
}
