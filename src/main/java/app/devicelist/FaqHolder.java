/*
 * Row holder for FaqAdapter; binding is set right after construction and carries the title view.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FaqItemBinding;

public final class FaqHolder extends RecyclerView.ViewHolder {
    public FaqItemBinding binding;

    public FaqHolder(View v) {
        super(v);
    }
}
