// Stand-in for the Mobile Ads debug-settings request.
package app.ads.log;

import android.content.Context;

import adsconfig.DebugSettings;

public class AdRequest {
    public Context context;
    public String adId;
    public Object adSize;
    public final DebugSettings settings = new DebugSettings();

    public void apply() {
    }
}
