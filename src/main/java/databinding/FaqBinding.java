package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_faq_list: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class FaqBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final RecyclerView rvFaqList;

    @NonNull
    public final WebView contentWebView;

    public FaqBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backIv,
            @NonNull RecyclerView rvFaqList,
            @NonNull WebView contentWebView) {
        this.root = root;
        this.backIv = backIv;
        this.rvFaqList = rvFaqList;
        this.contentWebView = contentWebView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
