// Stand-in for the Mobile Ads event reporter: sends nothing.
package adsevents;

import android.util.Pair;

public final class EventReporter {
    public static void report(Object reporter, String event, Pair[] parameters) {
    }
}
