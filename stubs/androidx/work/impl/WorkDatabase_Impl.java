// Stand-in for WorkManager's generated WorkDatabase_Impl: the work store, held in memory for the life of the process.
package androidx.work.impl;

public final class WorkDatabase_Impl {
    private final n2.q_2 workSpecDao = new n2.q_2();

    /** workSpecDao */
    public n2.q_2 h() {
        return workSpecDao;
    }
}
