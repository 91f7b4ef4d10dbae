/*
 * A toolbar click handler whose mode selects the action. Mode 0 opens the rating dialog, mode 1
 * shares a store link through the system chooser, and any other value acts as the back button.
 * ToolbarHelper installs it with 0, 1 and 2.
 */
package app.consent;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.view.View;

import app.tracking.DummyTracker;
import com.ralsatec.dailyexpensetracker.R;

public final class ToolbarClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ToolbarHelper h;
    
    public ToolbarClickListener(ToolbarHelper h, int mode) {
        this.h = h;
        this.mode = mode;
    }
    
    public void onClick(View v) {
        switch (this.mode) {
        case 0:
            // A new RateAppHelper is built for each click, since its instances hold no fields.
            new RateAppHelper().showRatingDialog(this.h.activity);
            break;
        case 1:
            
            AppCompatActivity shareActivity = h.activity;
            DummyTracker.track();
            String appUri = "https://apps.samsung.com/appquery/appDetail.as?appId=" + shareActivity.getPackageName();
            // The shared text starts with a newline, then the share_text string, then the store
            // link on its own line.
            String shareText = "\n" + shareActivity.getResources().getString(R.string.share_text) + "\n" + appUri;

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));

            break;

        default:
            this.h.activity.onBackPressed();
            break;
        }
    }
    
}
