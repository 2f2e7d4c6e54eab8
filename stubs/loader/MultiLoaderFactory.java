// Stand-in for a renamed Glide type (Glide's MultiModelLoaderFactory): the registry that loaders are built from.
package loader;

import java.util.ArrayList;
import java.util.List;

public class MultiLoaderFactory {
    private final List<Object[]> entries = new ArrayList<>();

    /** Registers the factory of loaders from modelClass to dataClass. */
    public synchronized void append(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory factory) {
        entries.add(new Object[]{modelClass, dataClass, factory});
    }

    /** Builds the loader from modelClass to dataClass with the first factory registered for them. */
    public synchronized ModelLoader build(Class<?> modelClass, Class<?> dataClass) {
        for (Object[] entry : entries) {
            if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && ((Class<?>) entry[1]).isAssignableFrom(dataClass)) {
                return ((ModelLoaderFactory) entry[2]).build(this);
            }
        }
        throw new IllegalStateException("No model loader for " + modelClass.getName() + " -> " + dataClass.getName());
    }
}
