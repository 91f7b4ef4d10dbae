/*
 * Implements AnalyticsApi by wrapping a k0_2 client and handing each call to client.a as a newly
 * built task object that carries the client and the call's arguments. Logging and setter methods
 * only submit their task. Each getter first creates a G_2 holder and passes it into its task. It
 * then feeds the holder's T result, with the expected class, to G_2.e0, and falls back to a
 * default where the code supplies one.
 */
package app.analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.k0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import measurement.AnalyticsApi;

public final class AnalyticsProxy implements AnalyticsApi {
    public final k0_2 client;

    public AnalyticsProxy(k0_2 client) {
        this.client = client;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        k0_2 client = this.client;
        // logEvent and logEventDeferred build the same Y_2 task and differ only in the trailing 0
        // or 1 passed to it.
        client.a(new Y_2(client, origin, name, bundle, 0));
    }

    @Override
    public final void logEventDeferred(String origin, String name, Bundle bundle) {
        k0_2 client = this.client;
        client.a(new Y_2(client, origin, name, bundle, 1));
    }

    @Override
    public final void setDefaultEventParameters(Bundle defaultEventParameters) {
        k0_2 client = this.client;
        client.a(new X_2(client, defaultEventParameters, 0));
    }

    @Override
    public final void setSessionTimeout(String sessionTimeoutDuration) {
        k0_2 client = this.client;
        // b0_2 serves both setSessionTimeout and setUserId; the two differ only in the trailing 1
        // here versus 0 in setUserId.
        client.a(new b0_2(client, sessionTimeoutDuration, 1));
    }

    @Override
    public final void setUserId(String userId) {
        k0_2 client = this.client;
        client.a(new b0_2(client, userId, 0));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        G_2 resultHolder = new G_2();
        k0_2 client = this.client;
        client.a(new Z_2(client, origin, prefix, resultHolder));
        List list = (List) G_2.e0(resultHolder.T(5000L), List.class);
        // A null from G_2.e0 yields the shared immutable empty list rather than null, so callers
        // can iterate without a check but must not modify the result.
        return list == null ? Collections.EMPTY_LIST : list;
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        G_2 resultHolder = new G_2();
        k0_2 client = this.client;
        client.a(new f0_2(client, origin, prefix, includeInternal, resultHolder));
        BaseBundle bundle = resultHolder.T(5000L);
        // A missing or empty bundle returns the immutable empty map without allocating a HashMap.
        if (bundle == null || bundle.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        // Sized to the bundle's key count, but only entries whose value is a Double, Long or
        // String are copied. A key holding, for example, a Boolean or a nested Bundle is silently
        // dropped, so the map can be smaller than the bundle.
        HashMap hashMap = new HashMap(bundle.size());
        Iterator it = bundle.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Object obj = bundle.get(str);
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                hashMap.put(str, obj);
            }
        }
        return hashMap;
    }

    @Override
    public final int getMaxUserProperties(String str) {
        G_2 resultHolder = new G_2();
        k0_2 client = this.client;
        client.a(new a0_2(client, str, resultHolder, 1));
        Integer num = (Integer) G_2.e0(resultHolder.T(10000L), Integer.class);
        // With no Integer result the method reports 25 instead of null.
        return num == null ? 25 : num.intValue();
    }

    @Override
    public final String getCurrentScreenName() {
        G_2 resultHolder = new G_2();
        k0_2 client = this.client;
        client.a(new d0_2(client, resultHolder, 0));
        return (String) G_2.e0(resultHolder.T(500L), String.class);
    }

    @Override
    public final String getCachedAppInstanceId() {
        G_2 resultHolder = new G_2();
        k0_2 client = this.client;
        client.a(new d0_2(client, resultHolder, 1));
        return (String) G_2.e0(resultHolder.T(50L), String.class);
    }

    @Override
    public final long generateEventId() {
        G_2 resultHolder = new G_2();
        k0_2 client = this.client;
        client.a(new d0_2(client, resultHolder, 2));
        Long l = (Long) G_2.e0(resultHolder.T(500L), Long.class);
        // If no Long comes back, an id is produced locally instead of failing.
        if (l != null) {
            return l.longValue();
        }
        client = this.client;
        // The fallback seeds a fresh Random from nanoTime XOR currentTimeMillis, then raises the
        // client's c field by one and adds it. For example, a nextLong of 1000 with c at 4 sets c
        // to 5 and returns 1005; the sum wraps silently on long overflow.
        long nextLong = new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong();
        int i = client.c + 1;
        client.c = i;
        return nextLong + ((long) i);
    }

    @Override
    public final String getAppInstanceId() {
        G_2 resultHolder = new G_2();
        k0_2 client = this.client;
        // d0_2 is shared by five getters told apart by the codes 0 to 4; only generateEventId
        // expects a Long, the rest a String.
        client.a(new d0_2(client, resultHolder, 3));
        return (String) G_2.e0(resultHolder.T(500L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        G_2 resultHolder = new G_2();
        k0_2 client = this.client;
        client.a(new d0_2(client, resultHolder, 4));
        return (String) G_2.e0(resultHolder.T(500L), String.class);
    }
}
