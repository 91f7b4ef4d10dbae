// Stand-in for DataStore's Final state: the store is closed.
package datastore;

public class FinalState extends State {
    public final Throwable finalException;

    public FinalState(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
