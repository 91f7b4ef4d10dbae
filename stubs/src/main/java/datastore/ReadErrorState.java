// Stand-in for DataStore's ReadException state.
package datastore;

public class ReadErrorState extends State {
    public final Throwable error;

    public ReadErrorState(Throwable error, int version) {
        super(version);
        this.error = error;
    }
}
