/*
 * Returns the class name without its package, for use as a log tag.
 */
package service;

/**
 * Log tag of a class: its simple name.
 */
public final class ClassTagHelper {
    public static String getTag(Class<?> cls) {
        return cls.getSimpleName();
    }
}
