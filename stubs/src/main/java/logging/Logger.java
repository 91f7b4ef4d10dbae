// Stand-in for Timber's facade under another name: hands each message on to j4.d_2.
package logging;

public final class Logger {
    public static final LogTree root = new LogTree(null);

    private Logger() {
    }

    public static LogTree tag(String tag) {
        return new LogTree(tag);
    }

    public static LogTree tagged(String tag) {
        return new LogTree(tag);
    }

    public static LogTree forTag(String tag) {
        return new LogTree(tag);
    }

    public static void log(String message, Object... args) {
        root.debug(message, args);
    }

    public static void debug(String message, Object... args) {
        root.debug(message, args);
    }

    public static void debugf(String message, Object... args) {
        root.debug(message, args);
    }
}
