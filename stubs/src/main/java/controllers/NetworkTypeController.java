// Stand-in for work-runtime's NetworkNotRoamingController.
package controllers;

import trackers.StateTracker;

public class NetworkTypeController extends TrackerController {
    public NetworkTypeController(StateTracker tracker) {
        super(tracker, 5);
    }
}
