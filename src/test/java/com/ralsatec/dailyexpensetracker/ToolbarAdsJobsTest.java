/*
 * Checks what SettingActivity's toolbar icons, settings popup and consent dialogs do. Each test
 * drives a SettingActivity built fresh after AppTestSupport.freshApp. The click, press and choose
 * helpers idle the main looper after acting, so posted work finishes before the assertions read
 * the started intents, the latest toast or dialog, the consent status or the banner container. Two
 * tests work on another object: one rebuilds the activity after changing the consent answer, and
 * the other drives a UmpConsentHelper it builds itself.
 */
package com.ralsatec.dailyexpensetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.consent.ConsentLoadFailureListener;
import app.consent.UmpConsentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The toolbar's rate, share and settings icons, and the consent path up to the banner. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarAdsJobsTest {

    /**
     * The rate and share tests both compare against this exact string, so the app's store link and
     * this constant must change together.
     */
    private static final String STORE_URL =
            "https://apps.samsung.com/appquery/appDetail.as?appId=com.ralsatec.dailyexpensetracker";

    private SettingActivity activity;

    @Before
    public void setUp() {
        // Runs before the activity is built, so onCreate sees whatever freshApp resets.
        AppTestSupport.freshApp();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void click(int viewId) {
        activity.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads AppCompat's title view; a dialog without one gives null here, and getText then throws
     * NullPointerException.
     */
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * The cast succeeds only for androidx AlertDialogs; which is one of the
     * DialogInterface.BUTTON_ constants.
     */
    private static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private PopupMenu openSettingsPopup() {
        click(R.id.ivSetting);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        return popup;
    }

    private void choose(PopupMenu popup, int itemId) {
        // Calls the listener directly instead of tapping, so the same popup object can be chosen
        // from again, as settingsPopupOpensPrivacyPolicyAndReminder does.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rateIconOpensTheStorePageOfThisApp() {
        click(R.id.ivRate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rate_your_love), title(dialog));

        press(dialog, DialogInterface.BUTTON_POSITIVE);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_URL, intent.getDataString());
        // Masks out one flag, so other flags on the intent are allowed.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateWithNoAppForTheLinkShowsTheDisableIntentToast() {
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, which is the case the toast covers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.ivRate);

        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(activity.getString(R.string.disable_intent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareIconOffersTheShareTextWithTheStoreAddress() {
        click(R.id.ivShare);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The two-argument getParcelableExtra exists only from API 33, so this test needs a
        // Robolectric SDK of 33 or higher.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Exact layout: a share_text of "Try it" must give "\nTry it\n" followed by the store
        // address.
        assertEquals("\n" + activity.getString(R.string.share_text) + "\n" + STORE_URL,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsPopupOpensPrivacyPolicyAndReminder() {
        PopupMenu popup = openSettingsPopup();
        Menu menu = popup.getMenu();
        assertTrue(menu.findItem(R.id.my_action_help_reset_consent).isVisible());

        choose(popup, R.id.action_help_privacy_policy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://docs.example/privacy-policy", privacy.getDataString());

        choose(popup, R.id.action_set_noti_date_time);
        assertEquals(SetNotiDateTimeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a cancelled permission request has no results and counts as not granted
        activity.onRequestPermissionsResult(SettingActivity.permissionRequestCodes[1], new String[0], new int[0]);
        // The expected text is the permission string, a space, then the message; for example,
        // permission X and message "not granted" give "X not granted".
        assertEquals(activity.permissions[1] + " " + activity.getString(R.string.permission_not_granted),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetConsentFromThePopupAsksThenResets() {
        choose(openSettingsPopup(), R.id.my_action_help_reset_consent);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.reset_consent_title), title(confirm));

        press(confirm, DialogInterface.BUTTON_POSITIVE);

        assertEquals(activity.getString(R.string.consent_reset_finished), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((k2.O_2) k2.b_2.c(activity).x.a()).getConsentStatus());
    }

    @Test
    public void consentPathEndsWithTheScreensBannerInItsContainer() {
        LinearLayout container = activity.findViewById(R.id.linearLayout);

        // Exactly one child: the banner is added once, and nothing else sits in the container.
        assertEquals(1, container.getChildCount());
        w1.h banner = (w1.h) container.getChildAt(0);
        // The unit id comes from the screen's string resource.
        assertEquals(activity.getString(R.string.SS_DET_setting), banner.adUnitId);
    }

    @Test
    public void requiredConsentShowsTheFormAndItsButtonStartsTheBanner() {
        // Static, and set before the activity is rebuilt so that the consent request made while
        // the activity starts reads it.
        com.google.android.gms.internal.ads.Me.answer = 2;
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LinearLayout container = activity.findViewById(R.id.linearLayout);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // While the form shows, no banner has been added.
        assertEquals(0, container.getChildCount());

        // Takes the first child of the content frame, which is the form's root view, and clicks
        // that view's first child; a change to the form's layout breaks this path.
        ViewGroup formView = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        AppTestSupport.click(formView.getChildAt(0));

        assertFalse(form.isShowing());
        assertEquals(3, ((k2.O_2) k2.b_2.c(activity).x.a()).getConsentStatus());
        assertEquals(1, container.getChildCount());
        // Its own assertion checks that the gear still opens the popup after the form path.
        openSettingsPopup();
    }

    @Test
    public void failedConsentUpdateOffersARetryThatRequestsAgain() {
        UmpConsentHelper helper = new UmpConsentHelper(activity, activity.bannerHelper);
        ShadowLooper.idleMainLooper();
        // Calls the failure callback directly, as a failed consent load would, and that call must
        // show the retry dialog.
        new ConsentLoadFailureListener(helper).c(new I0.b_2(1, "no connection"));
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.consent_load_failed_title), title(retry));
        View gear = activity.findViewById(R.id.ivSetting);
        // Kept so it can be compared by identity after the retry.
        View.OnClickListener before = shadowOf(gear).getOnClickListener();

        press(retry, DialogInterface.BUTTON_POSITIVE);

        // the new request ran to its end: the settings icon got a fresh listener
        assertNotSame(before, shadowOf(gear).getOnClickListener());
    }
}
