// Stand-in for UMP's consent form: its view holds the one button that k2.b_2.loadForm puts there.
package ump;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.consent.ConsentDismissListener;

public final class ConsentFormImpl {
    public final AtomicBoolean showing = new AtomicBoolean(false);
    public boolean privacyOptions;
    public final FormView formView;
    public final Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final FormPresenter presenter = new FormPresenter();
    public final AtomicReference<ConsentDismissListener> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentFormImpl(Application application, FormView formView) {
        this.application = application;
        this.formView = formView;
    }
}
