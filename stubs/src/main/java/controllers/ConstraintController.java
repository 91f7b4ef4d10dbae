// Stand-in for work-runtime's ConstraintController.
package controllers;

import androidx.work.Constraints;

import app.ui.WorkSpecEntry;
import work.transaction.ValueFlow;

public interface ConstraintController {
    boolean hasConstraint(WorkSpecEntry spec);

    boolean isConstrained(WorkSpecEntry spec);

    ValueFlow track(Constraints constraints);
}
