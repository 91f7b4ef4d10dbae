// Stand-in for the Mobile Ads JavaScript session service: sessions are only kept in a map.
package signals;

import java.util.HashMap;
import java.util.Map;

public class SessionService {
    public final Map sessions = new HashMap();

    public static void startSession(SessionService service, String sessionId) {
        service.sessions.put(sessionId, new com.google.android.gms.internal.ads.ht());
    }
}
