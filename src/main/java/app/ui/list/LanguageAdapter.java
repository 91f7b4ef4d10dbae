package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.dailyexpensetracker.ChangeLanguageActivity;
import com.ralsatec.dailyexpensetracker.R;

import java.util.List;

import app.ledger.item.Account;

/**
 * Binds Account rows. Holders are cast to LanguageViewHolder, so only holders made by
 * onCreateViewHolder may be bound here.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "CKH_" + LanguageAdapter.class.getSimpleName();
    public static final Integer LAYOUT_ID = R.layout.item_language;

    public ChangeLanguageActivity host;
    public ChangeLanguageActivity activity;

    public List items;

    public Account selectedItem;

    @Override
    public int getItemCount() {
        // items must be set before the list is laid out, or this throws.
        return items.size();
    }

    /**
     * This method lets you bind the data to ViewHolder and manipulate the items in the list.
     * The **onBindViewHolder()** method is called when each item in the list is being displayed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Account item = (Account)(items.get(position));

        LanguageViewHolder viewHolder = (LanguageViewHolder)holder;

        View container = viewHolder.container;
        ImageView icon = viewHolder.icon;

        TextView nameText = viewHolder.nameText;
        Context context = viewHolder.adapter.activity;

        SelectionClickListener listener;

        // item.type is passed as a drawable resource id, so it must name a drawable the context
        // can load.
        icon.setImageDrawable(context.getDrawable(item.type));

        nameText.setText(item.name);

        listener = new SelectionClickListener(viewHolder, item, 2);
        viewHolder.listener = listener;

        // A hidden row gets a background color and becomes selectedItem. If several rows are
        // hidden, the last one bound wins, and selectedItem is never cleared here.
        if (item.hidden) {
            container.setBackgroundColor(context.getColor(R.color.selected_language_background));
            viewHolder.adapter.selectedItem = item;
        }
        else {
            // A recycled holder may still carry the highlight from an earlier row, so the
            // background is cleared.
            container.setBackground(null);
        }

        container.setOnClickListener(listener);
        nameText.setOnClickListener(listener);
        icon.setOnClickListener(listener);
    }

    /**
     * Invoked when recycler view requires us to create a new **ViewHolder** object.
     * In this method, you can inflate your row layout and return an instance of **ViewHolder** class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View itemView = inflater.inflate(LAYOUT_ID, parent, false);

        // Return a new holder instance
        return new LanguageViewHolder(this, itemView);
    }

}
