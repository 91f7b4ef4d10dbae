// Stand-in for Timber's DebugTree (R8 renamed it): writes every message to android.util.Log.
package j4;

import android.util.Log;

public class b_2 extends c_2 {
    @Override
    protected void d(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
