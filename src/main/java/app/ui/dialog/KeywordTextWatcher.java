/*
 * Reacts to text edits in two dialogs through afterTextChanged only; the before and on callbacks
 * and the private helpers have empty bodies.
 */
package app.ui.dialog;

import timber.log.Timber;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;


/**
 * One watcher serves two owners chosen by kind: 0 expects a KeywordEditDialog target, and any other value
 * expects a CategoryKeywordDialog.
 */
public final class KeywordTextWatcher implements TextWatcher {
	public final int kind;
	public final Object target;

	public KeywordTextWatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	private void beforeTextChangedForForm(int start, int before, int count, CharSequence text) { }

	
	private void onTextChangedForForm(int start, int before, int count, CharSequence text) { }

	
	private void beforeTextChangedForDialog(int start, int before, int count, CharSequence text) { }

	
	private void onTextChangedForDialog(int start, int before, int count, CharSequence text) { }

	@Override
	public final void afterTextChanged(Editable s) {
		switch (kind) {
			case 0: {
				KeywordEditDialog dialog = (KeywordEditDialog) target;
				// INVISIBLE hides the duplicate warning but keeps its layout space, and save is
				// enabled again so the corrected text can be submitted.
				dialog.warningText.setVisibility(View.INVISIBLE);
				dialog.saveButton.setEnabled(true);
				return;
			}
			default: {
				// Each edit passes the full current text, so the ranking always reflects the whole
				// field, and text shorter than two characters leaves the spinner as it was.
				CategoryKeywordDialog dialog = (CategoryKeywordDialog) target;
				Timber.tag("f").d("afterTextChanged: s=%s", s.toString());
				dialog.changeCategory(s.toString());
				return;
			}
		}
	}
	@Override public final void beforeTextChanged(CharSequence text, int start, int count, int after) { }
  	@Override public final void onTextChanged(CharSequence text, int start, int before, int count) { }
}
