/*
 * Holds the views of one category row, found once by id when the row is inflated, plus the adapter
 * whose activity and host the binding and click code read.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.dailyexpensetracker.R;


public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout container;

    public ImageView icon;
    public final TextView nameText;
    public ImageView editIcon;
    public ImageView deleteIcon;

    /**
     * On each bind the adapter sets this to the row's type 0 listener. The edit and delete
     * listeners are only attached to their icons and are not kept here.
     */
    public CategoryClickListener listener;

    public final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        icon = null;
        editIcon = null;
        deleteIcon = null;

        this.container = itemView.findViewById(R.id.category_row);
        this.icon = itemView.findViewById(R.id.category_row_icon);
        this.nameText = (TextView) itemView.findViewById(R.id.category_row_name);
        this.editIcon = (ImageView) itemView.findViewById(R.id.edit_view);
        this.deleteIcon =  (ImageView) itemView.findViewById(R.id.trash_view);

    }

}
