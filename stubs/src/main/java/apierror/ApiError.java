// Stand-in for Google Play services' ApiException.
package apierror;

public class ApiError extends Exception {
    public Status status;
}
