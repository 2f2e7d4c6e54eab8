// Stand-in for WorkManager's CancelWorkRunnable.forName as the shrinker specialised it for this app's one unique work name.
package tasks;

import scheduling.EqPresetLoader;

public final class EqPresetObserver implements Runnable {
    /** The only unique work name the app cancels: the white-noise sleep timer. */
    private static final String NAME = "WhiteNoiseViewModel";
    private final EqPresetLoader workManager;

    public EqPresetObserver(EqPresetLoader workManager) {
        this.workManager = workManager;
    }

    @Override
    public void run() {
        workManager.cancelUniqueWork(NAME);
    }
}
