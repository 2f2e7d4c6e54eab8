/*
 * Wraps one row view as itemView and exposes an ActionItemBinding through the public binding
 * field.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.options.ActionItemBinding;

public final class OptionHolder extends RecyclerView.ViewHolder {
    public ActionItemBinding binding;

    public OptionHolder(View v) {
        super(v);
    }
}
