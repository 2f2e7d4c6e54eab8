// Stand-in for AndroidX ActivityResultLauncher: only the members this app calls.
package androidx.activity.result;

/** Starts the request of the contract it was registered with. */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();
}
