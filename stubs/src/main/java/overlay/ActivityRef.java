// Stand-in for Mobile Ads' wrapped activity reference.
package overlay;

import android.app.Activity;

public class ActivityRef {
    public Activity activity;

    public Activity d() {
        return activity;
    }
}
