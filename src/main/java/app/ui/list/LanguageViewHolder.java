/*
 * Looks up a language row's container, flag and name views once, when the holder is made, and
 * keeps the adapter that created it.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.dailyexpensetracker.R;


/**
 * Views of one language row: the row itself, the flag and the name.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final View container;
    public final ImageView icon;
    public final TextView nameText;

    /**
     * Not set by the constructor; stays null until assigned from outside.
     */
    public SelectionClickListener listener;

    public final LanguageAdapter adapter;

    public LanguageViewHolder(LanguageAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // A missing id in the row layout leaves its field null.
        this.container = itemView.findViewById(R.id.language_row);
        this.icon = itemView.findViewById(R.id.language_flag);
        this.nameText = itemView.findViewById(R.id.language_name);
    }

}
