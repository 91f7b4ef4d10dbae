// Stand-in for UMP's form presenter: keeps the activity the form is shown on.
package ump;

import android.app.Activity;

public final class FormPresenter {
    public Activity activity;
}
