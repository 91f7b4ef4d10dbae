// Stand-in for a UMP internal object built around a form controller.
package tasks;

import app.ui.FormController;

public final class TaskWrapper {
    public TaskWrapper(int kind, FormController controller) {
    }
}
