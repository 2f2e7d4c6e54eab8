// Stand-in for WorkManager's ListenableWorker.Result.Failure (kept under its shrunk name k): the work failed for good.
package e2;

import androidx.work.Data;

public final class k extends o_2.Result {
    public final Data outputData;

    public k() {
        this(Data.EMPTY);
    }

    public k(Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public String toString() {
        return "Failure {mOutputData=" + outputData + '}';
    }
}
