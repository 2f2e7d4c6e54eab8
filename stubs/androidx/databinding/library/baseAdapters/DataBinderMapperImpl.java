// Stand-in for the data binding base adapters' generated mapper: only the members this app calls, on the Android framework.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/** The base adapters library has no layouts of its own, so it binds none. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding b(View view) {
        return null;
    }
}
