// Stand-in for a library store of recent entries kept in a prefs.Document.
package app.support2;

import prefs.Document;
import prefs.Field;
import prefsutil.Reader;

public class RecentStore {
    public static final Field lastKey = new Field("last");
    public static final Field countKey = new Field("count");

    public Field findEntry(Document document, String key) {
        for (Field field : document.values.keySet()) {
            if (field.name.equals(key)) {
                return field;
            }
        }
        return null;
    }

    public void removeEntry(Document document, String key) {
        document.values.remove(findEntry(document, key));
    }

    public long prune(Document document) {
        return (Long) Reader.getOrDefault(document, countKey, 0L);
    }
}
