// Stand-in for a Google Play services holder of the Application.
package appstate;

public class ApplicationHolder {
    public Object application;
}
