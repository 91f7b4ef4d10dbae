// Stand-in for Timber's facade under another name: hands each message on to j4.d_2.
package app.util;

import logging.LogTree;

public final class Logger {
    private Logger() {
    }

    public static LogTree forTag(String tag) {
        return logging.Logger.forTag(tag);
    }

    public static void print(String message, Object... args) {
        logging.Logger.debug(message, args);
    }
}
