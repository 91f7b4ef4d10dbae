// Stand-in for Google Play services' Status.
package apierror;

public final class Status {
    public int statusCode;
}
