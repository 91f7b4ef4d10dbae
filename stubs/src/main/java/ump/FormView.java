// Stand-in for UMP's consent form view: a plain frame for the form's button; events go nowhere.
package ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ui.FormController;

public final class FormView extends FrameLayout {
    public final FormController controller;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FormView(Context context, FormController controller) {
        super(context);
        this.controller = controller;
    }

    public void dispatchEvent(String event, String arguments) {
    }
}
