/*
 * Holds one constant log tag: the prefix APP_ joined to this class's simple name.
 */
package app.consent;

/**
 * Holds the log tag used when a string resource is looked up by name.
 */
public final class ResourceHelper {
    public static final String TAG = "APP_" + ResourceHelper.class.getSimpleName();
}
