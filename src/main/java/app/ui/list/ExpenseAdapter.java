package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.dailyexpensetracker.AddNewExpenseActivity;
import com.ralsatec.dailyexpensetracker.R;

import java.util.ArrayList;

import app.consent.NumberFormats;
import app.ledger.item.RecordItem;
import app.ui2.CategoryIcons;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import timber.log.Timber;

/**
 * Lists RecordItem rows for AddNewExpenseActivity. Holders are cast to ExpenseViewHolder, so only
 * holders from onCreateViewHolder may be bound.
 */
public final class ExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CKH_" + ExpenseAdapter.class.getSimpleName();
    public static final Integer LAYOUT_ID = R.layout.item_record;

    public AddNewExpenseActivity host;
    public AddNewExpenseActivity activity;

    public ArrayList items;

    public ExpenseAdapter() {
    }

    @Override
    public int getItemCount() {
        // items must be set before the list is shown, or this throws.
        return items.size();
    }

    /**
     * This method lets you bind the data to **ViewHolder**.
     * The **onBindViewHolder()** method is called when each item in the list is being displayed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // get the data according to position
        RecordItem item = (RecordItem) (items.get(position));

        ExpenseViewHolder viewHolder = (ExpenseViewHolder) holder;

        Timber.tag(TAG).d("bindViewHolder: ----------------------------");
        // This logs on every bind, so scrolling writes debug output for each row shown.
        item.log(TAG);

        ImageView icon = viewHolder.icon;
        AppCompatActivity context = viewHolder.adapter.activity;

        icon.setImageDrawable(CategoryIcons.getCategoryDrawable(context, item.categoryId));

        TextView nameText = viewHolder.nameText;
        nameText.setText(item.name);

        TextView valueText = viewHolder.valueText;
        valueText.setText(NumberFormats.twoDecimalFormat.format(item.value));

        // Only types 2 and 1 set a text color. Any other type sets none, so a recycled row keeps
        // the color of what it showed before.
        int typeId = item.type;

        if(typeId == 2) {
            nameText.setTextColor(context.getResources().getColor(R.color.expense, null));
            valueText.setTextColor(context.getResources().getColor(R.color.expense, null));
        }
        else if(typeId == 1) {
            nameText.setTextColor(context.getResources().getColor(R.color.income, null));
            valueText.setTextColor(context.getResources().getColor(R.color.income, null));
        }

        LinearLayout container = viewHolder.container;
        // A new listener is built on every bind, so a click carries the item now shown, not one
        // from an earlier binding.
        DebouncedItemClickListener listener = new DebouncedItemClickListener(viewHolder, item, 1);

        container.setOnClickListener(listener);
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
        return new ExpenseViewHolder(this, itemView);
    }

}
