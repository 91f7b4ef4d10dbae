package app.consent;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import timber.log.Timber;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import app.ads.log.DismissClickListener;
import com.ralsatec.dailyexpensetracker.R;

import java.util.Random;

public final class PermissionRequester {

    public static final String logTag = "APP_" + PermissionRequester.class.getSimpleName();

    //Final variables
    public final Activity activity;
    public final String permission;
    public String rationaleMessage = "";
    public final int requestCode;
    /**
     * Set once the settings popup has been shown. Nothing here resets it, so each instance shows
     * that popup at most once.
     */
    public boolean askedAgain = false;

    /**
     * Grant the permission
     * 
     * @param activity Activity instance
     */
    public PermissionRequester(Activity activity) {
        this.activity = activity;

        permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        rationaleMessage = activity.getString(R.string.permission_grant_reason);
        
        // nextInt(64901) gives 0..64900, so the code falls in 100..65000, below 65536. Every
        // instance picks its own code, so results must reach the same instance that asked.
        requestCode = new Random().nextInt(64901) + 100;
        System.out.println("Random number " + " permissionRequestCode = " + requestCode);
    }

	/**
	 * Later calls return at once because askedAgain stays true.
	 */
	public void showRationaleDialog() {
		Timber.tag(logTag).d("askRequestPermissionAgain: isAskRequestPermissionAgain=%s", askedAgain);
		if (askedAgain) {
			return;
		}

		askedAgain = true;

		Timber.tag(logTag).d("askRequestPermissionAgain: permission have been denise, so show popup to tell user to allow.");
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		// Reads the resource directly rather than rationaleMessage, although both come from
		// permission_grant_reason.
		builder.setMessage(R.string.permission_grant_reason).setCancelable(true);

		builder.setNegativeButton(R.string.alert_general_cancel, new DismissClickListener(1));
		builder.setPositiveButton(R.string.general_setting,  new PermissionDialogClickListener(PermissionRequester.this, 1));

		builder.create().show();
	}

	/**
	 * Returns true only when the code matches this instance and the first result is granted. An
	 * empty array means the request was cancelled and counts as denied. Only index 0 is read,
	 * because one permission is requested.
	 */
	public boolean onRequestPermissionsResult(int[] grantResults, int requestCode) {
		boolean isGrant = false;
		if (requestCode == this.requestCode) {

			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				isGrant = true;
				Toast.makeText(activity, R.string.permission_grant_granted, Toast.LENGTH_SHORT).show();
			} else {
				isGrant = false;
				Toast.makeText(activity, R.string.permission_grant_denied, Toast.LENGTH_SHORT).show();
			}
		} else {
			isGrant = false;
		}
		return isGrant;
	}
    
    /**
     * Returns false from Android 10 on, where the Downloads folder is written through MediaStore
     * without this permission, or when checkSelfPermission reports PERMISSION_GRANTED. Otherwise a dialog or
     * request is started and it returns true.
     */
    public boolean requestPermission() {
        // note: limit ask permission again
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Log.d(logTag, "requestPermission: no need to request this permession : " + permission);
            return false;
        }

        boolean needRequest = false;

        if (ContextCompat.checkSelfPermission(activity.getBaseContext(), permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // Provide an additional rationale to the user. This would happen if the user denied the
                // request previously, but didn't check the "Don't ask again" checkbox.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setMessage(rationaleMessage).setCancelable(true);
                // Mode 0 makes the listener cancel this dialog, not dismiss it, after its call.
                builder.setNegativeButton(R.string.general_setting,  new PermissionDialogClickListener(PermissionRequester.this, 0));

                builder.create().show();

            } else {

                // request permission
                ActivityCompat.requestPermissions(activity,
                        new String[] { permission },
                        requestCode);
        		// The result is delivered asynchronously to onRequestPermissionsResult.
                
            }
            needRequest = true;
            Log.d(logTag, "isNeedToRequestPermissionAndRequest: request permission");
        }
        return needRequest;
    }

    
}
