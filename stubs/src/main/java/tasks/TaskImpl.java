// Stand-in for Google Play services' Task: completes with a result or an exception.
package tasks;

public class TaskImpl {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }

    /**
     * A second call overwrites the outcome; Play services throws DuplicateTaskCompletionException
     * instead.
     */
    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}
