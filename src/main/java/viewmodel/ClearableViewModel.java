package viewmodel;

import androidx.lifecycle.O_2;

import util.ItemArray;

/**
 * 정리될 때 보관한 항목을 비우는 ViewModel
 */
public class ClearableViewModel extends O_2 {
    public final ItemArray store = new ItemArray();

    @Override
    public final void a() {
        ItemArray store = this.store;
        int size = store.size;
        // Only an empty store gets past here; any remaining item makes this throw
        // ClassCastException before anything is cleared.
        if (size > 0) {
            // 남아 있는 항목은 정리할 수 없는 형식입니다
            throw new ClassCastException();
        }
        Object[] values = store.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.size = 0;
    }
}
