/*
 * Keeps a country-code row's view with the InfoItemBinding that CountryCodeAdapter attaches right
 * after creating the holder.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import layouts.InfoItemBinding;

public final class CountryCodeViewHolder extends RecyclerView.ViewHolder {
    public InfoItemBinding binding;

    public CountryCodeViewHolder(View itemView) {
        super(itemView);
    }
}
