package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ledger.item.KeywordItem;
import app.ui.dialog.KeywordSaveClickListener;
import app.ui.dialog.KeywordTextWatcher;
import app.ui.dialog.KeywordUpdateListener;

import com.ralsatec.dailyexpensetracker.R;

import java.util.Date;

/**
 * The app's dialog to add a keyword to a category or to edit one. r is true when a new keyword is
 * added, s the host activity, t the dialog, v the keyword input, w the warning line, y the save
 * button and z the keyword being edited.
 */
public final class Rn {
    public boolean r;
    public Activity s;
    public Dialog t;
    public EditText v;
    public TextView w;
    public Button y;
    public KeywordItem z;

    /**
     * Builds the dialog. A null item adds a new keyword to the category categoryId of the given
     * type; otherwise that item is edited.
     */
    public final void b(Activity activity, KeywordUpdateListener listener, KeywordItem item, int categoryId, int type) {
        this.s = activity;
        this.r = item == null;
        this.z = item != null ? item : new KeywordItem(categoryId, type, "", 0L, new Date());

        this.t = new Dialog(activity);
        this.t.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.t.setContentView(R.layout.dialog_keyword);

        this.v = this.t.findViewById(R.id.keyword_input);
        this.w = this.t.findViewById(R.id.keyword_warning);
        this.y = this.t.findViewById(R.id.keyword_save);

        this.v.setText(this.z.name);
        // Save is enabled by the first change of the keyword text.
        this.y.setEnabled(false);
        this.v.addTextChangedListener(new KeywordTextWatcher(0, this));
        this.y.setOnClickListener(new KeywordSaveClickListener(this, listener, activity));
        this.t.findViewById(R.id.keyword_cancel).setOnClickListener(view -> this.t.dismiss());
    }
}
