/*
 * Shows the launch screen, logs app and device details, and after a countdown or a tap opens the
 * next screen. onCreate picks nextActivity, sending a first launch to ChangeLanguageActivity and
 * clearing that flag at once; it also sets immersive mode and opens the database. onResume sets
 * the wait according to whether this process has already shown the splash, and starts a
 * SplashCountDownTimer only if none is held. startGotoActivity, onBackPressed and onDestroy each
 * cancel and clear that timer, so the countDownTimer field keeps at most one timer per instance.
 */
package com.ralsatec.dailyexpensetracker;

import app.res.ResourceWrapper;

import app.consent.AdmobTestHelper;
import app.consent.LogcatErrorLogger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.listeners.LocaleBaseActivity;
import app.ui.listeners.SplashCountDownTimer;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;

import app.device.DeviceInfo;

import timber.log.Timber;


import java.util.Locale;

import app.support2.SupportHelper;

public class SplashActivity extends LocaleBaseActivity {
    private static final String TAG_CKH = "CKH_SplashActivity";

    public SplashActivity activity = null;
    public final SupportHelper prefsHelper = new SupportHelper(9);

    /**
     * Recomputed in every onResume before a timer is built: 600 ms for the first splash in a
     * process, 2000 ms afterwards.
     */
    public long timeoutMillis = 600;
    public View decorView;
    public ProgressBar progressBar = null;
    public TextView hiddenText;
    /**
     * Becomes true only when onClickStart runs; onCreate resets it to false.
     */
    public boolean startClicked = false;
    /**
     * Defaults to AddNewExpenseActivity and is switched in onCreate only on a first launch.
     */
    public Class nextActivity = AddNewExpenseActivity.class;
    public CountDownTimer countDownTimer = null;
    public static final int REQUEST_NONE = 0;


