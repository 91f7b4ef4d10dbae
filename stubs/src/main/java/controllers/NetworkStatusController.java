// Stand-in for work-runtime's NetworkMeteredController.
package controllers;

import trackers.StateTracker;

public class NetworkStatusController extends TrackerController {
    public NetworkStatusController(StateTracker tracker) {
        super(tracker, 6);
    }
}
