/*
 * Handles three items of the settings popup: a confirmed consent reset, opening the privacy policy
 * in a browser, and the notification-time screen behind a permission check. The toolbar helper is
 * reached through owner.owner, and its activity hosts every dialog and every screen started here.
 */
package app.consent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import timber.log.Timber;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.ads.log.DismissClickListener;
import app.permission.PermissionChecker;
import com.ralsatec.dailyexpensetracker.R;

import com.ralsatec.dailyexpensetracker.SetNotiDateTimeActivity;
import com.ralsatec.dailyexpensetracker.ShowRequestNotiRationaleActivity;

final public class SettingsMenuItemListener implements PopupMenu.OnMenuItemClickListener {
	
	//final variable
	public final SettingsIconClickListener owner;
	
	public SettingsMenuItemListener(SettingsIconClickListener owner) {
		this.owner = owner;
	}

	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		final ToolbarHelper h = owner.owner;
		
		int itemId = item.getItemId();
		// Nothing is reset in this branch. The yes button's StoreDialogClickListener, built with
		// the single-argument constructor, runs the reset in its mode 1. The no button only closes
		// the dialog.
		if (itemId == R.id.my_action_help_reset_consent) {
				
				AppCompatActivity activity = h.activity;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(activity.getResources().getString(R.string.reset_consent_title));
				builder.setMessage(activity.getResources().getString(R.string.reset_consent_message));
				builder.setIcon(R.drawable.ic_warning_mipmap);
				String positiveText = activity.getResources().getString(R.string.reset_consent_yes);
				StoreDialogClickListener resetListener = new StoreDialogClickListener(activity);
				builder.setPositiveButton(positiveText, resetListener);
				String negativeText = activity.getResources().getString(R.string.reset_consent_no);
				DismissClickListener dismissListener = new DismissClickListener(3);
				builder.setNegativeButton(negativeText, dismissListener);
				builder.create().show();
			
		} else if (itemId == R.id.action_help_privacy_policy){

			// ACTION_VIEW with an https URI lets the default browser handle it. startActivity
			// throws ActivityNotFoundException if no app can.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);

		   	browserIntent.setData(Uri.parse("https://docs.example/privacy-policy"));

		   	h.activity.startActivity(browserIntent);
			
		} else if (itemId ==  R.id.action_set_noti_date_time) {

			PermissionChecker permChecker = new PermissionChecker(h.activity.getBaseContext());

			// Without the permission, the user first sees the rationale screen instead of the time
			// settings.
			boolean isGranted = permChecker.checkPermission();
		
			if (!isGranted) {
				Timber.tag(ToolbarHelper.logTag).d("onMenuItemClick: Notifications permission not allow, request user to allow first. ");

				Intent intentShowNoti = new Intent(h.activity, ShowRequestNotiRationaleActivity.class);

				h.activity.startActivity( intentShowNoti);
			} else {

				Timber.tag(ToolbarHelper.logTag).d("onMenuItemClick: Notifications permission allowed. go to config date time ");

				Intent intentNoti = new Intent(h.activity, SetNotiDateTimeActivity.class);
				
				h.activity.startActivity( intentNoti);
			}
		}  
		// Returning true marks every click as handled, including ids that match no branch.
		return true;
	}
}
