/*
 * Gathers unrelated helpers in one class whose instances differ only by an integer kind. Static
 * methods map icon ids to names from a lazily built list, read and write values in one private
 * preferences file, adjust status bar appearance on API 36 and later, fetch the platform
 * CookieManager, and launch ad content. The launch path runs openAdOverlay, which either starts
 * AdActivity with the parcel or hands off to launchOverlayIntent. That method builds or reuses an
 * intent and passes it to launchIntent, which starts it and fires the listener callbacks. The
 * instance methods get and createAdLoader switch on kind, and most of the remaining instance
 * methods are empty or return constants.
 */
package app.support2;

import adcore.AdsRuntime;

import adclient.AdClickListener;
import adclient.AdsSettings;

import app.ads.AdSdkFactory;
import app.ads.ResourceLookup;

import app.ads.log.AdLog;
import app.ads.log.IntentLauncher;

import adutil.ErrorLog;

import selection.ComparisonResult;

import viewcompat.AdEventListener;
import viewcompat.InsetsControllerBase;
import viewcompat.InsetsControllerApi26;
import viewcompat.InsetsControllerApi30;
import viewcompat.InsetsControllerApi35;

import insets.InsetsController;

import keyboard.KeyboardController;

import overlay.LaunchListener;
import overlay.LaunchResultListener;
import overlay.OverlayLaunchData;

import app.ledger.item.IconItem;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Pl;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.yj;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.w3;
import com.google.android.gms.internal.measurement.x3_2;

import java.util.ArrayList;
import java.util.List;

import provider.ValueProvider;

import fill.FillListener;
import fill.FillAdapter;
import fill.FillConfig;
import fill.FillHolder;
import fill.FillRegistry;
import fill.FillSource;

import scroll.ScrollListener;

import config.ConfigStore;
import config.ConfigListener;

import timber.log.Timber;
import com.ralsatec.dailyexpensetracker.R;

/**
 * Each instance's behaviour in get and createAdLoader depends only on kind. The static fields hold
 * the shared instances that callers reach without constructing their own.
 */
public class SupportHelper implements ValueProvider, AdEventListener, AdSdkFactory, FillListener, ScrollListener, ConfigListener {
    /**
     * Holds the kind-15 instance, which getIconCatalog creates on its first call.
     */
    public static SupportHelper iconCatalog = null;
    /**
     * Filled once by getIconCatalog and only read by getIconName, so getIconName needs
     * getIconCatalog to have run first.
     */
    public static ArrayList<IconItem> iconList;

    public final int kind;

