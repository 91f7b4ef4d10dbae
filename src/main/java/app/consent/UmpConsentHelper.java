/*
 * Picks an ad unit key from the hosting activity's class, finds the layout container for the ad,
 * and starts a consent information update as soon as it is constructed. The update is built from
 * request parameters, a failure listener and a success callback, then submitted to the consent
 * client's executor. The static initializeAds step later reads the key and container stored on the
 * instance, builds a view for the ad unit, swaps in a request configuration, initializes MobileAds
 * and hands the request to the view. It does this only while adView is still null.
 */
package app.consent;

import timber.log.Timber;
import C1.L0_2;
import C1.a1_2;
import C1.i0_2;

import ads.AdsInitListener;
import ads.CustomAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.Log;
import android.widget.LinearLayout;

import com.ralsatec.dailyexpensetracker.AddEditCategoryActivity;
import com.ralsatec.dailyexpensetracker.AddNewExpenseActivity;
import com.ralsatec.dailyexpensetracker.CalendarMonthActivity;
import com.ralsatec.dailyexpensetracker.CalendarYearActivity;
import com.ralsatec.dailyexpensetracker.ChangeLanguageActivity;
import com.ralsatec.dailyexpensetracker.EditCategoryIconActivity;
import com.ralsatec.dailyexpensetracker.EditCategoryKeywordActivity;
import com.ralsatec.dailyexpensetracker.GraphDayActivity;
import com.ralsatec.dailyexpensetracker.GraphMonthActivity;
import com.ralsatec.dailyexpensetracker.GraphYearActivity;
import com.ralsatec.dailyexpensetracker.ManageCategoryActivity;
import com.ralsatec.dailyexpensetracker.R;
import com.ralsatec.dailyexpensetracker.SetNotiDateTimeActivity;
import com.ralsatec.dailyexpensetracker.SettingActivity;
import com.ralsatec.dailyexpensetracker.ShowRequestNotiRationaleActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.Me;

import config.AppSettings;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import k2.J_2;
import k2.O_2;

import app.support.DelegatingAdapter;

/**
 * The public fields carry state between the constructor, the consent callbacks and initializeAds,
 * which receives an instance rather than being called on one.
 */
public final class UmpConsentHelper {
    public static final String TAG = "CKH_" + UmpConsentHelper.class.getSimpleName();
    public final Activity activity;
    public O_2 consentInformation;
    public k2.i_2 consentManager;
    /**
     * With the initial -1, logConsentStatus prints "ERROR for input consentStatus=-1", so a status
     * that was never set is easy to spot in the log.
     */
    public int consentStatus = -1;   //needs initialize to -1
    public boolean adLoaded = false;
    public w1.h adView = null;
    public LinearLayout adContainer = null;
    public String adUnitKey = null;
    public int requestCount = 0;
    public ConsentListener listener = null;
    public ump.ConsentFormImpl consentForm = null;

    public UmpConsentHelper(Activity activity, ConsentListener listener) {
        Timber.tag(TAG).d("UMPconsentHelperV2() init with AdviewId");
        this.activity = activity;
        this.listener = listener;
        // map the hosting activity to the key of its ad unit
        Class<?> activityClass = activity.getClass();
        Timber.d("classToAdUnit: className=%s", activityClass.getSimpleName());
        // AddNewExpenseActivity gets this default by skipping the chain below, and any unmapped
        // activity keeps it as well.
        String adUnit = "DET_add_new";
        if (activityClass != AddNewExpenseActivity.class) {
            if (activityClass == SettingActivity.class) {
                adUnit = "DET_setting";
            } else if (activityClass == ManageCategoryActivity.class) {
                adUnit = "DET_manage_category";
            } else if (activityClass == AddEditCategoryActivity.class) {
                adUnit = "DET_add_edit_category";
            } else if (activityClass == EditCategoryIconActivity.class) {
                adUnit = "DET_add_edit_category_icon";
            } else if (activityClass == EditCategoryKeywordActivity.class) {
                adUnit = "DET_add_edit_category_keyword";
            } else if (activityClass == CalendarYearActivity.class) {
                adUnit = "DET_calendar_year";
            } else if (activityClass == CalendarMonthActivity.class) {
                adUnit = "DET_calendar_month";
            } else if (activityClass == GraphDayActivity.class) {
                adUnit = "DET_graph_day";
            } else if (activityClass == GraphMonthActivity.class) {
                adUnit = "DET_graph_month";
            } else if (activityClass == GraphYearActivity.class) {
                adUnit = "DET_graph_year";
            } else if (activityClass == ShowRequestNotiRationaleActivity.class) {
                adUnit = "DET_Noti_Rationale";
            } else if (activityClass == SetNotiDateTimeActivity.class) {
                adUnit = "DET_Set_Noti";
            } else if (activityClass == ChangeLanguageActivity.class) {
                adUnit = "DET_Change_Language";
            } else {
                // An unmapped class only logs an error; construction goes on with the
                // "DET_add_new" key.
                Timber.e("classToAdUnit() className=" + activityClass.getSimpleName() + "  not mapping reture defalut.");
            }
        }
        adUnitKey = adUnit;
        // The activity's layout must already contain a view with this id, since initializeAds
        // calls setOrientation and addView on the result.
        adContainer = activity.findViewById(R.id.linearLayout);
        AppSettings.init();
        // The consent request is started from the constructor, so building a helper is enough to
        // trigger it.
        requestConsentInfoUpdate();
    }

