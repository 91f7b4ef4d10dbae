// Stand-in for work-runtime's ConstraintTracker: holds whether its constraint is met and serves as its flow.
package trackers;

import work.transaction.ValueFlow;

public class StateTracker implements ValueFlow {
    public volatile boolean met;
}
