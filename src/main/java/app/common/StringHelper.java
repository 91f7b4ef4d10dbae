/*
 * Builds a log message by placing an int between a prefix and a suffix; the private constructor
 * leaves only the static method.
 */
package app.common;

/**
 * String building for log messages.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** The value between a prefix and a suffix, e.g. (3, "type=", " not support.") gives "type=3 not support.". */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
