/*
 * Holder for FeedbackProductAdapter's product rows; binding, an ApiResponse, carries the image and
 * label views.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ApiResponse;

public final class ProductHolder extends RecyclerView.ViewHolder {
    public ApiResponse binding;

    public ProductHolder(View v) {
        super(v);
    }
}
