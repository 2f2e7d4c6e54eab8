// Stand-in for WorkManager's WorkRequest (under the name this app gives it): a built, immutable request to run a worker.
package support;

import models.WorkSpec;

import java.util.UUID;

public class WorkRequest {
    public final UUID id;
    public final WorkSpec workSpec;

    public WorkRequest(UUID id, WorkSpec workSpec) {
        this.id = id;
        this.workSpec = workSpec;
    }

    public String getStringId() {
        return id.toString();
    }
}
