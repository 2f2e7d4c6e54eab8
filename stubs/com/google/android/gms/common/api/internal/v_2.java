// Stand-in for Material's side-sheet state-settling tracker (shrunk name v_2 in this package): keeps settling a dragged sheet towards its target state.
package com.google.android.gms.common.api.internal;

import android.view.View;

public final class v_2 {
    /** The state the sheet settles to. */
    public int b;
    /** Whether the settle step is already posted. */
    public boolean c;
    /** The behavior whose sheet settles. */
    public Object e;
    /** The sheet's view. */
    public View view;
    /** The settle step, run on each animation frame. */
    public Runnable settleStep;

    public v_2(Object behavior, View view, Runnable settleStep) {
        this.e = behavior;
        this.view = view;
        this.settleStep = settleStep;
    }

    /** Goes on settling towards targetState: posts the settle step for the next frame once. */
    public void b(int targetState) {
        if (view == null) {
            return;
        }
        this.b = targetState;
        if (!c) {
            view.postOnAnimation(settleStep);
            c = true;
        }
    }
}
