// Stand-in for Mobile Ads' launch listener.
package overlay;

public interface LaunchListener {
    void onLaunched();
}
