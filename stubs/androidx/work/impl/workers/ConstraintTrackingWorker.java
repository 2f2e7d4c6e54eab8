// Stand-in for WorkManager's ConstraintTrackingWorker (fields under the shrunk names the app's code reads): runs a
// delegate worker only while its constraints hold; the setup itself is androidx.activity.d_2 kind 22.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.constraints.ConstraintListener;
import app.constraints.ConstraintState;

import models.WorkSpec;

public class ConstraintTrackingWorker extends e2.o_2 implements ConstraintListener {
    /** The parameters, also handed to the delegate. */
    public final WorkerParameters e;
    /** The lock for g. */
    public final Object f = new Object();
    /** Set once the constraints became unmet while the delegate ran. */
    public volatile boolean g;
    /** The future of this worker's result. */
    public final p2.k<e2.o_2.Result> h = p2.k.create();
    /** The delegate worker, once created. */
    public e2.o_2 i;

    public ConstraintTrackingWorker(Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
        this.e = workerParameters;
    }

    @Override
    public p2.i_2<e2.o_2.Result> c() {
        b.c.execute(new androidx.activity.d_2(this, 22));
        return h;
    }

    @Override
    public void onConstraintStateChanged(WorkSpec workSpec, ConstraintState state) {
        if (state != ConstraintState.MET) {
            synchronized (f) {
                g = true;
            }
        }
    }

    @Override
    public void onStopped() {
        e2.o_2 delegate = i;
        if (delegate != null && !delegate.isStopped()) {
            delegate.stop();
        }
    }
}
