// Stand-in for DataStore's DataStore interface: read the data, update it through a transform.
package datastore;

import coroutines.Step;
import functions.Transform2;
import work.transaction.DataStream;

public interface Store {
    Object fetchData(Transform2 transform, Step callback);

    DataStream getData();
}
