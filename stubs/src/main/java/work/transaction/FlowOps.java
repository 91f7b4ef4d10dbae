// Stand-in for kotlinx's Flow operators: a flow without a read API has no repeated values to drop.
package work.transaction;

public final class FlowOps {
    public static ValueFlow distinctUntilChanged(ValueFlow flow) {
        return flow;
    }
}
