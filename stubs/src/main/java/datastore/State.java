// Stand-in for DataStore's internal State: the base of the store's states, with a version.
package datastore;

public abstract class State {
    public final int version;

    protected State(int version) {
        this.version = version;
    }
}
