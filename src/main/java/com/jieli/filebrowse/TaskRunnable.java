package com.jieli.filebrowse;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A posted task whose kind picks what it does with its target and value. Kind 3: the target is a
 * SideSheetBehavior and the value the state it settles to once the sheet has been laid out.
 */
public class TaskRunnable implements Runnable {
    private final int value;
    private final int kind;
    private final Object target;

    public TaskRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((SideSheetBehavior<?>) target).r(value);
                break;
            default:
                throw new IllegalStateException("TaskRunnable kind " + kind + " is not known");
        }
    }
}
