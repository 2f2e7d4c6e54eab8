// Stand-in for AndroidX DiffUtil: only the members this app calls, on the Android framework.
package androidx.recyclerview.widget;

import java.util.List;

/** Works out how one list turns into another, for ListAdapter's change notifications. */
public class DiffUtil {
    private DiffUtil() {
    }

    /** Tells whether two items are the same entity, and whether its shown content changed. */
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }

    /**
     * Sends adapter the removals, insertions and changes that turn oldList into newList: items kept
     * in place are those of a longest common subsequence under areItemsTheSame; a kept item whose
     * content differs is reported as changed.
     */
    static <T> void dispatch(List<T> oldList, List<T> newList, ItemCallback<T> callback, RecyclerView.Adapter<?> adapter) {
        int n = oldList.size();
        int m = newList.size();
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                T a = oldList.get(i);
                T b = newList.get(j);
                boolean same = a == null || b == null ? a == b : callback.areItemsTheSame(a, b);
                lcs[i][j] = same ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        // Walk both lists; pos is the current position in the adapter as it changes.
        int i = 0;
        int j = 0;
        int pos = 0;
        while (i < n || j < m) {
            if (i < n && j < m) {
                T a = oldList.get(i);
                T b = newList.get(j);
                boolean same = a == null || b == null ? a == b : callback.areItemsTheSame(a, b);
                if (same && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                    if (a != null && b != null && !callback.areContentsTheSame(a, b)) {
                        adapter.notifyItemChanged(pos);
                    }
                    i++;
                    j++;
                    pos++;
                    continue;
                }
            }
            if (j < m && (i >= n || lcs[i][j + 1] >= lcs[i + 1][j])) {
                adapter.notifyItemInserted(pos);
                j++;
                pos++;
            } else {
                adapter.notifyItemRemoved(pos);
                i++;
            }
        }
    }
}
