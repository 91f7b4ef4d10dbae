// Stand-in for Google Play services' bound client: nothing is ever bound, so there is no service.
package remoteclient;

import android.os.IInterface;

public class RemoteClient {
    public IInterface service;

    /**
     * Returns null until something assigns service, whereas Play services' client throws when it
     * is not connected.
     */
    public IInterface getService() {
        return service;
    }
}
