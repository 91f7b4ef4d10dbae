// Stand-in for the measurement SDK's API interface.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    void logEvent(String origin, String name, Bundle bundle);

    void logEventDeferred(String origin, String name, Bundle bundle);

    void setDefaultEventParameters(Bundle defaultEventParameters);

    void setSessionTimeout(String sessionTimeoutDuration);

    void setUserId(String userId);

    List getConditionalUserProperties(String origin, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    int getMaxUserProperties(String origin);

    String getCurrentScreenName();

    String getCachedAppInstanceId();

    long generateEventId();

    String getAppInstanceId();

    String getGmpAppId();
}
