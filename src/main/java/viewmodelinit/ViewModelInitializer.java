package viewmodelinit;

/**
 * Names the ViewModel class one initializer is for; the initializer factory matches the
 * requested class against modelClass.
 */
public final class ViewModelInitializer {
    public final Class<?> modelClass;

    public ViewModelInitializer(Class<?> modelClass) {
        this.modelClass = modelClass;
    }
}
