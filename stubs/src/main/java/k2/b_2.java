// Stand-in for the UMP SDK's per-process component holder: no network, requests run on the main thread.
package k2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class b_2 {
    private static b_2 instance;

    /** Provider of the consent information. */
    public final J_2 x;
    /** Executor the consent requests run on. */
    public final Executor t;

    private b_2() {
        x = new J_2(new O_2(this));
        Handler mainHandler = new Handler(Looper.getMainLooper());
        t = mainHandler::post;
    }

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
