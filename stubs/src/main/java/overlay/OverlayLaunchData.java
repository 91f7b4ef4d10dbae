// Stand-in for Mobile Ads' launcher intent info.
package overlay;

import android.content.Intent;

public class OverlayLaunchData {
    public boolean useCustomTab;
    public LaunchResultListener resultListener;
    public Intent intent;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String flags;
}
