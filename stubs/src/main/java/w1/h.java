// Stand-in for Google Mobile Ads' AdView: an empty view that loads nothing.
package w1;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    public g_2 adSize;
    public String adUnitId;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd: there is no ad service, so nothing is requested and the view stays empty. */
    public void a(f_2 request) {
    }
}