    public static void logConsentStatus(UmpConsentHelper ch, String messagePrefix, int consentStatus) {
        // Maps the status number to a label. For example, a prefix of "x " with status 2 logs "x
        // status=2  REQUIRED".
        String sConsentStatusName =
                consentStatus == 3 ? "OBTAINED" : consentStatus == 0 ? "UNKNOWN" : consentStatus == 1 ? "NOT_REQUIRED" : consentStatus == 2 ? "REQUIRED" : "ERROR for input consentStatus=" + consentStatus;
        Timber.tag(TAG).d(new StringBuilder().append(messagePrefix).append("status=").append(consentStatus).append("  ").append(sConsentStatusName).toString());
    }

    public static void initializeAds(UmpConsentHelper C) {
        String logTag = CustomAdapter.TAG;
        Log.d(logTag, "setTagForChildDirectedTreatment: tagForChildDirectedTreatment=false");
        // The guard makes repeated calls no-ops once a view has been stored, because adView is
        // assigned only at the end of this block.
        if (C.adView == null) {
            Activity activity = C.activity;
            LinearLayout container = C.adContainer;
            Log.d(logTag, "initialize() step 1 ");
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            w1.h newAdView = new w1.h(activity);
            newAdView.setAdSize(w1.g_2.h);
            Context baseContext = activity.getBaseContext();
            AppSettings.init();
            // the ad unit id is kept in a string resource named "SS_" + key
            String resourceName = "SS_" + C.adUnitKey;
            Resources resources = baseContext.getResources();
            String adUnitId;
            try {
                // When no resource has that name, getIdentifier returns 0 and getString throws
                // NotFoundException. That exception is logged and rethrown before the view is
                // added to the container, and adView is left null.
                adUnitId = resources.getString(resources.getIdentifier(resourceName, "string", baseContext.getPackageName()));
            } catch (Resources.NotFoundException e) {
                Log.e(ResourceHelper.TAG, "getStringByIdName()  resource name " + resourceName + " not found.");
                throw e;
            }
            Log.d(logTag, "getStringResource adUnit : " + adUnitId);
            newAdView.setAdUnitId(adUnitId);
            newAdView.setLayoutParams(params);
            container.addView(newAdView);
            Log.d(logTag, "initialize() step 2 ");
            Log.d(logTag, "initialize: isCollapsibleAD=false");
            w1.e requestBuilder = new w1.e(5);
            w1.f_2 adRequest = new w1.f_2(requestBuilder);
            Log.d(logTag, "initialize() step 3 ");
            ArrayList<String> ConfigTestDeviceList = new ArrayList<>();
            // The test device list passed here is empty.
            w1.n_2 requestConfiguration = new w1.n_2(-1, null, ConfigTestDeviceList);
            L0_2 settingsManager = L0_2.e();
            // The configuration is replaced while holding the manager's lock. It is pushed to the
            // service only when a service exists and the previous configuration's field a is not
            // -1. Otherwise only the stored configuration changes.
            synchronized (settingsManager.e) {
                w1.n_2 oldConfiguration = settingsManager.g;
                settingsManager.g = requestConfiguration;
                i0_2 settingsService = settingsManager.f;
                if (settingsService != null && oldConfiguration.a != -1) {
                    try {
                        settingsService.T3(new a1_2(requestConfiguration));
                    } catch (RemoteException e) {
                        // A RemoteException is logged and not rethrown, so initialization still
                        // continues to MobileAds.
                        G1.l_2.g("Unable to set request configuration parcel.", e);
                    }
                }
            }
            Log.d(logTag, "initialize() step 4 ");
            MobileAds.initialize(activity.getBaseContext(), new AdsInitListener());
            Log.d(logTag, "initialize() step 5 ");
            // The request built at the start of this block is passed to the view only after
            // MobileAds.initialize has been called.
            newAdView.a(adRequest);
            Log.d(logTag, "initialize() step 6 ");
            // Stored last so the guard above closes only after every step in the block has run.
            C.adView = newAdView;
        }
    }

    public final void requestConsentInfoUpdate() {
        Timber.tag(TAG).d("requestConsentInfoUpdate() start");
        Timber.tag(TAG).d("requestConsentInfoUpdate(): is in TEST_MODE=%s", Boolean.FALSE);
        // The debug settings are created from the activity and attached to the parameter builder's
        // field s before the builder is submitted.
        W2.a_2 debugSettings = new T0.e(activity, 8).v();
        r3.c_2 requestParametersBuilder = new r3.c_2(13, false);
        requestParametersBuilder.s = debugSettings;

        r3.c_2 initializeConsentInformation = requestParametersBuilder;
        ConsentLoadFailureListener loadConsentInfoFailureCallBack = new ConsentLoadFailureListener(UmpConsentHelper.this);
        // This callback holds a reference to this helper, so the result of the update is delivered
        // back to the helper.
        DelegatingAdapter initializeMobilieAdsCallback = new DelegatingAdapter(17, this);

        // The consent information object is fetched for the activity and kept in a field so later
        // code can read the same object.
        consentInformation = (O_2) ((J_2) k2.b_2.c(activity).x).a();
        Timber.tag(TAG).d("requestConsentInfoUpdate()  UMP_isReset=%s", Boolean.FALSE);

        O_2 information = consentInformation;
        // The flag e is set while holding the lock on d. That way it is visible to other code that
        // synchronizes on the same object before the task is queued.
        synchronized (information.d) {
            information.e = true;
        }
        k2.b_2 consentClient = information.b;
        ((Executor) consentClient.t).execute(new Me(consentClient, activity, initializeConsentInformation, loadConsentInfoFailureCallBack, initializeMobilieAdsCallback));
    }
}
