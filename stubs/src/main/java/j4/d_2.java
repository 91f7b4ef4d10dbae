// Stand-in for Timber's facade (R8 renamed it): a = the planted trees, b = their array, c = the tree that hands on to them all.
package j4;

import java.util.ArrayList;

public final class d_2 {
    public static final ArrayList a = new ArrayList();
    public static volatile c_2[] b = new c_2[0];
    public static final c_2 c = new c_2() {
        @Override
        public void log(int priority, String message, Object... args) {
            for (c_2 tree : b) {
                tree.log(priority, message, args);
            }
        }

        @Override
        protected void d(int priority, String tag, String message) {
            for (c_2 tree : b) {
                tree.d(priority, tag, message);
            }
        }
    };

    private d_2() {
    }

    /** Logs at debug priority through every planted tree (Timber.d). */
    public static void a(String message, Object... args) {
        c.a(message, args);
    }

    /** Sets a one-time tag on every planted tree (Timber.tag). */
    public static c_2 b(String tag) {
        for (c_2 tree : b) {
            tree.explicitTag.set(tag);
        }
        return c;
    }
}
