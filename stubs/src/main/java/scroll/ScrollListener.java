// Stand-in name for AndroidX's ScrollFeedbackProviderCompat provider interface (R8 renamed it).
package scroll;

public interface ScrollListener {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