    /**
     * Cancels and nulls the timer before starting nextActivity, so a tap leaves no countdown
     * running. A later onResume on this instance then finds the field null and builds a fresh
     * timer instead of returning early.
     */
    public final void startGotoActivity() {
        Timber.tag(TAG_CKH).d("startGotoActivity() ");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Timber.tag(TAG_CKH).d("cancel countDownTimer ");
        }
        countDownTimer = null;
        Timber.tag(TAG_CKH).d("startGotoActivity() start the GotoActivity");
        startActivity(new Intent(this, nextActivity));
    }

    @Override
    public void onBackPressed() {
        Timber.tag(TAG_CKH).d(" onBackPressed() exit application. by call super()");
        // After the default back handling, the timer is stopped and cleared so no countdown keeps
        // running once the user has left.
        super.onBackPressed();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Timber.tag(TAG_CKH).d("cancel countDownTimer ");
        }
        countDownTimer = null;
        finish();
    }

    /**
     * A destroyed splash, for example after a rotation, must not start the next screen: the new
     * instance starts its own timer in onResume.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        super.onDestroy();
    }

    /**
     * Marks startClicked and goes straight to the next screen without waiting for the countdown.
     */
    public void onClickStart(View view) {
        Timber.tag(TAG_CKH).d("onClickStart() ");
        Timber.tag(TAG_CKH).d("startGotoActivity() form onClickStart()");
        startClicked = true;
        startGotoActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 1) ต้องเรียก super เสมอ (เพื่อให้ระบบทำงานปกติ)
        super.onCreate(savedInstanceState);
        // 2) build / findViewById / setContentView
        setContentView(R.layout.activity_splash_layout);

        // Support
        activity = this;

        // Support
        System.out.println("SplashActivity.onCreate()");


        // plant the logging tree
        Timber.plant(new LogcatErrorLogger());

        // 가. Retrieve and show an info of App and device
        Context appContext = activity.getApplicationContext();
        // Any exception while gathering the info below is logged and swallowed, so a failure here
        // does not stop onCreate from setting up the screen.
        try{
            int paramInt;

            // 1) Info of this application
            Timber.d("---------- APP -------------------");
            try {
                PackageManager pm = appContext.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);
                paramInt = pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Timber.e(e.toString());
                e.printStackTrace();
                // If the package lookup fails, the version code is logged as 0.
                paramInt = 0;
            }
            Timber.d("showInfo: BuildConfig.VERSION_CODE = %s", paramInt);
            Timber.d("showInfo: BuildConfig.VERSION_NAME = %s", DeviceInfo.getVersionName(appContext));


            // 2) Info of Android device
            Timber.d("---------- OS -------------------");
            paramInt = Build.VERSION.SDK_INT;
            Timber.d("showInfo: Build.VERSION.SDK_INT = %s", paramInt);
            Timber.d("showInfo: Build.VERSION.CODENAME = %s", Build.VERSION.CODENAME);
            Timber.d("showInfo: Build.VERSION.RELEASE = %s", Build.VERSION.RELEASE);
            Timber.d("showInfo: Build.VERSION.INCREMENTAL = %s", Build.VERSION.INCREMENTAL);

            // 3) Info of Device language (ภาษาของเครื่อง)
            Timber.d("---------- LANGUAGE -------------------");
            Locale localeInDevice = DeviceInfo.getLocale(appContext);
            Timber.d("Language = %s", localeInDevice.getLanguage());
            Timber.d("Country = %s", localeInDevice.getCountry());

            // RELEASE_OR_CODENAME exists only from API 30 (R), so it is read only on those
            // releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Timber.d("showInfo: Build.VERSION.RELEASE_OR_CODENAME = %s", Build.VERSION.RELEASE_OR_CODENAME);
            }

            Timber.d("showInfo: Locale Country code = %s", DeviceInfo.getLocale(appContext).getCountry());

            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(TELEPHONY_SERVICE);

            Timber.d("showInfo: Network Country code = %s", tm.getNetworkCountryIso());

            // 4) Info of ADMOB_TEST_DEVICE_ID
            Timber.d("---------- ADMOB DEVICE ID -------------------");
            String device_id = AdmobTestHelper.getTestDeviceId(appContext);
            Timber.d("showInfo: Admob Test Device ID = %s", device_id );


            // 5) My Process ID
            Timber.d("---------- My Process ID -------------------");
            int myPid = android.os.Process.myPid();
            Timber.d("showInfo: My current Process ID = %s", myPid );

        } catch (Exception e) {
            Timber.e(e.toString());
            e.printStackTrace();
        }

        AdmobTestHelper.getTestDeviceId(activity);

        Timber.d("** Changing the default to pre selected");

        Resources res = getResources();
        // The resource wrapper is created only once per process; a later splash reuses the
        // existing instance.
        if (ResourceWrapper.instance == null) {
            ResourceWrapper.instance = new ResourceWrapper(res);
        }


        // Check preference. If it is first time, goto the ChangeLanguageActivity else AddNewExpenseActivity.
        SharedPreferences preference = activity.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", MODE_PRIVATE);
        // A missing flag counts as a first launch. commit writes false synchronously before moving
        // on, so each later launch keeps the default AddNewExpenseActivity.
        boolean isFirstTime = preference.getBoolean("IsFirstTimeLaunch", true);

        if (isFirstTime) {
            // set isFirstTime = false
            SharedPreferences.Editor editor = activity.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", MODE_PRIVATE).edit();
            editor.putBoolean("IsFirstTimeLaunch", false);
            editor.commit();

            nextActivity = ChangeLanguageActivity.class;
        }

        decorView = getWindow().getDecorView();

        // bind view id
        progressBar =  findViewById(R.id.progressBar);

        // bind view id
        TextView versionText = findViewById(R.id.version_text);

        // Display version name
        versionText.setText(DeviceInfo.getVersionName(activity.getApplicationContext()));

        // bind view id
        hiddenText = findViewById(R.id.hidden_text);

        // Hide it first (important!)
        hiddenText.setVisibility(View.INVISIBLE);

        // for Immersive Mode !!
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);

        // Initialize
        startClicked = false;

        // ensure DB by calling once...
        AppDatabase.getDatabase(activity).getCategoryDao();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Timber.tag(TAG_CKH).d(" onResume() ");

        // แล้วดู process ID ว่าเคยเปิดใช้ไปหรือยัง
        int myPid = android.os.Process.myPid();
        Timber.tag(TAG_CKH).d("showInfo: My current Process ID = %s", myPid );

        // The stored ID defaults to 0. If it equals the current ID, this process has already shown
        // the splash, so it waits 2000 ms and shows hiddenText. Otherwise it waits 600 ms and
        // stores the current ID. Example: stored 0 and current 4321 gives 600 ms and stores 4321;
        // the next resume in that process gives 2000 ms.
        int myLastUsedPid  = activity.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", MODE_PRIVATE)
                .getInt("PREFERENCE_MY_CURRENT_PROCESS_ID", 0);
        if (myPid == myLastUsedPid){
            // already used
            timeoutMillis = 2000; // 2 sec, so the hidden text can be seen
            hiddenText.setVisibility(View.VISIBLE);
        } else {
            // is not used
            timeoutMillis = 600; // just first time wait 0.6 sec
            prefsHelper.setPrefInt(myPid,activity,"PREFERENCE_MY_CURRENT_PROCESS_ID");
        }

        Timber.tag(TAG_CKH).d("showInfo: time out = %s", timeoutMillis);

        // When a timer already exists, the timeoutMillis just computed is not applied; the running
        // timer keeps its original duration.
        if(countDownTimer != null) {
            Timber.tag(TAG_CKH).d("countDownTimer not null, not create a new countDownTimer, so just return");
            return;
        }
        // The timer receives this activity and the chosen timeout, and start begins the countdown
        // at once.
        countDownTimer = new SplashCountDownTimer(this, timeoutMillis);
        countDownTimer.start();
    }
}
