package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.app.Activity;

import com.ralsatec.dailyexpensetracker.EditCategoryIconActivity;

import timber.log.Timber;

/**
 * Click handler for the icon picker screen. Action 0 is back; every other value confirms the
 * selected icon.
 */
public final class EditCategoryIconClickListener implements View.OnClickListener {
    public final int action;
    public final EditCategoryIconActivity activity;

    public EditCategoryIconClickListener(EditCategoryIconActivity editCategoryIconActivity, int i) {
        this.action = i;
        this.activity = editCategoryIconActivity;
    }

    @Override
    public final void onClick(View view) {
        int state = EditCategoryIconActivity.DEFAULT_INDEX;
        EditCategoryIconActivity editCategoryIconActivity = this.activity;
        switch (this.action) {
            case 0:
                Timber.tag("CKH_EditCategoryKeywordActivity").d("btBack onClick: ");
                // RESULT_CANCELED and the empty intent tells the caller no icon
                // was chosen.
                editCategoryIconActivity.setResult(Activity.RESULT_CANCELED, new Intent());
                editCategoryIconActivity.finish();
                return;
            default:
                Timber.tag("CKH_EditCategoryKeywordActivity").d("btAdd onClick: ");
                Intent intent = new Intent();
                // The id always goes into the extra, but only an id of 0 or more gives RESULT_OK.
                // A negative id returns RESULT_CANCELED with the same extra.
                intent.putExtra("EXTRA_EXTRACT_SELECTED_CATEGORY_ICON", editCategoryIconActivity.selectedIconId);
                if (editCategoryIconActivity.selectedIconId >= 0) {
                    editCategoryIconActivity.setResult(Activity.RESULT_OK, intent);
                } else {
                    editCategoryIconActivity.setResult(Activity.RESULT_CANCELED, intent);
                }
                editCategoryIconActivity.finish();
                return;
        }
    }
}
