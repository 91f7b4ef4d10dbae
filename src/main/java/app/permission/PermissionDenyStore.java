/*
 * Records when a permission request was denied. saveRequestPermissionDenied formats the current
 * time with DateFormats.dateTimeFormat and stores it in a private shared preferences file under
 * the PERFERENCES_LAST_PERMISSION_REQUEST_DENIES key.
 */
package app.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Date;

import app.consent.DateFormats;
import app.support2.SupportHelper;

public final class PermissionDenyStore {
	public static final String TAG = "XYZ_".concat(PermissionDenyStore.class.getSimpleName());

	private static final String PERFERENCES_LAST_PERMISSION_REQUEST_DENIES = "PERFERENCES_LAST_PERMISSION_REQUEST_DENIES";


	public static boolean isEnabled = true;


	public final Context context;
	public final SupportHelper helper;

	public PermissionDenyStore(Context context) {
		this.context = context;
		this.helper = new SupportHelper(9);
	}	

	public final void saveRequestPermissionDenied() {
		String now = DateFormats.dateTimeFormat.format(new Date());
		Log.d(TAG,"saveRequestPermissionDenies: now=" + now);
		SharedPreferences preferences = context.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(PERFERENCES_LAST_PERMISSION_REQUEST_DENIES, now);
		// commit writes synchronously, and each call overwrites the earlier value, so only the
		// latest denial time is kept.
		editor.commit();
	}
}
