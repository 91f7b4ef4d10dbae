/*
 * Runs one ad step against the runtime's shared ads manager. If the manager cannot show the
 * requested ad id and size yet, it asks for that ad; otherwise it hands a new AdTask to the stored
 * executor. The mode field only picks the task code: 4 for mode 0 and 3 for any other mode.
 */
package app.ads.log;

import android.content.Context;

import com.google.android.gms.internal.ads.Cx;

import runtime.AdsRuntime;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final AdRequest request;
    public final Cx executor;

    public ActionRunnable(
            final AdRequest request,
            final Cx executor,
            final int mode
    ) {
        this.mode = mode;
        this.request = request;
        this.executor = executor;
    }

    @Override
    public void run() {
        if (mode == 0) {
            final AdsRuntime runtime = AdsRuntime.instance;
            final AdsManager adsManager = runtime.adsManager;
            final AdRequest request = this.request;
            final Context context = request.context;
            // canShow is negated, so true here means the ad is not ready and must be requested
            // first.
            final boolean unchanged = !adsManager.canShow(context, request.adId, request.adSize);
            if (unchanged) {
                runtime.adsManager.requestAd(context, request.adId, request.adSize);
            } else {
                final AdTask task = new AdTask(request, 4);
                executor.execute(task);
            }
        } else {
            final AdsRuntime runtime = AdsRuntime.instance;
            final AdsManager adsManager = runtime.adsManager;
            final AdRequest request = this.request;
            final Context context = request.context;
            final boolean unchanged = !adsManager.canShow(context, request.adId, request.adSize);
            if (unchanged) {
                runtime.adsManager.requestAd(context, request.adId, request.adSize);
            } else {
                // Every non-zero mode lands here, so mode 1 and mode 7 both produce task code 3.
                final AdTask task = new AdTask(request, 3);
                executor.execute(task);
            }
        }
    }
}
