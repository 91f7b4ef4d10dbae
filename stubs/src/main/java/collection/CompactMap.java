// Stand-in for androidx.collection.ArrayMap; collection.SimpleMap (SimpleArrayMap) does the work.
package collection;

public class CompactMap<K, V> extends SimpleMap<K, V> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
