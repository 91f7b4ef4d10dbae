// Stand-in for Google Play services' remote call.
package remote;

public interface RemoteOperation {
    void accept(Object client, Object completionSource);
}
