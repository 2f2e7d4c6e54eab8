// Stand-in for WorkManager's ListenableWorker.Result.Retry (kept under its shrunk name l_2): the work should run again later.
package e2;

public final class l_2 extends o_2.Result {
    @Override
    public String toString() {
        return "Retry";
    }
}
