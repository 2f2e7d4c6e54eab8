package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_faq_title: the row root and the views that the adapter fills. The views are
 * held as View and cast by the adapter; kind is the layout variant number that the adapter passes.
 */
public final class FaqItemBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View title;

    public final int kind;

    public FaqItemBinding(int kind, @NonNull View root, @NonNull View title) {
        this.kind = kind;
        this.root = root;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
