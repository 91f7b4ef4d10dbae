// Stand-in for Mobile Ads' version info parcel; u tells whether the client jar is used.
package overlay;

public class VersionInfo {
    public boolean u;
}
