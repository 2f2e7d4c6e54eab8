package layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_country_code and item_white_noise: the row root and the views that the adapter fills. The views are
 * held as View and cast by the adapter; kind is the layout variant number that the adapter passes.
 */
public final class InfoItemBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    public final int kind;

    public InfoItemBinding(@NonNull View root, @NonNull View firstView, @NonNull View secondView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
