// Stand-in for AndroidX core's FontProvider.ContentQueryWrapper (second name).
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface QueryClient {
    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