    /**
     * The first call builds a kind-15 instance, fills iconList if it is still null, and caches the
     * instance; every later call returns the cached instance.
     */
    public static SupportHelper getIconCatalog() {
        if (iconCatalog != null) {
            return iconCatalog;
        } else {
            SupportHelper catalog = new SupportHelper(15);

            // The separate null check keeps the list from being filled twice. The ids run from 1
            // to 69 in insertion order, and each name is paired with exactly one id.
            if (iconList == null) {
                iconList = new ArrayList<>();
                iconList.add(new IconItem("md_restaurant_24dp_primary", 1));
                iconList.add(new IconItem("md_emoji_transportation_24dp_primary", 2));
                iconList.add(new IconItem("md_local_mall_24dp_primary", 3));
                iconList.add(new IconItem("md_apparel_24dp_primary", 4));
                iconList.add(new IconItem("md_payments_24dp_primary", 5));
                iconList.add(new IconItem("md_stethoscope_24dp_primary", 6));
                iconList.add(new IconItem("md_stadia_controller_24dp_primary", 7));
                iconList.add(new IconItem("md_house_24dp_primary", 8));
                iconList.add(new IconItem("md_school_24dp_primary", 9));
                iconList.add(new IconItem("md_featured_seasonal_and_gifts_24dp_primary", 10));
                iconList.add(new IconItem("md_other_admission_24dp_primary", 11));
                // Id 12 uses the same name that getIconName returns when no id matches.
                iconList.add(new IconItem("md_help_24dp_primary", 12));
                iconList.add(new IconItem("md_work_24dp", 13));
                iconList.add(new IconItem("md_crowdsource_24dp", 14));
                iconList.add(new IconItem("md_account_balance_24dp", 15));
                iconList.add(new IconItem("md_interests_24dp", 16));
                iconList.add(new IconItem("md_enhanced_encryption_24dp_primary", 17));
                iconList.add(new IconItem("md_emoji_food_beverage_24dp_primary", 18));
                iconList.add(new IconItem("md_glyphs_24dp_primary", 19));
                iconList.add(new IconItem("md_grocery_24dp_primary", 20));
                iconList.add(new IconItem("md_star_24dp_primary", 21));
                iconList.add(new IconItem("md_fastfood_24dp_primary", 22));
                iconList.add(new IconItem("md_shopping_cart_24dp_primary", 23));
                iconList.add(new IconItem("md_medication_liquid_24dp_primary", 24));
                iconList.add(new IconItem("md_directions_car_24dp_primary", 25));
                iconList.add(new IconItem("md_directions_walk_24dp_primary", 26));
                iconList.add(new IconItem("md_ac_unit_24dp_primary", 27));
                iconList.add(new IconItem("md_background_dot_large_24dp_primary", 28));
                iconList.add(new IconItem("md_balance_24dp_primary", 29));
                iconList.add(new IconItem("md_bedroom_parent_24dp_primary", 30));
                iconList.add(new IconItem("md_celebration_24dp_primary", 31));
                iconList.add(new IconItem("md_chair_24dp_primary", 32));
                iconList.add(new IconItem("md_child_friendly_24dp_primary", 33));
                iconList.add(new IconItem("md_cleaning_services_24dp_primary", 34));
                iconList.add(new IconItem("md_coronavirus_24dp_primary", 35));
                iconList.add(new IconItem("md_deceased_24dp_primary", 36));
                iconList.add(new IconItem("md_draw_collage_24dp_primary", 37));
                iconList.add(new IconItem("md_electrical_services_24dp_primary", 38));
                iconList.add(new IconItem("md_engineering_24dp_primary", 39));
                iconList.add(new IconItem("md_ev_station_24dp_primary", 40));
                iconList.add(new IconItem("md_exercise_24dp_primary", 41));
                iconList.add(new IconItem("md_flight_24dp_primary", 42));
                iconList.add(new IconItem("md_fort_24dp_primary", 43));
                iconList.add(new IconItem("md_gradient_24dp_primary", 44));
                iconList.add(new IconItem("md_hotel_24dp_primary", 45));
                iconList.add(new IconItem("md_liquor_24dp_primary", 46));
                iconList.add(new IconItem("md_local_gas_station_24dp_primary", 47));
                iconList.add(new IconItem("md_nordic_walking_24dp_primary", 48));
                iconList.add(new IconItem("md_pedal_bike_24dp_primary", 49));
                iconList.add(new IconItem("md_pet_supplies_24dp_primary", 50));
                iconList.add(new IconItem("md_pets_24dp_primary", 51));
                iconList.add(new IconItem("md_phone_in_talk_24dp_primary", 52));
                iconList.add(new IconItem("md_pregnancy_24dp_primary", 53));
                iconList.add(new IconItem("md_public_24dp_primary", 54));
                iconList.add(new IconItem("md_real_estate_agent_24dp_primary", 55));
                iconList.add(new IconItem("md_room_service_24dp_primary", 56));
                iconList.add(new IconItem("md_sailing_24dp_primary", 57));
                iconList.add(new IconItem("md_sports_bar_24dp_primary", 58));
                iconList.add(new IconItem("md_sports_baseball_24dp_primary", 59));
                iconList.add(new IconItem("md_sports_basketball_24dp_primary", 60));
                iconList.add(new IconItem("md_sports_soccer_24dp_primary", 61));
                iconList.add(new IconItem("md_sports_tennis_24dp_primary", 62));
                iconList.add(new IconItem("md_swords_24dp_primary", 63));
                iconList.add(new IconItem("md_theater_comedy_24dp_primary", 64));
                iconList.add(new IconItem("md_theaters_24dp_primary", 65));
                iconList.add(new IconItem("md_train_24dp_primary", 66));
                iconList.add(new IconItem("md_two_wheeler_24dp_primary", 67));
                iconList.add(new IconItem("md_volunteer_activism_24dp_primary", 68));
                iconList.add(new IconItem("md_water_ec_24dp_primary", 69));
            }

            iconCatalog = catalog;
            return catalog;
        }
    }

