// Stand-in for WorkManager's CoroutineWorker (fields under the shrunk names the app's code reads): runs the suspending
// doWork in a coroutine context bound to its job; cancelling the result future cancels the job (androidx.activity.d_2 kind 16).
package androidx.work;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class CoroutineWorker extends e2.o_2 {
    /** The job that the work runs in. */
    public final CompletableJob e = JobKt.Job((Job) null);
    /** The future of the result. */
    public final p2.k<e2.o_2.Result> f = p2.k.create();

    public CoroutineWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
        f.a(new androidx.activity.d_2(this, 16), params.c);
    }

    /** The suspending work. */
    public abstract Object doWork(Continuation<? super e2.o_2.Result> continuation);

    @Override
    public final p2.i_2<e2.o_2.Result> c() {
        CoroutineContext context = Dispatchers.getDefault().plus(e);
        Continuation<e2.o_2.Result> completion = new Continuation<e2.o_2.Result>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    f.i((e2.o_2.Result) result);
                } catch (Throwable t) {
                    f.setException(t);
                }
            }
        };
        b.c.execute(() -> {
            try {
                Object outcome = doWork(completion);
                if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    f.i((e2.o_2.Result) outcome);
                }
            } catch (Throwable t) {
                f.setException(t);
            }
        });
        return f;
    }

    @Override
    public void onStopped() {
        f.cancel(false);
    }
}
