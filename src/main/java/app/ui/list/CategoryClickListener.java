/*
 * Reacts to taps inside one category row. CategoryAdapter makes one listener per bound row with
 * type 0 for the row and its name, 1 for the edit icon and 2 for the delete icon, and onClick
 * reaches the activity through the view holder's adapter.
 */
package app.ui.list;

import android.view.View;

import app.ledger.item.CategoryItem;
import timber.log.Timber;

public final class CategoryClickListener implements View.OnClickListener{

    /**
     * Clicks are routed through owner.adapter.host, so host must be set on the adapter before any
     * row is tapped.
     */
    public final CategoryViewHolder owner;

    public final int type;

    public final CategoryItem row;

    public CategoryClickListener(CategoryViewHolder owner, CategoryItem row, int type) {
        this.type = type;
        this.row = row;
        this.owner = owner;
    }

    @Override // android.view.View$OnClickListener
    public void onClick(View v) {
        // Type 0 only logs. Edit passes action 5 to the host, and every other type passes 4,
        // acting as delete.
        switch (this.type) {
            case 0:
                Timber.tag(CategoryAdapter.TAG).d("onItemClick(): recordItem:" + this.row.name + "  id : " + this.row.id);
                owner.adapter.host.getClass();
                Timber.tag("CKH_ManageCategoryActivity").d("onItemClick: ");
                return;
            case 1:
                owner.adapter.host.handleCategoryAction(this.row, 5);
                return;
            default:
                owner.adapter.host.handleCategoryAction(this.row, 4);
                return;
        }
    }
}
