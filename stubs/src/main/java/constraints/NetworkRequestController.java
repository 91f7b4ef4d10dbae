// Stand-in for work-runtime's NetworkRequestConstraintController: Constraints here carry no network request.
package constraints;

import android.net.ConnectivityManager;

import controllers.TrackerController;
import trackers.StateTracker;

public class NetworkRequestController extends TrackerController {
    public final ConnectivityManager connectivityManager;

    public NetworkRequestController(ConnectivityManager connectivityManager) {
        // Kind 7 falls to TrackerController's default, so hasConstraint is always false;
        // work-runtime checks for a required network request.
        super(new StateTracker(), 7);
        this.connectivityManager = connectivityManager;
    }
}
