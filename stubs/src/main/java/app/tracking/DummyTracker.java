// Stand-in for the analytics tracker: records nothing.
package app.tracking;

public final class DummyTracker {
    public static void track() {
    }
}
