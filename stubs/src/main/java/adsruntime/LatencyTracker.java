// Stand-in for the Mobile Ads latency tracker: records nothing.
package adsruntime;

public final class LatencyTracker {
    public void recordLatency(long latencyMillis, int result) {
    }

    public void recordEvent(int adFormat, long latencyMillis, String first, String second, String adUnitId) {
    }
}
