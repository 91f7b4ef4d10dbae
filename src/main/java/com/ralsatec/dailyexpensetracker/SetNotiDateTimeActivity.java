/*
 * Lets the user choose the weekdays and the hour for a notification, starting from the choices
 * stored in shared preferences. onCreate reads the stored hour, derives isAM from it and restores
 * the seven weekday checkboxes. It then hands the buttons and the everyday checkbox to listener
 * objects that receive this activity, so those listeners reach the views and atHour through its
 * public fields. updateHourText reads hourEditText, so onCreate calls it last, after that view is
 * bound.
 */
package com.ralsatec.dailyexpensetracker;

import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.listeners.LocaleBaseActivity;
import app.ui.listeners.NotiDateTimeClickListener;
import app.ui.listeners.NotiWeekdayCheckListener;

import app.result.ResultCallback;

import timber.log.Timber;

import app.permission.PermissionDenyStore;

import app.support2.SupportHelper;

import app.menu.PopupMenuCallbackAlt;

public class SetNotiDateTimeActivity extends LocaleBaseActivity {
    public static final int REQUEST_NONE = 0;

    /**
     * Both launchers are registered in field initializers, which run during construction, before
     * the activity is started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> timePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PopupMenuCallbackAlt(20, this));

    public final ActivityResultLauncher<Intent> notificationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(14));


    public SetNotiDateTimeActivity activity = null;
    public ToolbarHelper bannerHelper = null;
    public Button cancelButton = null,
            saveButton = null;
    public CheckBox everyDayBox = null,
            sundayBox = null,
            mondayBox = null,
            tuesdayBox = null,
            wednesdayBox = null,
            thursdayBox = null,
            fridayBox = null,
            saturdayBox = null;
    public Button amButton = null,
            pmButton = null;
    public EditText hourEditText = null;

    public PermissionDenyStore preferences;
    /**
     * These start at AM and 10, matching the fallback used when the hour preference is missing;
     * onCreate overwrites both.
     */
    public boolean isAM = true;
    public int atHour = 10;

    /**
     * Shows atHour unchanged for any value up to 24, so 10 shows as 10 and 15 as 15; only a value
     * above 24 is shifted down by 12, so 26 would show as 14.
     */
    public final void updateHourText(){
        if(atHour <= 24){
            String s = Integer.toString(atHour);
            hourEditText.setText(s);
        } else {
            String s = Integer.toString(atHour-12);
            hourEditText.setText(s);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 1) ต้องเรียก super เสมอ (เพื่อให้ระบบทำงานปกติ)
        super.onCreate(savedInstanceState);

        // Support
        activity = this;
        Timber.d("%s.onCreate() ", getClass().getSimpleName());

        // 2) build / findViewById / setContentView
        setContentView(R.layout.activity_set_noti_date_time_layout);

        // bind view id
        ConstraintLayout constraintLayout =  findViewById(R.id.root_layout);

        // support
        SupportHelper.getInstance().updateStatusBarAppearance(activity, constraintLayout);

        // apply persistent banner behavior for this activity
        bannerHelper = new ToolbarHelper(activity, R.string.title_set_noti_date_and_time);
        bannerHelper.createToolbarWithBack();

        // consent 3)
        // Initialization UMP Google AdMob
        new UmpConsentHelper(activity, bannerHelper);

        // Get preference
        preferences = new PermissionDenyStore(activity);

        SharedPreferences preference = activity.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", MODE_PRIVATE);
        // The hour key falls back to 10 when absent. Any hour below 12 counts as AM, so 10 gives
        // AM, while 12 or 14 gives PM.
        atHour = preference.getInt("PERFERENCES_AT_HOUR", 10);
        if(atHour < 12) {
            isAM = true;
        } else {
            isAM = false;
        }

        Timber.d("onCreate: atHour=" + atHour + "   isAM=" + isAM);

        // bind view id
        everyDayBox = findViewById(R.id.checkbox_select_everyday);
        sundayBox = findViewById(R.id.checkbox_select_sun);
        mondayBox =findViewById(R.id.checkbox_select_mon);
        tuesdayBox = findViewById(R.id.checkbox_select_tue);
        wednesdayBox = findViewById(R.id.checkbox_select_wed);
        thursdayBox =findViewById(R.id.checkbox_select_thu);
        fridayBox = findViewById(R.id.checkbox_select_fri);
        saturdayBox = findViewById(R.id.checkbox_select_sat);

        // Each weekday key, from 0 for Sunday to 6 for Saturday, defaults to checked when absent,
        // so a first visit shows all seven days selected. preferences must already exist here
        // because its context is the one read from.
        sundayBox.setChecked(SupportHelper.getBooleanPref(preferences.context, "PERFERENCES_WEEKDAY_0", true));
        mondayBox.setChecked(SupportHelper.getBooleanPref(preferences.context, "PERFERENCES_WEEKDAY_1", true));
        tuesdayBox.setChecked(SupportHelper.getBooleanPref(preferences.context, "PERFERENCES_WEEKDAY_2", true));
        wednesdayBox.setChecked(SupportHelper.getBooleanPref(preferences.context, "PERFERENCES_WEEKDAY_3", true));
        thursdayBox.setChecked(SupportHelper.getBooleanPref(preferences.context, "PERFERENCES_WEEKDAY_4", true));
        fridayBox.setChecked(SupportHelper.getBooleanPref(preferences.context, "PERFERENCES_WEEKDAY_5", true));
        saturdayBox.setChecked(SupportHelper.getBooleanPref(preferences.context, "PERFERENCES_WEEKDAY_6", true));

        // bind view id
        amButton =  findViewById(R.id.am_button);

        // bind view id
        pmButton =  findViewById(R.id.pm_button);

        // bind view id
        hourEditText =  findViewById(R.id.editTextHour);

        // bind view id
        cancelButton =  findViewById(R.id.first_button);

        // bind view id
        saveButton =  findViewById(R.id.second_button);

        // event listener
        cancelButton.setOnClickListener(new NotiDateTimeClickListener(this, 0));
        // One listener class serves five controls, told apart by code: 0 cancel, 1 the
        // notification settings button, 2 AM, 3 PM and 4 save.
        findViewById(R.id.noti_settings_button).setOnClickListener(new NotiDateTimeClickListener(this, 1));

        // event listener
        everyDayBox.setOnCheckedChangeListener(new NotiWeekdayCheckListener(this));

        // event listener
        amButton.setOnClickListener(new NotiDateTimeClickListener(this, 2));
        pmButton.setOnClickListener(new NotiDateTimeClickListener(this, 3));
        saveButton.setOnClickListener(new NotiDateTimeClickListener(this, 4));

        // update display hour text
        updateHourText();
    }
}
