// Stand-in for AndroidX core's HandlerCompat.Api28Impl: hands on to HandlerCompat.createAsync.
package handlers;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
