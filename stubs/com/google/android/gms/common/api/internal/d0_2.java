// Stand-in for a Play services background-state listener (shrunk name d0_2): keeps the last state it was told for its owner.
package com.google.android.gms.common.api.internal;

public final class d0_2 implements c_2.BackgroundStateChangeListener {
    public final Object target;
    public final int kind;
    /** Whether the app is in the background, as last reported. */
    public volatile boolean inBackground;

    public d0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
        this.inBackground = background;
    }
}
