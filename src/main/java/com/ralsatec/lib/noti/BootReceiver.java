/*
 * Counts device boots in the app's private preference file under BOOT_COUNT and logs the new value
 * each time the boot-completed broadcast arrives.
 */
package com.ralsatec.lib.noti;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            int boot_count_value = 0;
            SharedPreferences mPref = context.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", Context.MODE_PRIVATE);

            //get
            boot_count_value = mPref.getInt("BOOT_COUNT", 0) + 1;
            // Wraps the counter: a stored 50000 becomes 50001 here and is reset to 0, so the next
            // boot stores 1.
            if (boot_count_value > 50000) {
                boot_count_value = 0;
            }

            //set
            SharedPreferences.Editor editor = mPref.edit(); // edit ค่าใน preference
            editor.putInt("BOOT_COUNT", boot_count_value);
            // commit writes synchronously, so the new count is saved before onReceive returns and
            // the receiver can be torn down.
            editor.commit();


            Log.d("DEV_BootReceiver", "======================================================================");
            Log.d("DEV_BootReceiver", "");
            Log.d("DEV_BootReceiver", "");
            // Only this line carries the count; the others just frame it in the log.
            Log.d("BootReceiver", "onReceive: android.intent.action.BOOT_COMPLETED  count=" + boot_count_value);
            Log.d("DEV_BootReceiver", "");
            Log.d("DEV_BootReceiver", "");
            Log.d("DEV_BootReceiver", "======================================================================");
        }
    }
}
