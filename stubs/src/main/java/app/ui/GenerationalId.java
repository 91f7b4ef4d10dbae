// Stand-in for work-runtime's WorkGenerationalId: equal when id and generation are.
package app.ui;

import java.util.Objects;

public final class GenerationalId {
    public final String workSpecId;
    public final int generation;

    public GenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GenerationalId
                && ((GenerationalId) other).workSpecId.equals(workSpecId)
                && ((GenerationalId) other).generation == generation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }
}
