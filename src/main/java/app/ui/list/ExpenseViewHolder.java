/*
 * Holds the views of one record row, looked up once by id when the row is inflated, so binding
 * only sets text, icon and colours.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.dailyexpensetracker.R;


public final class ExpenseViewHolder extends RecyclerView.ViewHolder {

    /**
     * ExpenseAdapter reaches the activity for drawables and colours through this reference.
     */
    public final ExpenseAdapter adapter;
    public final LinearLayout container;

    public ImageView icon;
    public final TextView nameText;
    public final TextView valueText;

    public ExpenseViewHolder(ExpenseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        icon = null;

        this.container = itemView.findViewById(R.id.record_row);
        this.icon = itemView.findViewById(R.id.record_row_icon);
        this.nameText = itemView.findViewById(R.id.record_row_name);
        this.valueText = itemView.findViewById(R.id.item_value);

    }

}
