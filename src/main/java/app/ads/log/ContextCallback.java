/*
 * Turns an ad callback into a user message. Each non-null result has its message passed to the
 * manager's showMessage for the stored context, with both flags true; a null result is ignored.
 */
package app.ads.log;

import android.content.Context;

import common.AdCallback;
import common.AdResult;

public final class ContextCallback extends AdCallback {
    public final Context context;
    public final AdsManager manager;

    public ContextCallback(
            final AdsManager manager,
            final Context context
    ) {
        super();
        this.context = context;
        this.manager = manager;
    }

    @Override
    public void onResult(final AdResult result) {
        if (result == null) {
            return;
        }
        final Context context = this.context;
        final String message = result.message;
        manager.showMessage(context, message, true, true);
    }
}
