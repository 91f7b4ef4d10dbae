/*
 * Handles clicks for two lists, with the action chosen at bind time. Actions 0 and 1 serve
 * KeywordAdapter's icon grid: 0 notifies the listener, and 1 moves the highlight and the adapter's
 * selection. Any other action serves the language list, marking one Account as chosen through its
 * hidden flag. It also updates the activity's list, selection and confirm button.
 */
package app.ui.list;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.IconSelectionListener;
import app.ledger.item.Account;
import app.ledger.item.IconItem;
import com.ralsatec.dailyexpensetracker.ChangeLanguageActivity;
import com.ralsatec.dailyexpensetracker.R;
import timber.log.Timber;

import java.util.ArrayList;


public final class SelectionClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public SelectionClickListener(RecyclerView.ViewHolder holder, Object item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        RecyclerView.ViewHolder holder = this.holder;
        Object item = this.item;
        switch (i) {
            case 0: {
                KeywordViewHolder keywordHolder = (KeywordViewHolder) holder;
                KeywordAdapter adapter = keywordHolder.adapter;
                IconItem keywordItem = (IconItem) item;
                // Passes no item to onItemClick, so the receiver must read any selection from
                // elsewhere.
                Timber.tag(KeywordAdapter.TAG).d("onItemClick(): " + ("keywordItem:" + keywordItem.name + "  id : " + keywordItem.id));
                ((IconSelectionListener) adapter.listener).onItemClick();
                break;
            }
            case 1: {
                ImageView iconView = ((KeywordViewHolder) holder).iconView;
                KeywordAdapter iconAdapter = ((KeywordViewHolder) holder).adapter;
                IconItem iconItem = (IconItem) item;
                // Clearing the previous highlight before setting the new one keeps the result
                // correct when the same icon is clicked twice, because the clear is then
                // overwritten.
                View previousIcon = iconAdapter.selectedIcon;
                if (previousIcon != null) {
                    previousIcon.setBackgroundColor(0);
                }
                if (iconView != null) {
                    Timber.tag(KeywordAdapter.TAG).d("onClickIcon()  view is ImageView ");
                    Resources resources = iconAdapter.activity.getResources();
                    iconView.setBackgroundColor(resources.getColor(R.color.selected_icon_background, null));
                }
                // selectedId must be updated too, because onBindViewHolder compares ids rather
                // than views when it rebinds or recycles a cell.
                iconAdapter.selectedIcon = iconView;
                iconAdapter.selectedId = iconItem.id;
                ((IconSelectionListener) iconAdapter.listener).onActionClick(iconItem);
                break;
            }
            default: {
                // Here the hidden flag marks the chosen language, not a hidden row.
                Account account = (Account) item;
                Timber.tag(LanguageAdapter.TAG).d("onItemClick(): " + ("recordItem:" + account.name + "  id : " + account.id));
                LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
                LanguageAdapter languageAdapter = languageHolder.adapter;
                Account selectedItem = languageAdapter.selectedItem;
                // Only the adapter's previously chosen item is cleared here; the loop below resets
                // the activity's copies.
                if (selectedItem != null) {
                    selectedItem.hidden = false;
                }
                languageAdapter.selectedItem = account;
                account.hidden = true;
                ChangeLanguageActivity activity = languageAdapter.host;
                activity.getClass();
                Timber.d("onItemClick: languageItem.id=%s", Integer.valueOf(account.id));
                ArrayList languageItems = activity.languageItems;
                int size = languageItems.size();
                // Matches by id rather than by reference, so the activity's items are updated even
                // if they are separate objects. Example: with ids 1, 2 and 3 and a click on 2,
                // only item 2 ends with hidden true and becomes selectedLanguage.
                for (int index = 0; index < size; index++) {
                    Account languageItem = (Account) languageItems.get(index);
                    if (account.id == languageItem.id) {
                        activity.selectedLanguage = languageItem;
                        languageItem.hidden = true;
                    } else {
                        languageItem.hidden = false;
                    }
                }
                // Enabled only after a selection exists, and nothing here disables it again.
                activity.confirmButton.setEnabled(true);
                // notifyDataSetChanged rebinds every row so the new flags show.
                activity.languageList.getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }
}
