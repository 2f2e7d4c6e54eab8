// Stand-in for AndroidX BackStackRecord (kept under its shrunk name): the transaction a FragmentManager makes.
package androidx.fragment.app;

/** A transaction bound to its manager; g is remove and d commits. */
public final class a_2 extends FragmentTransaction {
    final FragmentManager a;

    public a_2(FragmentManager manager) {
        this.a = manager;
    }

    /** As in AndroidX, an added fragment belongs to this manager at once, so it can be dismissed before the add runs. */
    @Override
    public FragmentTransaction add(Fragment fragment, String tag) {
        fragment.fragmentManager = a;
        return super.add(fragment, tag);
    }

    public final FragmentTransaction g(Fragment fragment) {
        return remove(fragment);
    }

    /** commitInternal: queues the transaction; allowStateLoss lets it run after the state was saved. */
    public final int d(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        a.enqueue(this, allowStateLoss);
        return -1;
    }

    @Override
    public int commit() {
        return d(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return d(true);
    }

    @Override
    public void commitNow() {
        commitNow(false);
    }

    @Override
    public void commitNowAllowingStateLoss() {
        commitNow(true);
    }

    private void commitNow(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        a.execNow(this, allowStateLoss);
    }
}
