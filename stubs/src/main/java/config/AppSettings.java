// Stand-in for the ads configuration init: there is nothing to set up.
package config;

public final class AppSettings {
    public static void init() {
    }
}
