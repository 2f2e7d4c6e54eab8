// Stand-in for WorkManager's OnConstraintsStateChangedListener (under the name this app gives it).
package app.constraints;

import models.WorkSpec;

public interface ConstraintListener {
    void onConstraintStateChanged(WorkSpec workSpec, ConstraintState state);
}
