/*
 * RecyclerView adapter that inflates item_keyword rows, shows each keyword's name and wires both
 * icons to listener. Both public fields must be set before the RecyclerView asks for a count or a
 * row is tapped, otherwise getItemCount or the click throws NullPointerException.
 */
package list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.item.KeywordItem;

import com.ralsatec.dailyexpensetracker.R;

import dialog.KeywordActionListener;

import java.util.List;


/**
 * Lists the keywords of a category. Each row's edit icon reports action 5 and its delete icon
 * action 4 to listener.
 */
public final class KeywordItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A raw list whose elements are cast to KeywordItem on each bind; its order is the row order.
     */
    public List items;
    public KeywordActionListener listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeywordItem item = (KeywordItem) items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.keyword_text)).setText(item.name);
        // The click listeners are replaced on every bind, so a recycled row reports the item it
        // shows now, captured in item.
        row.findViewById(R.id.keyword_edit).setOnClickListener(view -> listener.onActionClick(item, 5));
        row.findViewById(R.id.keyword_delete).setOnClickListener(view -> listener.onActionClick(item, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keyword, parent, false);
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; row views are looked
        // up by id on each bind instead of being kept in the holder.
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
