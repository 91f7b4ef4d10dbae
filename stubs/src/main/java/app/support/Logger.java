// Stand-in for Timber's facade under another name (d = debug, e = error): hands each message on to j4.d_2.
package app.support;

import logging.LogTree;

public final class Logger {
    private Logger() {
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static void d(String message, Object... args) {
        logging.Logger.debug(message, args);
    }

    /** A tagged logger with Timber's short method names. */
    public static final class Tagged extends LogTree {
        Tagged(String tag) {
            super(tag);
        }

        public void d(String message, Object... args) {
            debug(message, args);
        }

        public void e(String message, Object... args) {
            error(message, args);
        }
    }
}
