// Stand-in for work-runtime's tracker-based constraint controllers (kind: 0 charging, 1 battery, 2 connected,
// 3 unmetered, 4 storage, 5 not roaming, 6 metered, 7 network request).
package controllers;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import app.ui.WorkSpecEntry;
import trackers.BroadcastTracker;
import trackers.StateTracker;
import work.transaction.ValueFlow;

public class TrackerController implements ConstraintController {
    public final StateTracker tracker;
    public final int kind;

    public TrackerController(StateTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    public TrackerController(BroadcastTracker tracker) {
        this(tracker, 1);
    }

    @Override
    public boolean hasConstraint(WorkSpecEntry spec) {
        Constraints constraints = spec.constraints;
        switch (kind) {
            case 0:
                return constraints.requiresCharging();
            case 1:
                return constraints.requiresBatteryNotLow();
            case 2:
                return constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3:
                return constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
            case 4:
                return constraints.requiresStorageNotLow();
            case 5:
                return constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
            case 6:
                return constraints.getRequiredNetworkType() == NetworkType.METERED;
            default:
                return false;
        }
    }

    @Override
    public boolean isConstrained(WorkSpecEntry spec) {
        // One met flag serves every kind; work-runtime's controllers each judge their own tracker
        // state, such as connectivity or battery level.
        return hasConstraint(spec) && !tracker.met;
    }

    @Override
    public ValueFlow track(Constraints constraints) {
        return tracker;
    }
}
