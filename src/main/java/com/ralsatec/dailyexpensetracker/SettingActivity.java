package com.ralsatec.dailyexpensetracker;

import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listeners.LocaleBaseActivity;
import app.ui.listeners.ReportClickListener;
import app.ui.listeners.SettingClickListener;

import app.ui2.BottomNav;

import app.ui2.NavActions;

import timber.log.Timber;

import app.support2.SupportHelper;

/**
 * Settings screen with the bottom navigation showing the settings tab as active. The four
 * navigation callbacks here only log.
 */
public class SettingActivity extends LocaleBaseActivity implements NavActions {
    private static final String TAG_CKH = "CKH_SettingActivity";

    public SettingActivity activity = null;
    public ToolbarHelper bannerHelper = null;
    public BottomNav bottomNav = null;
    public Button firstButton = null,
            secondButton = null,
            thirdButton = null,
            fourthButton = null;

    /**
     * Paired with permissions by index: 123 goes with read storage and 456 with write storage.
     * onRequestPermissionsResult depends on this order.
     */
    public static final int[] permissionRequestCodes = { 123, 456 };

    public final String[] permissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 1) ต้องเรียก super เสมอ (เพื่อให้ระบบทำงานปกติ)
        super.onCreate(savedInstanceState);

        // Support
        activity = this;
        Timber.d("%s.onCreate() ", getClass().getSimpleName());

        // 2) build / findViewById / setContentView
        setContentView(R.layout.activity_setting_layout);

        // bind view id
        ConstraintLayout constraintLayout =  findViewById(R.id.root_layout);

        // support
        SupportHelper.getInstance().updateStatusBarAppearance(activity, constraintLayout);

        // apply persistent banner behavior for this activity
        bannerHelper = new ToolbarHelper(activity, R.string.title_settings);
        bannerHelper.createToolbarWithBack();

        // consent 3)
        // Initialization UMP Google AdMob
        new UmpConsentHelper(activity, bannerHelper);

        // Get BottomNav instance and reset all nav icons first
        bottomNav = new BottomNav(activity,this);
        // All icons are reset first, so only the settings icon is left active.
        bottomNav.resetIcons();

        // Now choose the right icon to make it active
        bottomNav.settingActive = true;
        bottomNav.settingIcon.setImageResource(R.drawable.ic_setting_active);

        // bind view id
        firstButton =  findViewById(R.id.setting_first_button);
        
        // bind view id
        secondButton = findViewById(R.id.setting_second_button);

        // bind view id
        thirdButton =  findViewById(R.id.setting_third_button);
        
        // bind view id
        fourthButton =  findViewById(R.id.setting_fourth_button);

        // event listener
        firstButton.setOnClickListener(new ReportClickListener());
        // The first button gets a listener but is hidden, so it cannot be tapped while it stays
        // GONE.
        firstButton.setVisibility(View.GONE);

        // event listener
        secondButton.setOnClickListener(new SettingClickListener(this, 0));

        // event listener
        thirdButton.setOnClickListener(new SettingClickListener(this, 1));

        // event listener
        fourthButton.setOnClickListener(new SettingClickListener(this, 2));
    }



    /**
     * When the first result for a known request code is not granted, shows a toast naming that
     * permission. A cancelled request has no results and counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       Timber.tag(TAG_CKH).d("onRequestPermissionsResult: requestCode=%s", requestCode );

       // -------------------------------------------------------------------------------------------------------
       // readExternalStorage (read local files)
       if(requestCode == permissionRequestCodes[0] ) {
           if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
               Toast.makeText(activity, this.permissions[0] + " " + activity.getResources().getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
           }
       } else

       // -------------------------------------------------------------------------------------------------------
       // writeExternalStorage (write local files)
       if(requestCode == permissionRequestCodes[1] ) {
           if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
               Toast.makeText(activity, this.permissions[1] + " " + activity.getResources().getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
           }
       }
       // super runs after the local handling, for every request code, including codes not listed
       // above.
       super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        Timber.tag(TAG_CKH).d("onResume() ");
        super.onResume();

        // Reset all nav icons first
        bottomNav.resetIcons();

        // Change right icon to be active
        bottomNav.settingActive = true;
        bottomNav.settingIcon.setImageResource(R.drawable.ic_setting_active);
    }

    @Override
    public void onTodaySelected() {
        Timber.tag(TAG_CKH).d("ivToday onclick()");
    }

    @Override
    public void onReportSelected() {
        Timber.tag(TAG_CKH).d("ivReport onclick()");
    }

    @Override
    public void onCalendarSelected() {
        Timber.tag(TAG_CKH).d("ivCalendar onclick()");
    }

    @Override
    public void onSettingsSelected() {
        Timber.tag(TAG_CKH).d("ivSetting onclick()");
    }
}
