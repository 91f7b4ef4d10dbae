// Stand-in for the Mobile Ads runtime singleton (same as runtime.AdsRuntime), also holding the support helper.
package adcore;

import app.support2.SupportHelper;

public final class AdsRuntime extends runtime.AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final SupportHelper supportHelper = SupportHelper.getInstance();
}
