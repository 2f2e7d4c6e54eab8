// Stand-in for WorkManager's WorkConstraintsTrackerKt (kept under its shrunk name j): listens to a spec's constraints.
package j2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.constraints.ConstraintListener;
import app.constraints.ConstraintState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import models.WorkSpec;

public final class j {
    private j() {
    }

    /**
     * listen: reports the spec's constraint state to the listener on the dispatcher, first at once
     * and then on every battery change whenever the state differs, until the returned job is
     * cancelled.
     */
    public static Job a(i_2 tracker, WorkSpec spec, CoroutineDispatcher dispatcher, ConstraintListener listener) {
        CompletableJob job = JobKt.Job((Job) null);
        Context context = tracker.trackers.getContext();
        ConstraintState[] last = new ConstraintState[1];
        Runnable report = () -> {
            if (job.isCancelled()) {
                return;
            }
            ConstraintState state = tracker.a(spec) ? ConstraintState.MET : ConstraintState.NOT_MET;
            if (state != last[0]) {
                last[0] = state;
                listener.onConstraintStateChanged(spec, state);
            }
        };
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, report);
            }
        };
        if (spec.hasConstraints()) {
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            job.invokeOnCompletion(cause -> {
                context.unregisterReceiver(receiver);
                return Unit.INSTANCE;
            });
        }
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, report);
        return job;
    }
}
