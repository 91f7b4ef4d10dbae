// Stand-in for UMP's consent form controller.
package app.ui;

public class FormController {
    public Object parent;
}
