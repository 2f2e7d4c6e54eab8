// Stand-in for WorkManager's ListenableWorker.Result.Success (under the name this app gives it): the work succeeded.
package support;

import androidx.work.Data;

public final class WorkResult extends e2.o_2.Result {
    public final Data outputData;

    public WorkResult(Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public String toString() {
        return "Success {mOutputData=" + outputData + '}';
    }
}
