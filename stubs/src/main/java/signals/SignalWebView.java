// Stand-in for the Mobile Ads signal WebView.
package signals;

public class SignalWebView {
}
