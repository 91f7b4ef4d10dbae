// Stand-in for work-runtime's combined constraint flow: holds the flows it combines.
package constraints;

import work.transaction.ValueFlow;

public final class CombinedFlow implements ValueFlow {
    public final int kind;
    public final ValueFlow[] flows;

    public CombinedFlow(int kind, ValueFlow[] flows) {
        this.kind = kind;
        this.flows = flows;
    }
}
