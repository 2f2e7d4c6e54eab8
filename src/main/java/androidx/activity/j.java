package androidx.activity;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.binding.PlayerPanelBinding;

/**
 * Runnable whose work is chosen by kind.
 * Kind 24: the player panel's progress tick, run by its TimerTaskManager every second while a
 * track plays; each progress callback registered in the panel's viewModelMap is run once.
 */
public final class j implements Runnable {
    public final Object target;
    public final int kind;

    public j(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                PlayerPanelBinding panel = (PlayerPanelBinding) target;
                HashMap callbacks = (HashMap) panel.viewModelMap;
                // A copy, so a callback may unregister itself while the tick runs.
                for (Object callback : new ArrayList<Object>(callbacks.values())) {
                    ((Runnable) callback).run();
                }
                return;
            }
            default:
                throw new IllegalStateException("j: no work for kind " + kind);
        }
    }
}
