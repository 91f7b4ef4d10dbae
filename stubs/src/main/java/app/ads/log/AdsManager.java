// Stand-in for the Mobile Ads debug manager: there is no ad service, so nothing can be shown or requested.
package app.ads.log;

import android.content.Context;

public class AdsManager {
    public boolean canShow(Context context, String adId, Object adSize) {
        return false;
    }

    public void requestAd(Context context, String adId, Object adSize) {
    }

    public void showMessage(Context context, String message, boolean isError, boolean isNeutral) {
    }
}
