// Stand-in for the shrinker-merged executors of ja.a_2: kind 1 is WorkManager's synchronous executor, which runs each
// task at once on the calling thread.
package ja;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind != 1) {
            throw new IllegalStateException("ja.a_2: no executor of kind " + kind);
        }
        command.run();
    }
}
