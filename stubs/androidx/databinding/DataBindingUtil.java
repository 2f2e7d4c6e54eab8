// Stand-in for AndroidX DataBindingUtil: only the members this app calls, on the Android framework.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds inflated data-bound layouts through the app's generated mapper (the class
 * DataBinderMapperImpl in the app's package) and the mappers it depends on.
 */
public final class DataBindingUtil {
    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    /** The binding of a data-bound layout's root view, or null when no mapper knows its layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        for (DataBinderMapper mapper : mappers(root)) {
            ViewDataBinding binding = mapper.b(root);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers(View root) {
        if (sMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<>();
            String name = root.getContext().getPackageName() + ".DataBinderMapperImpl";
            try {
                add(mappers, new HashSet<>(), (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper " + name, e);
            }
            sMappers = mappers;
        }
        return sMappers;
    }

    private static void add(List<DataBinderMapper> mappers, Set<Class<?>> seen, DataBinderMapper mapper) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(mappers, seen, dependency);
        }
    }
}
