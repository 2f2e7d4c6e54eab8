// Stand-in for youth banner's BannerAdapter: only the members this app calls, on the RecyclerView stand-in.
package com.youth.banner.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a banner: its data list, and the listener told when a page is clicked. The two
 * static methods are the click handlers of a bound page and of a created holder.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final List<T> mDatas = new ArrayList<>();
    private OnBannerListener<T> mOnBannerListener;

    public BannerAdapter(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        this.mOnBannerListener = listener;
    }

    public int getRealCount() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** A bound page was clicked: tells the listener its data and position. */
    @SuppressWarnings("unchecked")
    public static void a(BannerAdapter adapter, Object data, int position, View view) {
        if (adapter.mOnBannerListener != null) {
            adapter.mOnBannerListener.OnBannerClick(data, position);
        }
    }

    /** A created holder was clicked: tells the listener the data at the holder's position. */
    @SuppressWarnings("unchecked")
    public static void b(BannerAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (adapter.mOnBannerListener != null && position >= 0 && position < adapter.getRealCount()) {
            adapter.mOnBannerListener.OnBannerClick(adapter.mDatas.get(position), position);
        }
    }
}
