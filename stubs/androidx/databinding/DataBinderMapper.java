// Stand-in for AndroidX data binding's DataBinderMapper: only the members this app calls, on the Android framework.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Builds the binding for an inflated data-bound layout, from the tag on its root view. */
public abstract class DataBinderMapper {
    /** The binding for view's layout, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding b(View view);

    /** Mappers of the libraries whose layouts this one may also be asked for. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
