// Stand-in for work-runtime's StartStopToken.
package scheduling;

import app.ui.GenerationalId;

public final class WorkToken {
    public final GenerationalId id;

    public WorkToken(GenerationalId id) {
        this.id = id;
    }
}
