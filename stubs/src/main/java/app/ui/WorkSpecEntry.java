// Stand-in for work-runtime's WorkSpec: id and constraints.
package app.ui;

import androidx.work.Constraints;

public class WorkSpecEntry {
    public final String id;
    public final Constraints constraints;

    public WorkSpecEntry(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
