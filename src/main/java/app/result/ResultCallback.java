/*
 * Logs each returned activity result with the kind it was built with, e.g. kind=14 resultCode=-1
 * for RESULT_OK.
 */
package app.result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import timber.log.Timber;

/**
 * Result callback of a launcher that has no screen behind it (kind 14): the result is only
 * logged.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result's data Intent is ignored.
        Timber.d("onActivityResult: kind=%s resultCode=%s", kind, result.getResultCode());
    }
}
