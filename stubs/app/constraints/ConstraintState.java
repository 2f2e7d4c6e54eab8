// Stand-in for WorkManager's ConstraintsState (under the name this app gives it): whether a spec's constraints hold.
package app.constraints;

public abstract class ConstraintState {
    public static final ConstraintState MET = new ConstraintState() {
        @Override
        public String toString() {
            return "ConstraintsMet";
        }
    };
    public static final ConstraintState NOT_MET = new ConstraintState() {
        @Override
        public String toString() {
            return "ConstraintsNotMet";
        }
    };

    private ConstraintState() {
    }
}
