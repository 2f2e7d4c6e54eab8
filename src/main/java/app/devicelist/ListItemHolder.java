/*
 * Wraps one row view as itemView and exposes an OptionItemBinding through the public binding
 * field.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.options.OptionItemBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public OptionItemBinding binding;

    public ListItemHolder(View v) {
        super(v);
    }
}
