// Stand-in for AndroidX FragmentStateAdapter: only the members this app calls, on the Android framework.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages that are fragments: each page is a container view, and once that container is attached to
 * the window the fragment of its position is added into it through the fragment manager.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    private final Lifecycle mLifecycle;
    /** The fragment made for each position, kept while the adapter lives. */
    private final Map<Integer, Fragment> mFragments = new HashMap<>();
    /** The container id each placed fragment was added to. */
    private final Map<Fragment, Integer> mPlaced = new HashMap<>();

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        mLifecycle = lifecycle;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, final int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            mFragments.put(position, fragment);
        }
        final Fragment page = fragment;
        final View container = holder.getContainer();
        if (container.isAttachedToWindow()) {
            place(page, container, position);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    place(page, container, position);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void place(Fragment fragment, View container, int position) {
        Integer placedIn = mPlaced.get(fragment);
        if (placedIn != null && placedIn == container.getId()) {
            return;
        }
        if (mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        mPlaced.put(fragment, container.getId());
        if (placedIn != null) {
            // Added before into a page container that has since been replaced: move its view over.
            View view = fragment.getView();
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ((ViewGroup) container).addView(view);
            }
            return;
        }
        mFragmentManager.beginTransaction().add(container.getId(), fragment, "f" + position).commitNow();
    }
}
