/*
 * Receives the result of a launched activity and only logs its result code under a fixed tag; kind
 * and target are stored but not read here.
 */
package app.menu;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import timber.log.Timber;

/**
 * Result of the system notification settings opened from the reminder screen (kind 20, target
 * the SetNotiDateTimeActivity). The screen stays open; the result is only logged.
 */
public final class PopupMenuCallbackAlt implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public PopupMenuCallbackAlt(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The returned Intent is not read, so the result changes nothing on screen.
        Timber.tag("CKH_SetNotiDateTimeActivity").d("openNotificationSettings.onActivityResult: resultCode=%s", result.getResultCode());
    }
}