    /**
     * Scans iconList in order and returns the name of the first item whose id matches. For
     * example, 5 gives "md_payments_24dp_primary", while 0 or 70 match nothing and fall back to
     * the default name. If iconList is still null, the loop throws NullPointerException.
     */
    public static String getIconName(int iconId) {
        String iconName = "md_help_24dp_primary";

        ArrayList<IconItem> list = iconList;
        for (IconItem item :
                list) {
            if (item.id == iconId) {
                iconName = item.name;
                break;
            }
        }
        return iconName;
    }

    /**
     * Reads from the same private file that setPrefBoolean and setPrefInt write to. defaultVal is
     * returned when the key has never been stored.
     */
    public static boolean getBooleanPref(Context ctx, String key, boolean defaultVal) {
        int mode = Activity.MODE_PRIVATE;
        SharedPreferences mySharedPereferences = ctx.getSharedPreferences(
                "com.ckh.preference_file_keyDaily_Expense_Tracker", mode);

        return mySharedPereferences.getBoolean(key, defaultVal);
    }

    /**
     * commit writes synchronously, so the value is persisted before this method returns. A later
     * getBooleanPref with the same key sees it.
     */
    public static void setPrefBoolean(Context ctx, String key, boolean value) {
        int mode = Activity.MODE_PRIVATE;
        SharedPreferences mySharedPereferences = ctx.getSharedPreferences(
                "com.ckh.preference_file_keyDaily_Expense_Tracker", mode);
        SharedPreferences.Editor myEditor = mySharedPereferences.edit();

        myEditor.putBoolean(key, value);

        // commit your changes
        myEditor.commit();
    }

    /**
     * Takes the value first, in a different order from setPrefBoolean, and writes to the same file
     * with the same synchronous commit.
     */
    public static void setPrefInt(int value, Context ctx, String key) {

        int mode = Activity.MODE_PRIVATE;
        SharedPreferences mySharedPereferences = ctx.getSharedPreferences(
                "com.ckh.preference_file_keyDaily_Expense_Tracker", mode);
        SharedPreferences.Editor myEditor = mySharedPereferences.edit();

        myEditor.putInt(key, value);
        // commit your changes
        myEditor.commit();
    }


