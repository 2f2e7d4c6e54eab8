// Stand-in for AndroidX ListAdapter: only the members this app calls, on the Android framework.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An adapter over a list given with submitList; each new list is compared with the current one
 * through the item callback, and only the rows that changed are notified.
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> mDiffCallback;
    private List<T> mList;
    private List<T> mReadOnlyList = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        mDiffCallback = diffCallback;
    }

    /** Shows newList; the same list instance again is ignored, as in AndroidX. */
    public void submitList(List<T> newList) {
        if (newList == mList) {
            return;
        }
        List<T> previous = mReadOnlyList;
        if (newList == null) {
            int count = mList == null ? 0 : mList.size();
            mList = null;
            mReadOnlyList = Collections.emptyList();
            if (count > 0) {
                notifyItemRangeRemoved(0, count);
            }
            return;
        }
        if (mList == null) {
            mList = newList;
            mReadOnlyList = Collections.unmodifiableList(newList);
            notifyItemRangeInserted(0, newList.size());
            return;
        }
        List<T> snapshot = new ArrayList<>(previous);
        mList = newList;
        mReadOnlyList = Collections.unmodifiableList(newList);
        DiffUtil.dispatch(snapshot, newList, mDiffCallback, this);
    }

    public List<T> getCurrentList() {
        return mReadOnlyList;
    }

    protected T getItem(int position) {
        return mReadOnlyList.get(position);
    }

    @Override
    public int getItemCount() {
        return mReadOnlyList.size();
    }
}
