// Stand-in for Google Play services' task Continuation.
package tasks;

public interface Continuation {
    Object handleAppSetIdTask(TaskImpl task);
}
