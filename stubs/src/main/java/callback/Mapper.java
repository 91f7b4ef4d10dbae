// Stand-in for the block type of Room's DBUtil.performBlocking: gets the connection, returns the result.
package callback;

public interface Mapper {
    Object apply(Object connection);
}