    /**
     * Below API 36 the method only logs. From 36 on, in night mode it paints the given layout with
     * the night root colour, then sets the status bar icon style through a version-matched insets
     * controller.
     */
    public static void updateStatusBarAppearance(Activity activity, ConstraintLayout constraintLayout) {
        Timber.d("updateStatusBarAppearanceSDK36()");

        if (Build.VERSION.SDK_INT < 36) {
            Timber.d("NOT: Build.VERSION_CODES.BAKLAVA  API36+");
        } else {
            Timber.d("onCreate: Build.VERSION_CODES.BAKLAVA  API36+");

            // Creates the kind-10 singleton if it does not exist yet; the returned instance is not
            // kept here.
            getInstance();
            // Night mode is detected by masking uiMode with UI_MODE_NIGHT_MASK and comparing the
            // result with UI_MODE_NIGHT_YES.
            boolean isNightModeEnabled = (activity.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            Timber.d("isNightModeEnabled = %s", isNightModeEnabled);

            if (isNightModeEnabled) {
                constraintLayout.setBackgroundColor(
                        activity.getColor(R.color.root_background_night));
            }

            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // The decor view is wrapped once, and the same KeyboardController goes to whichever
            // insets controller is built.
            KeyboardController keyboardController = new KeyboardController(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            // pick the insets controller matching the platform version
            InsetsController windowInsetsControllerCompat;
            if (sdkInt >= 35) {
                // This controller wraps the platform insets controller of the window, and its
                // window field is assigned after construction.
                InsetsControllerApi35 controller = new InsetsControllerApi35(window.getInsetsController(), keyboardController);
                windowInsetsControllerCompat = controller;
                controller.window = window;
            } else if (sdkInt >= 30) {
                InsetsControllerApi30 controller = new InsetsControllerApi30(window.getInsetsController(), keyboardController);
                windowInsetsControllerCompat = controller;
                controller.window = window;
            } else {
                windowInsetsControllerCompat = sdkInt >= 26
                        ? new InsetsControllerApi26(window, keyboardController)
                        : new InsetsControllerBase(window, keyboardController);
            }
            // dark status bar icons only outside night mode
            windowInsetsControllerCompat.setLightStatusBars(!isNightModeEnabled);
        }
    }

    /**
     * Returns the platform CookieManager, or null in two cases: the process uid is excluded, or
     * getInstance throws. Callers must be ready for null.
     */
    public static CookieManager getCookieManager() {
        AdsRuntime runtime = AdsRuntime.instance;
        IntentLauncher launcher = runtime.intentLauncher;
        int uid = android.os.Process.myUid();

        // no cookie manager for the root and system uids
        if (uid != 0 && uid != 1000) {
            try {
                return CookieManager.getInstance();
            } catch (Throwable th) {
                // The failure is logged locally and also reported under the label
                // "ApiLevelUtil.getCookieManager" before null is returned.
                ErrorLog.error("Failed to obtain CookieManager.", th);
                runtime.errorReporter.report("ApiLevelUtil.getCookieManager", th);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Two paths. When the parcel's B equals 4 and its t is null, the method notifies s and L if
     * they are set and launches through launchOverlayIntent. In every other case it starts
     * AdActivity explicitly with the parcel attached.
     */
    public static final void openAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened, Pl pl) {
        if (adOverlayInfoParcel.B == 4 && adOverlayInfoParcel.t == null) {
            AdClickListener clickListener = adOverlayInfoParcel.s;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            yj overlayListener = adOverlayInfoParcel.L;
            if (overlayListener != null) {
                overlayListener.B0();
            }

            Activity activity = adOverlayInfoParcel.u.d();
            OverlayLaunchData launchData = adOverlayInfoParcel.r;
            // The context is swapped for the activity from u only when launch data exists, asks
            // for a custom tab, and an activity is available; otherwise the caller's context is
            // kept.
            if (launchData != null && launchData.useCustomTab && activity != null) {
                context = activity;
            }
            SupportHelper helper = AdsRuntime.instance.supportHelper;
            LaunchResultListener resultListener = launchData != null ? launchData.resultListener : null;
            String trackingId = adOverlayInfoParcel.H;
            // The parcel's z is passed as the launch listener. The return value of
            // launchOverlayIntent is dropped, and the early return keeps the AdActivity path from
            // running as well.
            launchOverlayIntent(context, launchData, adOverlayInfoParcel.z, resultListener, pl, trackingId);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.D.u);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        // The parcel is placed in a one-entry Bundle, and that Bundle is stored under the same key
        // string, so the receiver must read both levels with this exact key.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The boolean setting under d8.ld decides between the tracked launch, which also receives
        // pl and the parcel's H, and the plain launch.
        if (((Boolean) AdsSettings.instance.flags.get(d8.ld)).booleanValue()) {
            IntentLauncher launcher = AdsRuntime.instance.intentLauncher;
            IntentLauncher.launchTracked(context, intent, pl, adOverlayInfoParcel.H);
        } else {
            IntentLauncher launcher2 = AdsRuntime.instance.intentLauncher;
            IntentLauncher.launch(context, intent);
        }
    }

    /**
     * In custom-tab mode, the method opens the intent's data URI and reports the returned code to
     * onCustomTabResult, including when the code is a failure. In plain mode, it starts the intent
     * and reports a boolean to onLaunchResult. In both modes, onLaunched fires only after a start
     * that did not throw, and only ActivityNotFoundException is caught.
     */
    public static final boolean launchIntent(final Context context, final Intent intent, final LaunchListener launchListener, LaunchResultListener resultListener, boolean useCustomTab, final Pl pl, final String trackingId) {
        if (useCustomTab) {
            Uri data = intent.getData();
            int result = -1;
            try {
                IntentLauncher launcher = AdsRuntime.instance.intentLauncher;
                result = launcher.openCustomTab(context, data);
                if (launchListener != null) {
                    launchListener.onLaunched();
                }
            } catch (ActivityNotFoundException e) {
                ErrorLog.warn(e.getMessage());
                // A missing handler is reported to the result listener as code 6, the same way a
                // code returned by openCustomTab would be.
                result = 6;
            }
            if (resultListener != null) {
                resultListener.onCustomTabResult(result);
            }
            // Only code 5 counts as success. For example, a returned 5 gives true, while 6 or any
            // other code gives false, even though the listener has already received the code.
            return result == 5;
        }
        try {
            AdLog.verbose("Launching an intent: " + intent.toURI());
            if (((Boolean) AdsSettings.instance.flags.get(d8.ld)).booleanValue()) {
                IntentLauncher launcher2 = AdsRuntime.instance.intentLauncher;
                // The same d8.ld setting as in openAdOverlay picks the tracked launch, which also
                // receives pl and trackingId.
                IntentLauncher.launchTracked(context, intent, pl, trackingId);
            } else {
                IntentLauncher launcher3 = AdsRuntime.instance.intentLauncher;
                IntentLauncher.launch(context, intent);
            }
            if (launchListener != null) {
                launchListener.onLaunched();
            }
            if (resultListener != null) {
                // The callbacks fire in a fixed order: onLaunched first, then
                // onLaunchResult(true). On failure only onLaunchResult(false) is called.
                resultListener.onLaunchResult(true);
            }
            return true;
        } catch (ActivityNotFoundException e2) {
            ErrorLog.warn(e2.getMessage());
            if (resultListener != null) {
                resultListener.onLaunchResult(false);
            }
            return false;
        }
    }


    /**
     * Returns false, without any listener callback, when launchData is null, when the URL is
     * empty, or when the component name has no slash. A preset intent is forwarded unchanged.
     * Otherwise a VIEW intent is built from the URL, optional MIME type, package, component and
     * flags, and then handed to launchIntent.
     */
    public static final boolean launchOverlayIntent(final Context context, OverlayLaunchData launchData, LaunchListener launchListener, LaunchResultListener resultListener, final Pl pl, final String trackingId) {
        Intent intent;
        if (launchData == null) {
            ErrorLog.warn("No intent data for launcher overlay.");
            return false;
        }

        // This call runs before either path, so the preset intent and the built intent both see
        // its effect.
        d8.a(context);
        if (launchData.intent != null) {
            final Intent presetIntent = launchData.intent;
            return launchIntent(context, presetIntent, launchListener, resultListener, launchData.useCustomTab, pl, trackingId);
        }
        Intent viewIntent = new Intent();
        // The empty-URL check runs only after a preset intent has been ruled out, so a preset
        // intent needs no URL.
        if (TextUtils.isEmpty(launchData.url)) {
            ErrorLog.warn("Open GMSG did not contain a URL.");
            return false;
        }
        // setDataAndType is used only when a MIME type is present. Calling setData alone leaves
        // the intent with no type instead of an empty one.
        if (TextUtils.isEmpty(launchData.mimeType)) {
            intent = viewIntent;
            intent.setData(Uri.parse(launchData.url));
        } else {
            intent = viewIntent;
            intent.setDataAndType(Uri.parse(launchData.url), launchData.mimeType);
        }
        intent.setAction("android.intent.action.VIEW");
        if (!TextUtils.isEmpty(launchData.packageName)) {
            intent.setPackage(launchData.packageName);
        }
        if (!TextUtils.isEmpty(launchData.componentName)) {
            // Splitting with a limit of 2 keeps every slash after the first in the class part. For
            // example, "pkg/cls/x" gives package "pkg" and class "cls/x", while "pkg" gives one
            // part and the method fails.
            String[] componentParts = launchData.componentName.split("/", 2);
            if (componentParts.length < 2) {
                ErrorLog.warn("Could not parse component name from open GMSG: " + launchData.componentName);
                return false;
            }
            intent.setClassName(componentParts[0], componentParts[1]);
        }
        String flagsText = launchData.flags;
        if (!TextUtils.isEmpty(flagsText)) {
            // Flags text that does not parse, such as "abc", leaves flags at 0. addFlags(0)
            // changes nothing, so the launch still goes ahead.
            int flags = 0;
            try {
                flags = Integer.parseInt(flagsText);
            } catch (NumberFormatException e) {
                ErrorLog.warn("Could not parse intent flags.");
            }
            intent.addFlags(flags);
        }
        // The d8.H4 setting takes precedence. When it is true, the intent gets NEW_TASK and the
        // custom-tabs user_opt_out extra, and d8.G4 is never read. Only when H4 is false can G4
        // add the browser extras.
        if (((Boolean) AdsSettings.instance.flags.get(d8.H4)).booleanValue()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else if (((Boolean) AdsSettings.instance.flags.get(d8.G4)).booleanValue()) {
            IntentLauncher launcher = AdsRuntime.instance.intentLauncher;
            IntentLauncher.addBrowserExtras(context, intent);
        }
        return launchIntent(context, intent, launchListener, resultListener, launchData.useCustomTab, pl, trackingId);
    }


    /**
     * kind is fixed at construction and selects the switch branch in get and createAdLoader.
     */
    public SupportHelper(int typeId) {
        kind = typeId;
    }

    /**
     * Holds the kind-10 instance, created lazily by getInstance and also requested by
     * updateStatusBarAppearance.
     */
    public static SupportHelper instance = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static SupportHelper getInstance() {
        if (instance == null) {
            instance = new SupportHelper(10);
        }
        return instance;
    }


    /**
     * These preset instances differ only by kind. Kinds 22 to 28 each have their own case in get.
     * Kinds 14 and 29, like 10 and 15, have no case there and take the default branch, so
     * defaultInstance and longConfig return the same kind of value.
     */
    public static final SupportHelper defaultInstance = new SupportHelper(14);
    public static final SupportHelper flagProvider = new SupportHelper(22);
    public static final SupportHelper flagProviderAlt = new SupportHelper(23);
    public static final SupportHelper boolConfig = new SupportHelper(24);
    public static final SupportHelper stringConfig = new SupportHelper(25);
    public static final SupportHelper intConfig = new SupportHelper(26);
    public static final SupportHelper intConfigAlt = new SupportHelper(27);
    public static final SupportHelper stringConfigAlt = new SupportHelper(28);
    public static final SupportHelper longConfig = new SupportHelper(29);

    /**
     * Switches on kind. Kinds 18 and 19 build a new object on every call. Kinds 22 and 23 box a
     * boolean read from a flag holder. Kinds 24 to 28 and the default read a config value after
     * first calling get on a holder.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 18: {
                return new FillHolder();
            }
            case 19: {
                FillSource source = FillConfig.source;
                FillRegistry.require(source);
                // FillRegistry.require is called with the source before the adapter is built
                // around that same source.
                return new FillAdapter(source);
            }

            case 22: {
                h3_2 flagHolder = (h3_2) g3_2.s.r.r;
                boolean enabled = ((Boolean) i3.a.b()).booleanValue();

                return new Boolean(enabled);
            }

            case 23: {
                w3 flagHolder = (w3) v3_2.s.r.r;
                boolean enabled = ((Boolean) x3_2.a.b()).booleanValue();
                return new Boolean(enabled);
            }


            case 24: {
                List list = ConfigStore.entries;
                N3_2.s.get();
                Boolean boolVal = (Boolean) P3_2.c.b();
                // Calling getClass dereferences the value, so a null value throws
                // NullPointerException here instead of being returned. The default branch does the
                // same with its Long.
                boolVal.getClass();

                return boolVal;
            }

            case 25: {
                List list = ConfigStore.entries;
                a3_2.s.get();
                // The value is cast straight to String, so a value of any other type throws
                // ClassCastException.
                return (String) c3_2.e.b();
            }

            case 26: {
                List list = ConfigStore.entries;
                a3_2.s.get();
                // The stored Long is narrowed to int, so values outside the int range wrap. For
                // example, 4294967297L becomes 1. Kind 27 narrows in the same way.
                return (int) ((Long) c3_2.l0.b()).longValue();
            }

            case 27: {
                List list = ConfigStore.entries;
                a3_2.s.get();
                return (int) ((Long) c3_2.q0.b()).longValue();
            }

            case 28: {
                List list = ConfigStore.entries;
                a3_2.s.get();
                return (String) c3_2.n.b();
            }

            default: {
                List list = ConfigStore.entries;
                a3_2.s.get();
                Long longVal = (Long) c3_2.T.b();
                longVal.getClass();

                return longVal;
            }
        }
    }


    @Override
    public ComparisonResult createAdLoader(Context context, String name, ResourceLookup resourceLookup) {
        switch (kind) {
            case 16: {
                ComparisonResult selection = new ComparisonResult();

                int flaggedValue = resourceLookup.lookupResourceWithFlag(context, name, true);
                selection.secondary = flaggedValue;

                // 1 picks the flagged lookup, -1 the plain one
                if (flaggedValue != 0) {
                    // Example: a flagged value of 7 sets choice to 1, and the plain lookup is
                    // never made. When both lookups give 0, this branch never sets choice.
                    selection.choice = 1;
                } else {
                    int value = resourceLookup.lookupResource(context, name);
                    selection.primary = value;

                    if (value != 0) {
                        selection.choice = -1;
                    }
                }
                return selection;
            }
            default: {
                ComparisonResult selection = new ComparisonResult();
                // When the plain lookup finds something, the second lookup passes false as its
                // flag; otherwise it passes true.
                selection.primary = resourceLookup.lookupResource(context, name);

                int flaggedValue;
                if (selection.primary != 0) {
                    flaggedValue = resourceLookup.lookupResourceWithFlag(context, name, false);
                    selection.secondary = flaggedValue;
                } else {
                    flaggedValue = resourceLookup.lookupResourceWithFlag(context, name, true);
                    selection.secondary = flaggedValue;
                }

                int value = selection.primary;
                // 0 when neither lookup found anything, else -1 unless the flagged value is higher
                if (value == 0 && flaggedValue == 0) {
                    selection.choice = 0;
                } else {
                    // Ties go to the plain lookup. For example, primary 3 and secondary 5 give 1,
                    // primary 5 and secondary 5 give -1, and primary 0 and secondary 2 give 1.
                    selection.choice = value >= flaggedValue ? -1 : 1;
                }
                return selection;
            }
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void update(int i, Object obj) {

    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {

    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {

    }

    /**
     * Always returns false, whatever the activity and configuration.
     */
    public boolean handleConfigChange(Activity activity, Configuration configuration) {
        return false;
    }

    /**
     * Builds an intent for the app notification settings screen, with the package name and uid
     * passed as extras. The intent is returned for the caller to start.
     */
    public Intent buildNotificationSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);

        return intent;

    }

    /**
     * Returns 3 whatever arguments are passed.
     */
    public int getRadioType(Context context, TelephonyManager telephonyManager) {
        return 3;
    }

    public void prepare(Context data2d) {

    }

    /**
     * Always returns false, whatever context is passed.
     */
    public boolean shouldShow(Context duQty) {
        return false;
    }

    /**
     * Always returns 0 and never reads the AudioManager.
     */
    public int getAudioMode(AudioManager audioManager) {
        return 0;
    }

    public void prepareActivity(Activity activity) {

    }

    /**
     * Unlike getRadioType, this reads a live value from the system TelephonyManager on every call.
     */
    public int getNetworkType(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
    }

}
