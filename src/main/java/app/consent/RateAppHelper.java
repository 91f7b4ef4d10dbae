/*
 * Builds the store-page intent for this package and shows the rating dialog. Its rate button goes
 * through StoreDialogClickListener in rating mode, and its skip button only closes. The class also
 * defines preference key names and two ascending threshold tables.
 */
package app.consent;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.ads.log.DismissClickListener;
import com.ralsatec.dailyexpensetracker.R;

public final class RateAppHelper {

	public static final String logTag = "APP_" + RateAppHelper.class.getSimpleName();
	
	public static final String installDateKey = "PK_INSTALL_DATE";
	public static final String openCountKey = "PK_OPEN_APP_COUNT";

	public static final String dateMarkKey = "PK_DATE_MARK";
	public static final String countMarkKey = "PK_COUNT_MARK";
	
	/**
	 * Thirteen ascending values. The trailing comments number the entries from 1.
	 */
	public static final int[] dateThresholds = new int[]{
		5, 	 	//1
		25, 	//2
		50, 	//3
		100, 	//4
		400, 	//5
		600,	//6
		900, 	//7
		1500, 	//8
		2000, 	//9
		3000, 	//10
		5000,	//11
		10000, 	//12
		30000 	//13
	}; 
	
	/**
	 * Twelve ascending values, numbered from 1 in the same way as dateThresholds.
	 */
	public static final int[] countThresholds = new int[]{
		2, 	 	//1
		10, 	//2
		20, 	//3
		100, 	//4
		300, 	//5
		400,	//6
		500, 	//7
		600, 	//8
		700, 	//9
		800, 	//10
		900,	//11
		10000 	//12
	};

    public static Intent createRateIntent(Activity activity) {
        // The package name serves as the store's app id, so the link follows whatever application
        // id the build uses.
        final String appId = activity.getPackageName();

        String base = "https://apps.samsung.com/appquery/appDetail.as?appId=";
        String appUri = base + appId;
    	
		Log.d(logTag, " uri : " + appUri);
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
        // NO_HISTORY keeps the store page off the back stack once the user leaves it. NEW_DOCUMENT
        // together with MULTIPLE_TASK opens it in a fresh task on every call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT | 
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }
	
	/**
	 * Show rate app dialog 
	 * @param activity activity that hosts the dialog
	 */
	public void showRatingDialog(final Activity activity) {   
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		String title = activity.getResources().getString(R.string.rate_your_love);
		builder.setTitle(title);
		builder.setMessage(activity.getResources().getString(R.string.rate_message));
		builder.setIcon(R.drawable.ic_star_rate_mipmap);
		
		String rateButtonTitle = activity.getResources().getString(R.string.rate_button_title);
		
		// The two-argument constructor selects mode 0, which starts this intent and shows an error
		// toast if no app can handle it.
		builder.setPositiveButton(rateButtonTitle, new StoreDialogClickListener(RateAppHelper.this, activity));
		
		String skipButtonTitle = activity.getResources().getString(R.string.skip_button_title);
		builder.setNegativeButton(skipButtonTitle, new DismissClickListener(2));
		
		builder.create().show();
	}


}
