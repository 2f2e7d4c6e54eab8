/*
 * Row holder for FeedbackProductAdapter's feedback rows; binding is assigned right after
 * construction in onCreateViewHolder.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackItemBinding;

public final class FeedbackHolder extends RecyclerView.ViewHolder {
    public FeedbackItemBinding binding;

    public FeedbackHolder(View v) {
        super(v);
    }
}
