package app.manager;

/** Holds the one ActivityStack, which App registers for the activity lifecycle. */
public abstract class ActivityCallbacks {

    public static final ActivityStack stack = new ActivityStack();

}
