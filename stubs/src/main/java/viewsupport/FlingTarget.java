// Stand-in name for AndroidX's DifferentialMotionFlingTarget (R8 renamed it).
package viewsupport;

public interface FlingTarget {
    boolean fling(float velocity);

    void stopFling();

    float getScrollFactor();
}
