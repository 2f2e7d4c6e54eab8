/*
 * Shows countries and their phone codes in RecyclerView rows inflated from item_country_code.
 * onCreateViewHolder inflates a row, checks that its name and code TextViews exist, and stores
 * them in an InfoItemBinding on the holder. onBindViewHolder then writes the code with a leading
 * '+' and the country name in the language picked by chineseNames. Each bind attaches an
 * ActionClickListener tagged 1 that carries this adapter and the row's item. The DiffUtil callback
 * given to the constructor decides which rows are rebound after a list update.
 */
package app.devicelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.evvivo.audio.R;
import com.evvivo.audio.data.CountryCodeAndPhoneCode;

import layouts.InfoItemBinding;

public final class CountryCodeAdapter extends ListAdapter {
    /**
     * Read only while a row is being bound, so changing it affects rows bound afterwards and
     * leaves rows already on screen as they are until they are rebound.
     */
    public boolean chineseNames;

    public com.google.android.material.textfield.i_2 listener;

    /**
     * ListAdapter uses this callback to diff each submitted list against the current one.
     */
    public CountryCodeAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryCodeViewHolder countryCodeViewHolder = (CountryCodeViewHolder) holder;
        CountryCodeAndPhoneCode countryCodeAndPhoneCode = (CountryCodeAndPhoneCode) getItem(position);
        InfoItemBinding binding = countryCodeViewHolder.binding;
        TextView phoneCode = (TextView) binding.secondView;
        StringBuilder sb = new StringBuilder();
        // Example: a phone code of 44 is shown as "+44".
        sb.append('+');
        sb.append(countryCodeAndPhoneCode.getPhoneCode());
        phoneCode.setText(sb.toString());

        if (chineseNames) {
            ((TextView) binding.firstView).setText(countryCodeAndPhoneCode.getChineseName());
        } else {
            ((TextView) binding.firstView).setText(countryCodeAndPhoneCode.getEnglishName());
        }

        // A fresh listener is made on every bind, so a recycled row reports the item it shows now
        // and not one it showed earlier.
        com.youth.banner.adapter.ActionClickListener actionClickListener = new com.youth.banner.adapter.ActionClickListener(1, this, countryCodeAndPhoneCode);
        ((ConstraintLayout) binding.root).setOnClickListener(actionClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies only layout parameters; attachToRoot is false because RecyclerView
        // adds the item view itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_country_code, viewGroup, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // child.
        int id = R.id.tv_country_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_country_name);

        if (textView != null) {
            id = R.id.tv_phone_code;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_phone_code);

            if (textView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                // The name view goes in first and the code view second, which is the order
                // onBindViewHolder reads them back as firstView and secondView.
                InfoItemBinding binding = new InfoItemBinding(constraintLayout, textView, textView2, 3);
                CountryCodeViewHolder countryCodeViewHolder = new CountryCodeViewHolder(constraintLayout);
                countryCodeViewHolder.binding = binding;
                return countryCodeViewHolder;
            }
        }
        // Example: if only tv_phone_code is absent, id is R.id.tv_phone_code here and its full
        // resource name is in the message.
        throw new NullPointerException("Missing required view with ID: " + viewInflate.getResources().getResourceName(id));
    }
}
