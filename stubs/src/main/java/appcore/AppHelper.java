// Stand-in for a Google Play services helper bound to the Application.
package appcore;

import android.app.Application;

public class AppHelper {
    public final Application application;

    public AppHelper(Application application) {
        this.application = application;
    }
}
