// Stand-in for Mobile Ads' launch-result listener.
package overlay;

public interface LaunchResultListener {
    void onCustomTabResult(int result);

    void onLaunchResult(boolean launched);
}
