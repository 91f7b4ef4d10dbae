// Stand-in name for AndroidX's RecyclerView.Adapter (one of the names R8 left for it); onCreateViewHolder lost its unused viewType.
package selectedExpense;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RowAdapter extends RecyclerView.Adapter<RowHolder> {
    public abstract RowHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }
}
