// Stand-in for Timber's facade under another name: hands each message on to j4.d_2.
package app.logging;

import logging.LogTree;

public final class Logger {
    private Logger() {
    }

    public static LogTree forTag(String tag) {
        return logging.Logger.forTag(tag);
    }

    public static LogTree tag(String tag) {
        return logging.Logger.tag(tag);
    }

    public static void info(String message, Object... args) {
        logging.Logger.root.info(message, args);
    }
}
