// Stand-in for AndroidX ViewModelProvider.Factory under its shrunk name: e is create(Class, CreationExtras).
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** A ViewModelProvider.Factory whose create goes to e. */
public interface u0_2 extends ViewModelProvider.Factory {
    ViewModel e(Class cls, CreationExtras extras);

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) e(modelClass, extras);
    }
}
