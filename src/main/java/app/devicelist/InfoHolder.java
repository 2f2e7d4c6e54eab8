/*
 * Wraps one row view as itemView and keeps an InfoItemBinding in the public binding field.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import layouts.InfoItemBinding;

public final class InfoHolder extends RecyclerView.ViewHolder {
    public InfoItemBinding binding;

    public InfoHolder(View v) {
        super(v);
    }
}
