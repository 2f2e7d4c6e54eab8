package app.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_product: the row root and the views that the adapter fills. The views are
 * held as View and cast by the adapter; kind is the layout variant number that the adapter passes.
 */
public final class ApiResponse implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View image;

    @NonNull
    public final View label;

    public final int kind;

    public ApiResponse(@NonNull View root, @NonNull View image, @NonNull View label, int kind) {
        this.root = root;
        this.image = image;
        this.label = label;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
