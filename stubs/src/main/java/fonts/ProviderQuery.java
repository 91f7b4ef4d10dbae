// Stand-in for AndroidX core's FontProvider.ContentQueryWrapper.
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    void close();

    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
}
