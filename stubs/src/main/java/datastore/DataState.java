// Stand-in for DataStore's Data state: a value at a version.
package datastore;

public class DataState extends State {
    /**
     * DataStore's Data state also keeps the value's hash code to detect later mutation; this one
     * keeps none.
     */
    public final Object value;

    public DataState(Object value, int version) {
        super(version);
        this.value = value;
    }
}
