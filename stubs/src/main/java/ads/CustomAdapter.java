// Stand-in for the ads adapter class whose log tag the banner setup uses.
package ads;

public final class CustomAdapter {
    public static final String TAG = "CustomAdapter";
}
