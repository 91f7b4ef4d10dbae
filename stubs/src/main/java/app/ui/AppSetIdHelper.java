// Stand-in for the app set ID client with its fallback client.
package app.ui;

public class AppSetIdHelper {
    public Object fallbackClient;
}
