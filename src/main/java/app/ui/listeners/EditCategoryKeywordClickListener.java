/*
 * Handles the back and add buttons of the category keyword screen, chosen by the action code given
 * at construction. Code 0 closes the screen as cancelled; any other code opens a keyword dialog
 * for the screen's category.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.app.Activity;

import com.ralsatec.dailyexpensetracker.EditCategoryKeywordActivity;
import app.ui.dialog.KeywordEditDialog;

import timber.log.Timber;

public final class EditCategoryKeywordClickListener implements View.OnClickListener {
    public final int action;
    public final EditCategoryKeywordActivity activity;

    public EditCategoryKeywordClickListener(EditCategoryKeywordActivity editCategoryKeywordActivity, int i) {
        this.action = i;
        this.activity = editCategoryKeywordActivity;
    }

    @Override
    public final void onClick(View view) {
        int state = EditCategoryKeywordActivity.DEFAULT_INDEX;
        EditCategoryKeywordActivity editCategoryKeywordActivity = this.activity;
        switch (this.action) {
            case 0:
                Timber.tag("CKH_EditCategoryKeywordActivity").d("btBack onClick: ");
                // Back always reports RESULT_CANCELED with an empty intent.
                editCategoryKeywordActivity.setResult(Activity.RESULT_CANCELED, new Intent());
                editCategoryKeywordActivity.finish();
                return;
            default:
                Timber.tag("CKH_EditCategoryKeywordActivity").d("btAdd onClick: ");
                Timber.tag("CKH_EditCategoryKeywordActivity").d("addKeyword: ");
                // The dialog is built for the activity's category id and type with null in the
                // third argument, and is shown only after createDialog has been called; both
                // activity arguments come from the activity's self field.
                KeywordEditDialog keywordDialog = new KeywordEditDialog();
                EditCategoryKeywordActivity dialogActivity = editCategoryKeywordActivity.self;
                keywordDialog.createDialog(dialogActivity, dialogActivity,
                                null, editCategoryKeywordActivity.category.id,
                                editCategoryKeywordActivity.category.type);
                keywordDialog.dialog.show();
                return;
        }
    }
}
