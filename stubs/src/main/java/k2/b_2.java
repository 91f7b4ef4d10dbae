// Stand-in for the UMP SDK's per-process component holder: no network, requests run on the main thread; it loads a plain consent form.
package k2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import java.util.concurrent.Executor;

import app.ui.FormController;
import ump.ConsentFormImpl;
import ump.FormLoadListener;
import ump.FormView;

public final class b_2 {
    private static b_2 instance;

    /** Provider of the consent information. */
    public final J_2 x;
    /** Executor the consent requests run on. */
    public final Executor t;

    private b_2() {
        x = new J_2(new O_2(this));
        Handler mainHandler = new Handler(Looper.getMainLooper());
        t = mainHandler::post;
    }

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** loadConsentForm: a form with one button that obtains consent (3), closes the form and tells its dismiss listener. */
    public void loadForm(Activity activity, FormLoadListener listener) {
        ConsentFormImpl form = new ConsentFormImpl(activity.getApplication(), new FormView(activity, new FormController()));
        Button button = new Button(activity);
        button.setText("Consent");
        button.setOnClickListener(v -> {
            O_2 information = (O_2) x.a();
            synchronized (information.d) {
                information.status = 3;
            }
            form.dialog.dismiss();
            form.dismissListener.get().onDismissed(null);
        });
        form.formView.addView(button);
        // This stub always reports a loaded form and has no failure path. In UMP, loading a
        // consent form can end in a FormError instead.
        t.execute(() -> listener.onFormLoaded(form));
    }
}
