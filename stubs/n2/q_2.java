// Stand-in for WorkManager's WorkSpecDao (kept under its shrunk name q_2): the stored work specs, kept in memory.
package n2;

import models.WorkSpec;

import java.util.LinkedHashMap;
import java.util.Map;

public final class q_2 {
    private final Map<String, WorkSpec> specs = new LinkedHashMap<>();

    /** getWorkSpec: the spec with this id, or null. */
    public synchronized WorkSpec k(String id) {
        return specs.get(id);
    }

    public synchronized void insertWorkSpec(WorkSpec spec) {
        specs.put(spec.id, spec);
    }

    public synchronized void delete(String id) {
        specs.remove(id);
    }
}
