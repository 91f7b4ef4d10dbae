// Stand-in for the WebView provider's feature list: there is no provider, so it lists nothing.
package featurelist;

public final class FeatureList {
    public static boolean contains(String feature) {
        return false;
    }
}
