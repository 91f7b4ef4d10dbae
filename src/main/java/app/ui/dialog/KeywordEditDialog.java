/*
 * Builds, but does not show, a title-less dialog for adding or editing one keyword; the caller
 * must call show on dialog. The input gets a KeywordTextWatcher and Save a
 * KeywordSaveClickListener, both given this object, and Cancel only dismisses.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ledger.item.KeywordItem;

import com.ralsatec.dailyexpensetracker.R;

import java.util.Date;

/**
 * The app's dialog to add a keyword to a category or to edit one.
 */
public final class KeywordEditDialog {
    /** True when a new keyword is added, false when one is edited. */
    public boolean isNew;
    public Activity activity;
    public Dialog dialog;
    public EditText keywordInput;
    public TextView warningText;
    public Button saveButton;
    /** The keyword being added or edited. */
    public KeywordItem keyword;

    /**
     * Builds the dialog. A null item adds a new keyword to the category categoryId of the given
     * type; otherwise that item is edited.
     */
    public final void createDialog(Activity activity, KeywordUpdateListener listener, KeywordItem item, int categoryId, int type) {
        this.activity = activity;
        this.isNew = item == null;
        // A new keyword gets the passed category and type, an empty name, 0L and the current date;
        // an item being edited is kept as the same object, not copied.
        this.keyword = item != null ? item : new KeywordItem(categoryId, type, "", 0L, new Date());

        this.dialog = new Dialog(activity);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_keyword);

        // All three ids must exist in dialog_keyword: a missing one leaves its field null and the
        // calls below throw.
        this.keywordInput = this.dialog.findViewById(R.id.keyword_input);
        this.warningText = this.dialog.findViewById(R.id.keyword_warning);
        this.saveButton = this.dialog.findViewById(R.id.keyword_save);

        this.keywordInput.setText(this.keyword.name);
        // Save is enabled by the first change of the keyword text.
        this.saveButton.setEnabled(false);
        this.keywordInput.addTextChangedListener(new KeywordTextWatcher(0, this));
        this.saveButton.setOnClickListener(new KeywordSaveClickListener(this, listener, activity));
        // Cancel dismisses without calling the update listener.
        this.dialog.findViewById(R.id.keyword_cancel).setOnClickListener(view -> this.dialog.dismiss());
    }
}
