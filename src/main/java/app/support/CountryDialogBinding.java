package app.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for dialog_country_code: the back arrow, the search field and the country list.
 * kind is the layout variant number that the dialog passes (1 for the country code sheet).
 */
public final class CountryDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    public final int kind;

    public CountryDialogBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView arrowView,
            @NonNull RecyclerView recyclerView,
            @NonNull SearchView searchView,
            int kind) {
        this.root = root;
        this.arrowView = arrowView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.kind = kind;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
