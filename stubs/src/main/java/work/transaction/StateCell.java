// Stand-in for a kotlinx StateFlow cell: one value, swapped by compare-and-set.
package work.transaction;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateCell {
    public static final AtomicReferenceFieldUpdater<StateCell, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateCell.class, Object.class, "value");

    public volatile Object value;

    public StateCell(Object initialValue) {
        this.value = initialValue;
    }

    public boolean compareAndSet(Object expect, Object update) {
        // Reference comparison here; MutableStateFlow compares with equals.
        return valueUpdater.compareAndSet(this, expect, update);
    }
}
