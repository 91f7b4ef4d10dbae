// Stand-in name for AndroidX's RecyclerView.ViewHolder (one of the names R8 left for it).
package selectedExpense;

import android.view.View;

import recycler.ItemHolder;

public abstract class RowHolder extends ItemHolder {
    public RowHolder(View itemView) {
        super(itemView);
    }
}
