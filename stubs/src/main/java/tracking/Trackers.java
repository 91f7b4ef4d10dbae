// Stand-in for work-runtime's Trackers: one tracker per constraint kind.
package tracking;

import android.content.Context;

import trackers.BroadcastTracker;
import trackers.StateTracker;

/**
 * Unlike work-runtime's trackers, these watch no system state; each met flag stays false until
 * set.
 */
public final class Trackers {
    public final Context context;
    public final StateTracker chargingTracker = new StateTracker();
    public final BroadcastTracker batteryTracker = new BroadcastTracker();
    public final StateTracker storageTracker = new StateTracker();
    public final StateTracker networkTracker = new StateTracker();

    public Trackers(Context context) {
        this.context = context;
    }
}
