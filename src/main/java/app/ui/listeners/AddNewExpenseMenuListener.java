/*
 * Handles the popup menu for one record on the add-expense screen. Edit keeps a clone of the
 * record on the activity and opens the category keyword dialog prefilled from the original; delete
 * asks for confirmation and passes the record to the action listener on the positive button.
 * Returns true for these two items and false for anything else, so the menu treats other items as
 * unhandled.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.content.DialogInterface;

import app.ads.log.DismissClickListener;
import app.ads.log.MultiActionClickListener;
import androidx.appcompat.app.AlertDialog;
import app.ledger.item.RecordItem;
import timber.log.Timber;
import app.ui.dialog.CategoryKeywordDialog;

import com.ralsatec.dailyexpensetracker.AddNewExpenseActivity;
import com.ralsatec.dailyexpensetracker.R;

import java.util.Calendar;
import java.util.Locale;

public final class AddNewExpenseMenuListener implements PopupMenu.OnMenuItemClickListener {

    private static final String TAG = "XYZ_AddNewExpenseActivity";

    /**
     * The record the menu was opened for; the edit dialog receives this object itself, not a copy.
     */
    public final RecordItem recordItem;

    public final AddNewExpenseActivity activity;

    public AddNewExpenseMenuListener(AddNewExpenseActivity activity, RecordItem temp){
        this.activity = activity;
        this.recordItem = temp;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.miEdit) {
            try {
                // The dialog below receives this same recordItem, so the clone keeps the values
                // from before the edit in activity.editingRecord.
                this.activity.editingRecord = (RecordItem) this.recordItem.clone();
            } catch (CloneNotSupportedException e) {
                Timber.tag(TAG).e("onMenuItemClick: CloneNotSupportedException e=" + e.toString());
                e.printStackTrace();
                // A failed clone aborts with an unchecked exception, so the dialog is never opened
                // without the saved copy.
                throw new RuntimeException(e);
            }

            CategoryKeywordDialog categoryKeywordDialog = new CategoryKeywordDialog();
            AddNewExpenseActivity activity = this.activity.context;
            Calendar calendar = this.activity.calendar;
            categoryKeywordDialog.activity = activity;
            categoryKeywordDialog.expense = activity;
            categoryKeywordDialog.record = this.recordItem;
            // Type comes from the record, so an edit keeps the record's type instead of the fixed
            // 1 or 2 used when adding.
            categoryKeywordDialog.type = this.recordItem.type;
            categoryKeywordDialog.calendar = calendar;
            categoryKeywordDialog.build();
            // Prefill runs after build() and before show(), so the dialog opens showing the
            // record's name and amount.
            categoryKeywordDialog.keywordInput.setText(this.recordItem.name);
            // Example: 12.5 is shown as "12.50" and 12.0 as "12". The decimal separator is always
            // the dot that the save button's Double.parseDouble reads.
            float value = this.recordItem.value;
            // whole amounts are shown without decimals
            categoryKeywordDialog.messageView.setText(value % 1.0F != 0.0F ? String.format(Locale.ROOT, "%.2f", Float.valueOf(value))
                    : String.format(Locale.ROOT, "%.0f", Float.valueOf(value)));
            // The cancel button gets its edit label only on this path; the add paths keep whatever
            // build() set.
            categoryKeywordDialog.cancelButton.setText(R.string.button_cancel_edit);
            categoryKeywordDialog.dialog.show();
            return true;
        } else if (item.getItemId() == R.id.miDelete) {
            Timber.tag(TAG).d("deleteRecordItemWithConfirm(): recordItem.name:%s", this.recordItem.name);
            // Built from activity.context and shown at once; nothing changes until its positive
            // button is pressed.
            AlertDialog alertDialog = new AlertDialog.Builder(this.activity.context).create();
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_alert_100);
            alertDialog.setIcon(drawable);
            alertDialog.setTitle(this.activity.getString(R.string.delete_record_title));
            alertDialog.setMessage(this.activity.getString(R.string.delete_record_message));
            // The negative button only dismisses. The positive button runs action 1 on this
            // record.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(R.string.delete_record_cancel), new DismissClickListener(5));
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getString(R.string.delete_record_confirm), new MultiActionClickListener(this.activity, this.recordItem, 1));
            alertDialog.show();
            return true;
        }
        return false;
    }

}
