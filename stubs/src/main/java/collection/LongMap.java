// Stand-in for androidx.collection.LongSparseArray.
package collection;

import androidx.collection.LongSparseArray;

public class LongMap<E> extends LongSparseArray<E> {
    public LongMap() {
        super();
    }
}
