// Stand-in for the build configuration the unused value providers read.
package app.config;

public final class AppConfig {
    public static int getFirstInt() {
        return 0;
    }

    public static int getSecondInt() {
        return 0;
    }
}
