// Stand-in for the Mobile Ads runtime singleton: holds the ad manager, the intent launcher and the error reporter.
package runtime;

import adsruntime.ExceptionReporter;
import app.ads.log.AdsManager;
import app.ads.log.IntentLauncher;

public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final AdsManager adsManager = new AdsManager();
    public final IntentLauncher launcher = new IntentLauncher();
    public final IntentLauncher intentLauncher = launcher;
    public final ExceptionReporter errorReporter = new ExceptionReporter();
    public final ExceptionReporter exceptionReporter = errorReporter;
}
