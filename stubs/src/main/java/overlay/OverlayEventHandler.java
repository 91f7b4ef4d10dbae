// Stand-in for Mobile Ads' overlay event handler: dispatches nothing.
package overlay;

import java.util.Map;

public class OverlayEventHandler {
    public String lastMessage;
    public Object overlayData;
    public boolean overlayOpen;

    public void dispatch(String event, Map<String, String> parameters) {
    }
}
