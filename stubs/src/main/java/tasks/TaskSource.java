// Stand-in for Google Play services' TaskCompletionSource.
package tasks;

public class TaskSource {
    public final TaskImpl task = new TaskImpl();
}
