// Stand-in for a DataStore MutablePreferences: values by key.
package prefs;

import java.util.HashMap;
import java.util.Map;

public final class Document {
    public final Map<Field, Object> values = new HashMap<>();

    public void set(Field key, Object value) {
        values.put(key, value);
    }
}
