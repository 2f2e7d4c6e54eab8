// Stand-in for AndroidX FragmentManager: only the members this app calls, on the Android framework.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the fragments of an activity (or of a parent fragment), puts their views into their
 * container views and moves each one to the state of its host. Transactions are run on the main
 * thread after commit, or at once with commitNow.
 */
public class FragmentManager {
    final FragmentActivity host;
    final Fragment parent;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    int state = Fragment.INITIALIZING;
    boolean stateSaved;
    boolean destroyed;
    private boolean executing;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new a_2(this);
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.containerId == id) {
                return f;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(fragments));
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Runs the committed transactions now; true when there were any. */
    public boolean executePendingTransactions() {
        boolean any = false;
        // Nothing here checks the thread or a transaction already running, so a call made from
        // inside a fragment callback runs the queue nested; AndroidX throws in both cases.
        while (!pending.isEmpty()) {
            FragmentTransaction t = pending.remove(0);
            run(t);
            any = true;
        }
        return any;
    }

    /** dispatchOptionsItemSelected: offers a menu item click to each fragment in turn; true once one takes it. */
    public boolean o(android.view.MenuItem item) {
        if (state < Fragment.CREATED) {
            return false;
        }
        for (Fragment f : new ArrayList<>(fragments)) {
            // Every fragment is asked, including hidden ones and ones that never declared an
            // options menu; AndroidX skips hidden fragments and those without a menu.
            if (f.onOptionsItemSelected(item) || (f.childFragmentManager != null && f.childFragmentManager.o(item))) {
                return true;
            }
        }
        return false;
    }

    // ---- transactions ----

    void enqueue(FragmentTransaction transaction, boolean allowStateLoss) {
        checkState(allowStateLoss);
        boolean schedule = pending.isEmpty();
        pending.add(transaction);
        if (schedule) {
            handler.post(this::executePendingTransactions);
        }
    }

    void execNow(FragmentTransaction transaction, boolean allowStateLoss) {
        checkState(allowStateLoss);
        if (executing) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        run(transaction);
    }

    private void checkState(boolean allowStateLoss) {
        if (destroyed) {
            if (allowStateLoss) {
                return;
            }
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
    }

    private void run(FragmentTransaction transaction) {
        if (destroyed) {
            return;
        }
        executing = true;
        try {
            for (FragmentTransaction.Op op : transaction.ops) {
                Fragment f = op.fragment;
                switch (op.cmd) {
                    case FragmentTransaction.OP_ADD:
                        addFragment(f, op.containerId, op.tag);
                        break;
                    case FragmentTransaction.OP_REPLACE:
                        for (Fragment old : new ArrayList<>(fragments)) {
                            if (old.containerId == op.containerId && old != f) {
                                removeFragment(old);
                            }
                        }
                        if (!fragments.contains(f)) {
                            addFragment(f, op.containerId, op.tag);
                        }
                        break;
                    case FragmentTransaction.OP_REMOVE:
                        removeFragment(f);
                        break;
                    // Hide and show only set the view's visibility and call onHiddenChanged every
                    // time, even when the fragment is already in that state; AndroidX keeps a
                    // hidden flag and reports only real changes.
                    case FragmentTransaction.OP_HIDE:
                        if (f.mView != null) {
                            f.mView.setVisibility(View.GONE);
                        }
                        f.onHiddenChanged(true);
                        break;
                    default:
                        if (f.mView != null) {
                            f.mView.setVisibility(View.VISIBLE);
                        }
                        f.onHiddenChanged(false);
                        break;
                }
            }
        } finally {
            executing = false;
        }
    }

    private void addFragment(Fragment f, int containerId, String tag) {
        if (fragments.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        if (f.fragmentManager != null && f.fragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already attached to a FragmentManager.");
        }
        if (tag != null) {
            if (f.mTag != null && !tag.equals(f.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + f + ": was " + f.mTag + " now " + tag);
            }
            f.mTag = tag;
        }
        if (containerId != 0) {
            f.containerId = containerId;
        }
        f.added = true;
        f.removing = false;
        fragments.add(f);
        moveFragment(f, state);
    }

    private void removeFragment(Fragment f) {
        if (!fragments.remove(f)) {
            return;
        }
        f.removing = true;
        moveFragment(f, Fragment.INITIALIZING);
    }

    // ---- state ----

    /** Moves this manager and every fragment in it to the given state. */
    void moveTo(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) {
            moveFragment(f, newState);
        }
    }

    private void moveFragment(Fragment f, int target) {
        if (f.state < target) {
            if (f.state == Fragment.INITIALIZING) {
                f.performAttach(host, this, parent);
                // Create always gets a null saved state, since this stub saves and restores
                // nothing; AndroidX hands a recreated fragment its saved state here.
                f.performCreate(null);
            }
            if (target >= Fragment.VIEW_CREATED && f.state < Fragment.VIEW_CREATED) {
                f.performCreateView(findContainer(f));
            }
            if (target >= Fragment.STARTED && f.state < Fragment.STARTED) {
                f.performStart();
            }
            if (target >= Fragment.RESUMED && f.state < Fragment.RESUMED) {
                f.performResume();
            }
        } else if (f.state > target) {
            if (f.state >= Fragment.RESUMED && target < Fragment.RESUMED) {
                f.performPause();
            }
            if (f.state >= Fragment.STARTED && target < Fragment.STARTED) {
                f.performStop();
            }
            if (f.state >= Fragment.VIEW_CREATED && target < Fragment.VIEW_CREATED) {
                f.performDestroyView();
            }
            if (f.state >= Fragment.CREATED && target < Fragment.CREATED) {
                f.performDestroy();
                f.performDetach();
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.containerId == 0) {
            return null;
        }
        View found = null;
        if (parent != null) {
            if (parent.mView != null) {
                found = parent.mView.findViewById(f.containerId);
            }
        } else if (host != null) {
            found = host.findViewById(f.containerId);
        }
        if (!(found instanceof ViewGroup)) {
            String name;
            try {
                name = host.getResources().getResourceName(f.containerId);
            } catch (RuntimeException e) {
                name = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                    + " (" + name + ") for fragment " + f);
        }
        return (ViewGroup) found;
    }

    @Override
    public String toString() {
        return "FragmentManager{" + Integer.toHexString(System.identityHashCode(this)) + " in "
                + (parent != null ? parent : host) + "}";
    }
}
