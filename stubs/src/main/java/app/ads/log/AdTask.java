// Stand-in for a Mobile Ads debug task: nothing to do without an ad service.
package app.ads.log;

public final class AdTask implements Runnable {
    public AdTask(AdRequest request, int mode) {
    }

    @Override
    public void run() {
    }
}
