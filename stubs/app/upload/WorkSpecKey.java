// Stand-in for WorkManager's WorkGenerationalId (under the name this app gives it): a work spec id and its generation.
package app.upload;

import java.util.Objects;

/**
 * Hash codes differ from WorkManager's data class by a fixed 961; equality and text match.
 */
public final class WorkSpecKey {
    private final String workSpecId;
    private final int generation;

    public WorkSpecKey(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    public String getWorkSpecId() {
        return workSpecId;
    }

    public int getGeneration() {
        return generation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorkSpecKey && ((WorkSpecKey) o).workSpecId.equals(workSpecId) && ((WorkSpecKey) o).generation == generation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
