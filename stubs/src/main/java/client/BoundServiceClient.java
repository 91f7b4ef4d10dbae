// Stand-in for Google Play services' GmsClient: there is no Play services app to bind to.
package client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import config.ClientConfig;
import connection.ConnectionCallback;
import connection.ConnectionFailureListener;
import feature.ApiFeature;
import remoteclient.RemoteClient;

public abstract class BoundServiceClient extends RemoteClient {
    /**
     * Ignores every argument, while GmsClient keeps the context, looper and callbacks it connects
     * with.
     */
    public BoundServiceClient(Context context, Looper looper, int id, ClientConfig clientConfig, ConnectionCallback connectionCallback, ConnectionFailureListener connectionFailureListener) {
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract ApiFeature[] getFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean usesClientTelemetry();
}
