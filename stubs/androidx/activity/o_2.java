// Stand-in for AndroidX FullyDrawnReporter (kept under its shrunk name o_2).
package androidx.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Counts the parts of a screen still loading; once the count drops to zero the activity is
 * reported as fully drawn (on the executor), and the listeners are told, all only once.
 */
public final class o_2 {
    private final Executor executor;
    private final oc.a_2 reportFullyDrawn;
    private final Object lock = new Object();
    private int reporterCount;
    private boolean reportPosted;
    private boolean reportedFullyDrawn;
    private final List<Runnable> onReportCallbacks = new ArrayList<>();

    public o_2(Executor executor, oc.a_2 reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public boolean isFullyDrawnReported() {
        synchronized (lock) {
            return reportedFullyDrawn;
        }
    }

    public void addReporter() {
        synchronized (lock) {
            if (!reportedFullyDrawn) {
                reporterCount++;
            }
        }
    }

    public void removeReporter() {
        synchronized (lock) {
            if (!reportedFullyDrawn && reporterCount > 0) {
                reporterCount--;
                postWhenReportersAreDone();
            }
        }
    }

    public void addOnReportDrawnListener(Runnable callback) {
        boolean callNow;
        synchronized (lock) {
            callNow = reportedFullyDrawn;
            if (!callNow) {
                onReportCallbacks.add(callback);
            }
        }
        if (callNow) {
            callback.run();
        }
    }

    public void fullyDrawnReported() {
        synchronized (lock) {
            reportedFullyDrawn = true;
            for (Runnable callback : onReportCallbacks) {
                callback.run();
            }
            onReportCallbacks.clear();
        }
    }

    private void postWhenReportersAreDone() {
        if (!reportPosted && reporterCount == 0) {
            reportPosted = true;
            executor.execute(new d_2(this, 2));
        }
    }

    /** The posted report: reports fully drawn unless a reporter was added meanwhile. */
    public static void b(o_2 reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.c();
                reporter.fullyDrawnReported();
            }
        }
    }
}
