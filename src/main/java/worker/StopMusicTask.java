package worker;

import control.PlayerController;
import service.ServiceHolder;

/**
 * Work posted to the main thread by kind. Kind 1: the sleep timer ran out, so white-noise
 * playback stops.
 */
public final class StopMusicTask implements Runnable {
    public final int kind;

    public StopMusicTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("StopMusicTask: no work for kind " + kind);
        }
        ((PlayerController) ServiceHolder.get().interceptorChain).stop();
    }
}
