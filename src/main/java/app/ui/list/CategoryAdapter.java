package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.dailyexpensetracker.ManageCategoryActivity;
import com.ralsatec.dailyexpensetracker.R;

import java.util.List;

import app.ledger.item.CategoryItem;
import app.ui2.CategoryIcons;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import timber.log.Timber;

/**
 * Lists CategoryItem rows for ManageCategoryActivity. Holders are cast to CategoryViewHolder, so
 * only holders from onCreateViewHolder may be bound.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "CKH_" + CategoryAdapter.class.getSimpleName();
    public static final Integer LAYOUT_ID = R.layout.item_category;

    public ManageCategoryActivity host;
    public ManageCategoryActivity activity;

    public List items;

    public CategoryAdapter() {
    }

    @Override
    public int getItemCount() {
        // items must be set before the list is shown, or this throws.
        return items.size();
    }

    /**
     * This method lets you bind the data to ViewHolder and manipulate the items in the list.
     * The **onBindViewHolder()** method is called when each item in the list is being displayed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // get the data according to position
        CategoryItem item = (CategoryItem)(items.get(position));

        CategoryViewHolder viewHolder = (CategoryViewHolder)holder;

        Timber.tag(TAG).d("bindViewHolder: ----------------------------");
        item.log(TAG);

        ImageView icon = viewHolder.icon;
        AppCompatActivity context = viewHolder.adapter.activity;

        // The icon comes from iconId, not from the category type.
        icon.setImageDrawable(CategoryIcons.getCategoryDrawable(context, item.iconId));

        TextView nameText = viewHolder.nameText;
        nameText.setText(item.name);

        // Only types 2 and 1 set a color. Other types keep whatever color the recycled view had.
        int typeId = item.type;
        if(typeId == 2) {
            nameText.setTextColor(context.getResources().getColor(R.color.expense, null));
        }
        else if(typeId == 1) {
            nameText.setTextColor(context.getResources().getColor(R.color.income, null));
        }

        CategoryClickListener listener;
        listener = new CategoryClickListener(viewHolder, item, 0);

        viewHolder.listener = listener;

        LinearLayout container = viewHolder.container;
        container.setOnClickListener(listener);
        nameText.setOnClickListener(listener);

        // Edit and delete get separate listeners built on every bind. Their clicks reach
        // handleCategoryAction with the current item, not the row's logging handler.
        viewHolder.editIcon.setOnClickListener(new CategoryClickListener(viewHolder, item, 1));

        viewHolder.deleteIcon.setOnClickListener(new CategoryClickListener(viewHolder, item, 2));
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
        return new CategoryViewHolder(this, itemView);
    }

}
