// Stand-in for the WebView provider's feature level: no provider, level 0.
package messaging;

public final class FeatureLevel {
    public static int current = 0;
}
