// Stand-in for the WebView provider glue: there is no WebView provider, so multi-process is off.
package app.support;

public final class WebViewProviders {
    public static final WebViewProviders factory = new WebViewProviders();

    public Statics getStatics() {
        return new Statics();
    }

    public static final class Statics {
        public boolean isMultiProcessEnabled() {
            return false;
        }
    }
}
