// Stand-in for a WebView feature: no WebView provider is present, so no feature is enabled.
package app.support;

public class BaseFeature {
    public BaseFeature(int order, String publicName, String internalName) {
    }

    public boolean isEnabled() {
        return false;
    }
}
