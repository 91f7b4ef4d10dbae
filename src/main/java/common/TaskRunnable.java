/*
 * Adds no behaviour: the constructor passes kind and target straight to client.TaskRunnable.
 */
package common;

/**
 * The same list refresh as client.TaskRunnable, under the name the dialog listeners use.
 */
public class TaskRunnable extends client.TaskRunnable {
    public TaskRunnable(int kind, Object target) {
        super(kind, target);
    }
}
