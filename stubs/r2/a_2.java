// Stand-in for WorkManager's ConstraintTrackingWorker log tag holder (kept under its shrunk name a_2).
package r2;

public final class a_2 {
    /** The tag of ConstraintTrackingWorker's log lines. */
    public static final String a = "WM-ConstraintTrkngWrkr";

    private a_2() {
    }
}
