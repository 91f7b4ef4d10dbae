// Stand-in for a library singleton whose class is only initialised here.
package prefs;

public final class Common {
    public static Object instance;
}
