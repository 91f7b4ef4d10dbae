// Stand-in for work-runtime's BroadcastReceiverConstraintTracker.
package trackers;

public class BroadcastTracker extends StateTracker {
}
