// Stand-in name for AndroidX's ContentInfoCompat.Compat (R8 renamed it).
package viewsupport;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    int getSource();

    ClipData getClip();

    int getFlags();

    ContentInfo getContentInfo();
}
