package app.options;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_device_small: the row root and the views that the adapter fills. The views are
 * held as View and cast by the adapter; kind is the layout variant number that the adapter passes.
 */
public final class OptionItemBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View iconView;

    @NonNull
    public final View titleView;

    public final int kind;

    public OptionItemBinding(@NonNull View root, @NonNull View iconView, @NonNull View titleView, int kind) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
