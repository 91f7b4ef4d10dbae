// Stand-in for androidx.collection.SimpleArrayMap.
package collection;

import androidx.collection.SimpleArrayMap;

public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {
    public SimpleMap(int capacity) {
        super(capacity);
    }
}
