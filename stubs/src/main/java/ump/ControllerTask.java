// Stand-in for a UMP form-controller task: the stand-in form has nothing to load.
package ump;

import app.ui.FormController;

public final class ControllerTask implements Runnable {
    public ControllerTask(FormController controller, int kind) {
    }

    @Override
    public void run() {
    }
}
