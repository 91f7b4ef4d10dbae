// Stand-in for the Mobile Ads runtime singleton (same as runtime.AdsRuntime).
package adsruntime;

public final class AdsRuntime extends runtime.AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
}
