// Stand-in for UMP's ConsentDebugSettings.Builder.
package T0;

import android.content.Context;

public final class e {
    public e(Context context, int kind) {
    }

    /** build */
    public W2.a_2 v() {
        // Always empty: nothing set on the builder is carried over, unlike UMP's build.
        return new W2.a_2();
    }
}
