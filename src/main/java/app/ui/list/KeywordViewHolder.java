/*
 * Holds the views of one icon cell plus the adapter whose selection state the click listeners
 * update.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsatec.dailyexpensetracker.R;


public final class KeywordViewHolder extends RecyclerView.ViewHolder {
    public final KeywordAdapter adapter;
    public ImageView iconView = null;
    public ViewGroup.LayoutParams originalParams = null;
    public final LinearLayout container;

    public KeywordViewHolder(KeywordAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.container = (LinearLayout) view.findViewById(R.id.icon_cell);
        // findViewById returns null if the layout lacks this id; the icon click path checks for
        // null before highlighting.
        this.iconView = (ImageView) view.findViewById(R.id.icon_cell_image);
    }
}
