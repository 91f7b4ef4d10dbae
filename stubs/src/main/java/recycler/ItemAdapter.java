// Stand-in name for AndroidX's RecyclerView.Adapter (R8 renamed it); onCreateViewHolder lost its unused viewType.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }
}
