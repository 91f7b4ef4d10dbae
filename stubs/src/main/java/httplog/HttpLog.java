// Stand-in for the Mobile Ads HTTP log: logs nothing.
package httplog;

public final class HttpLog {
    public static final HttpLog shared = new HttpLog();
}
