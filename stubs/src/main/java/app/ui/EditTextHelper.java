// Stand-in for emoji2's EmojiEditTextHelper: keeps the EditText it helps.
package app.ui;

import android.widget.EditText;

public class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
