/*
 * Binds a grid of category icons, highlighting the one whose id equals selectedId. Clicks go to
 * SelectionClickListener, which rewrites selectedId and selectedIcon. The same fields are read
 * again on the next bind, so the highlight survives scrolling and recycling.
 */
package app.ui.list;

import timber.log.Timber;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import callbacks.IconSelectionListener;
import app.ui2.CategoryIcons;
import app.ledger.item.IconItem;
import app.ui.listeners.LocaleBaseActivity;

import java.util.List;
import com.ralsatec.dailyexpensetracker.R;


/**
 * keywords must contain IconItem objects. selectedId marks the icon highlighted when it is bound;
 * an icon click moves it.
 */
public final class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "APP_" + KeywordAdapter.class.getSimpleName();
    public static final Integer layoutId = R.layout.item_icon;

    public ImageView selectedIcon = null;
    /**
     * The caller's list is held as passed, so changes to it show only after the adapter is
     * notified.
     */
    public final List keywords;
    public final LocaleBaseActivity activity;
    public int selectedId;
    /**
     * Holds the IconSelectionListener under an activity type; SelectionClickListener casts it back
     * to call onItemClick and onActionClick.
     */
    public final LocaleBaseActivity listener;

    public KeywordAdapter(LocaleBaseActivity activity, List keywords, int selectedId, IconSelectionListener listener) {
        this.keywords = keywords;
        this.activity = activity;
        this.selectedId = selectedId;
        // Throws ClassCastException if the listener passed in is not also a LocaleBaseActivity.
        this.listener = (LocaleBaseActivity) listener;
        activity.getResources().getDimension(R.dimen.icon_cell_size);
    }

    @Override
    public final int getItemCount() {
        return this.keywords.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconItem item = (IconItem) this.keywords.get(position);
        KeywordViewHolder keywordHolder = (KeywordViewHolder) holder;
        String tag = TAG;
        Timber.tag(tag).d("bindViewHolder: ----------------------------");
        item.log(tag);
        ImageView iconView = keywordHolder.iconView;
        // This is the same adapter as this, because onCreateViewHolder passes this into every
        // holder.
        KeywordAdapter adapter = keywordHolder.adapter;
        AppCompatActivity activity = adapter.activity;
        int id = item.id;
        iconView.setImageDrawable(CategoryIcons.getCategoryDrawable(activity, id));
        // Captured on the first bind of each holder only, so later binds keep the params the view
        // started with.
        if (keywordHolder.originalParams == null) {
            keywordHolder.originalParams = iconView.getLayoutParams();
        }
        // The selected icon is highlighted and recorded as selectedIcon so that a later icon
        // click can clear it.
        if (id == adapter.selectedId) {
            Resources resources = activity.getResources();
            iconView.setBackgroundColor(resources.getColor(R.color.selected_icon_background, null));
            adapter.selectedIcon = iconView;
        } else {
            // A recycled view may still carry the highlight of the icon it showed before.
            iconView.setBackgroundColor(0);
            if (adapter.selectedIcon == iconView) {
                adapter.selectedIcon = null;
            }
        }
        // The cell background and the icon get different actions. Action 0 only notifies
        // onItemClick, while action 1 moves the highlight and notifies onActionClick with the
        // item.
        SelectionClickListener selectionClickListener = new SelectionClickListener(keywordHolder, item, 0);
        keywordHolder.container.setOnClickListener(selectionClickListener);
        iconView.setOnClickListener(new SelectionClickListener(keywordHolder, item, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        // The row is inflated without attaching, so RecyclerView can add it itself.
        View view2 = LayoutInflater.from(view.getContext()).inflate(layoutId.intValue(), view, false);
        return new KeywordViewHolder(this, view2);
    }
}
