// Stand-in for the Mobile Ads latency helper.
package adsruntime;

public class TimingHelper {
    public final LatencyTracker tracker = new LatencyTracker();
}
