package app.options;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_video: the row root and the views that the adapter fills. The views are
 * held as View and cast by the adapter; kind is the layout variant number that the adapter passes.
 */
public final class ActionItemBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View imageView;

    public final int kind;

    public ActionItemBinding(int kind, @NonNull View root, @NonNull View imageView) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
