// Stand-in for the Room insertion adapter of a WorkManager DAO (under the name this app gives it): the database it writes to and which DAO's entity it writes.
package app.upload;

import androidx.work.impl.WorkDatabase_Impl;

public final class QueryAdapter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public QueryAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
