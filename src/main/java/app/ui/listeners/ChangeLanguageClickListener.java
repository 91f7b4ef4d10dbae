/*
 * Handles the buttons of the language screen: value 0 goes back through onBackPressed, and every
 * other value opens a confirmation dialog whose positive button passes the activity's selected
 * language to the action listener with mode 2.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.DialogInterface;

import app.ads.log.DismissClickListener;
import app.ads.log.MultiActionClickListener;
import androidx.appcompat.app.AlertDialog;
import timber.log.Timber;

import com.ralsatec.dailyexpensetracker.ChangeLanguageActivity;
import com.ralsatec.dailyexpensetracker.R;

public class ChangeLanguageClickListener implements View.OnClickListener {

    private static final String TAG = "XYZ_ChangeLanguageActivity";

    public final ChangeLanguageActivity activity;
    public final int info;

    public ChangeLanguageClickListener(ChangeLanguageActivity activity, int info){
        this.info = info;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // The default branch comes first, but Java matches by value, so 0 still reaches the back
        // case.
        switch(this.info){
            default:{
                Timber.d("btApply onClick: ");
                Timber.tag(TAG).d("changeLanguageWithConfirm(): recordItem.name:");
                // Nothing is applied when this dialog opens; only its positive button acts.
                AlertDialog alertDialog = new AlertDialog.Builder(this.activity.context).create();
                Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_alert_100);
                alertDialog.setIcon(drawable);
                alertDialog.setTitle(this.activity.getString(R.string.change_language_title));
                alertDialog.setMessage(this.activity.getString(R.string.change_language_message));
                // The negative button only dismisses. The positive button runs action 2.
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(R.string.change_language_no), new DismissClickListener(6));
                // selectedLanguage is read now, when the dialog is built, so the value passed is
                // the one current at this click rather than at confirmation.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getString(R.string.change_language_yes), new MultiActionClickListener(this.activity, this.activity.selectedLanguage, 2));
                alertDialog.show();
                break;
            }
            case 0: {
                Timber.d("btBack onClick: ");
                this.activity.onBackPressed();
                break;
            }
        }
    }
}
