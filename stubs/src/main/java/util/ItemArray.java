// Stand-in for androidx.collection's SparseArrayCompat storage: a size and the value slots.
package util;

public final class ItemArray {
    public int size;
    public Object[] values = new Object[0];
}
