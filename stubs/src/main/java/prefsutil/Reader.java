// Stand-in for a DataStore preferences read helper: the stored value, or the default when absent.
package prefsutil;

import prefs.Document;
import prefs.Field;

public final class Reader {
    public static Object getOrDefault(Document document, Field key, Object defaultValue) {
        return document.values.getOrDefault(key, defaultValue);
    }
}
