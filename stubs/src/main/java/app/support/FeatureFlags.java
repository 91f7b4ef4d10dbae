// Stand-in for the WebView feature table.
package app.support;

public final class FeatureFlags {
    public static final BaseFeature payloadFeature = new BaseFeature(0, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final BaseFeature multiProcessFeature = new BaseFeature(0, "MULTI_PROCESS", "MULTI_PROCESS");

    public static RuntimeException unsupported() {
        return new UnsupportedOperationException("No WebView provider supports this feature.");
    }
}
