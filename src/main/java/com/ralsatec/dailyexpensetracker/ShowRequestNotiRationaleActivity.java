/*
 * Shows the notification permission rationale screen with a toolbar and the consent check, and
 * hands its two buttons to RationaleClickListener with codes 0 and 1. It also exposes two result
 * launchers as public fields, both registered at construction with 25 and this activity.
 */
package com.ralsatec.dailyexpensetracker;

import app.support.DelegatingAdapter;

import app.ui.MultiCallbackHolder;

import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.os.Bundle;
import android.widget.Button;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.listeners.LocaleBaseActivity;
import app.ui.listeners.RationaleClickListener;

import timber.log.Timber;

import app.support2.SupportHelper;

public class ShowRequestNotiRationaleActivity extends LocaleBaseActivity {
    /**
     * Holds this activity; it is what the status bar, toolbar and consent helpers receive in
     * onCreate.
     */
    public ShowRequestNotiRationaleActivity context = null;
    public ToolbarHelper bannerHelper = null;
    public Button secondButton = null,
            firstButton = null;

    /**
     * Registered in field initializers so registration happens before the activity starts, as
     * registerForActivityResult requires; the two launchers differ only in their callback class.
     */
    public final ActivityResultLauncher<Intent> notificationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new DelegatingAdapter(25, this)
    );

    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new MultiCallbackHolder(25, this)
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 1) ต้องเรียก super เสมอ (เพื่อให้ระบบทำงานปกติ)
        super.onCreate(savedInstanceState);

        // Support
        context = this;
        Timber.d("%s.onCreate() ", getClass().getSimpleName());

        // 2) build / findViewById / setContentView
        setContentView(R.layout.activity_show_request_noti_rationale_layout);

        // bind view id
        ConstraintLayout constraintLayout =  findViewById(R.id.root_layout);

        // Support
        SupportHelper.getInstance().updateStatusBarAppearance(context, constraintLayout);

        // apply persistent banner behavior for this activity
        bannerHelper = new ToolbarHelper(context, R.string.title_request_noti_permission);
        bannerHelper.createToolbarWithBack();

        // consent 3)
        // Initialization UMP Google AdMob
        new UmpConsentHelper(context, bannerHelper);

        // Both buttons must be bound before their listeners are attached below; code 0 goes to
        // first_button and code 1 to second_button.
        firstButton = (Button) findViewById(R.id.first_button);
        secondButton = (Button) findViewById(R.id.second_button);

        // event listener
        firstButton.setOnClickListener(new RationaleClickListener(this, 0));

        // event listener
        secondButton.setOnClickListener(new RationaleClickListener(this, 1));
    }
}
