/*
 * Shows a searchable, full-screen list of country and phone codes read from a bundled JSON asset.
 * onCreateDialog checks the required views and wraps them in a CountryDialogBinding. It then sets
 * up the RecyclerView with a CountryCodeAdapter, parses the asset into allCodes and submits that
 * list. filter narrows allCodes to a new list for each query, so it needs onCreateDialog to have
 * run first. onStart stretches the window over the whole screen.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.StringAndIntentHelper;
import com.google.gson.Gson;
import com.evvivo.audio.R;
import com.evvivo.audio.data.CountryCodeAndPhoneCode;

import app.devicelist.CountryCodeAdapter;
import app.devicelist.ItemDiffCallback;
import app.dispatch.CallbackAdapter;
import json.GsonHolder;
import app.listener.ContextHelper;
import com.google.gson.reflect.TypeToken;
import app.support.CountryDialogBinding;
import androidx.viewbinding.ViewBindings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodeDialog extends DialogFragment {
    public CountryDialogBinding binding;
    public CountryCodeAdapter adapter;
    /**
     * Full parsed list; filter always searches this list, never the one currently shown.
     */
    public List allCodes;
    public CountrySelectListener listener;

    /**
     * An item matches when its Chinese name contains the query exactly, its English name contains
     * it ignoring case, or its phone code contains it. For example, "ind" matches the English name
     * "India" once both are lowercased. Matches keep the order they have in allCodes.
     */
    public static void filter(CountryCodeDialog countryCodeDialog, String str) {
        ArrayList arrayList = new ArrayList();
        // An empty query submits the full list, but the loop still runs. Every string contains the
        // empty string, so every item matches and the full list is submitted again at the end.
        if (StringAndIntentHelper.isEmpty(str)) {
            countryCodeDialog.adapter.submitList(countryCodeDialog.allCodes);
        }
        for (CountryCodeAndPhoneCode countryCodeAndPhoneCode : (List<CountryCodeAndPhoneCode>) countryCodeDialog.allCodes) {
            if (countryCodeAndPhoneCode.getChineseName().contains(str) || countryCodeAndPhoneCode.getEnglishName().toLowerCase().contains(str.toLowerCase()) || countryCodeAndPhoneCode.getPhoneCode().contains(str)) {
                arrayList.add(countryCodeAndPhoneCode);
            }
        }
        countryCodeDialog.adapter.submitList(arrayList);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_country_code, null, false);
        int i2 = R.id.iv_arrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_arrow);
        if (ivArrow != null) {
            i2 = R.id.rv_code;
            RecyclerView rvCode = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_code);
            if (rvCode != null) {
                i2 = R.id.sv_search;
                SearchView svSearch = (SearchView) ViewBindings.findChildViewById(inflate, R.id.sv_search);
                if (svSearch != null) {
                    i2 = R.id.title_bar;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.title_bar) != null) {
                        i2 = R.id.tv_title;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title) != null) {
                            FrameLayout frameLayout = (FrameLayout) inflate;
                            // The root is cast directly, so the layout's root must be a
                            // FrameLayout.
                            this.binding = new CountryDialogBinding(frameLayout, ivArrow, rvCode, svSearch, 1);

                            // Expanding the SearchView shows its query field and gives it focus,
                            // so the focus is cleared right after.
                            svSearch.onActionViewExpanded();
                            ((SearchView) this.binding.searchView).clearFocus();

                            // Throws IllegalStateException here if the fragment has no context
                            // yet.
                            requireContext();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                            ((RecyclerView) this.binding.recyclerView).setLayoutManager(linearLayoutManager);
                            RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
                            // True when the language of the locale from ContextHelper is Chinese;
                            // passed to the adapter as chineseNames.
                            boolean equals = Locale.CHINESE.getLanguage().equals(ContextHelper.getLocale(requireContext()).getLanguage());
                            CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(new ItemDiffCallback(0));
                            countryCodeAdapter.chineseNames = equals;
                            adapter = countryCodeAdapter;
                            recyclerView.setAdapter(countryCodeAdapter);
                            ((SearchView) this.binding.searchView).setOnQueryTextListener(new CallbackAdapter(this, 27));
                            adapter.listener = new com.google.android.material.textfield.i_2(this, 18);

                            // Load the bundled country code list from the assets
                            Context context = requireContext();
                            StringBuilder sb = new StringBuilder();
                            // try-with-resources closes the reader and the stream even if reading
                            // fails. Lines are joined without separators, and this keeps the JSON
                            // valid because JSON strings cannot hold raw line breaks, so breaks
                            // between tokens are only whitespace.
                            try (InputStream inputStream = context.getAssets().open("phoneCode.json");
                                 BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                                while (true) {
                                    String readLine = bufferedReader.readLine();
                                    if (readLine == null) {
                                        break;
                                    }
                                    sb.append(readLine);
                                }
                            } catch (IOException e) {
                                // On a read error, the text read so far is still parsed below.
                                e.printStackTrace();
                            }
                            String json = sb.toString();
                            // CountryCodeListType carries the full generic type, so Gson builds
                            // CountryCodeAndPhoneCode elements rather than generic maps.
                            Type type = new CountryCodeListType().getType();
                            Gson gson = GsonHolder.gson;
                            List codes = (List) gson.fromJson(json, TypeToken.get(type));
                            // The same list becomes both the search source for filter and the
                            // adapter's first contents.
                            allCodes = codes;
                            this.adapter.submitList(codes);

                            ((ImageView) this.binding.arrowView).setOnClickListener(new com.google.android.material.datepicker.s_2(this, 13));

                            builder.setView((FrameLayout) this.binding.root);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.setCanceledOnTouchOutside(true);
                            alertDialog.getWindow().setDimAmount(0.4f);
                            return alertDialog;
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; i2 names the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // ColorDrawable(0) is fully transparent, leaving only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80 is Gravity.BOTTOM, and width and height -1 are MATCH_PARENT, so this dialog fills the
        // screen, unlike the photo and map dialogs, which wrap their height.
        attributes.gravity = 80;
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
    }
}
