// Stand-in for the Mobile Ads signal generator: there is no WebView to initialize.
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Object reporter;

    public void initializeWebView() {
    }
}
