package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base: builds the view binding in onCreateView and, once the view exists, runs the
 * hooks in data, view, listener order, as BaseActivity does for activities.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public final String tag = this.getClass().getSimpleName();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (T) createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadContent();
        setupViews();
        setupListeners();
    }

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void loadContent();

    public abstract void setupViews();

    public abstract void setupListeners();
}
