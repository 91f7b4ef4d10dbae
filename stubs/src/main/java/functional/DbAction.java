// Stand-in for the block type of Room's DBUtil.performBlocking under a second name.
package functional;

public interface DbAction {
    Object accept(Object connection);
}
