/*
 * Supplies ViewPager2 pages from a prebuilt list of fragments. createFragment returns the instance
 * stored at that position and the page count is the list's size, so the list must hold only
 * Fragment objects, in page order.
 */
package app.devicelist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentPageAdapter extends FragmentStateAdapter {
    public final List fragments;

    public FragmentPageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int index) {
        return (Fragment) this.fragments.get(index);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
