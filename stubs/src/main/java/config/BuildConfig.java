// Stand-in for the build-time switches the notification worker reads.
package config;

public final class BuildConfig {
    public static final boolean IS_ENABLE_CALL_USER = false;
}
