// Stand-in for AndroidX Fragment: only the members this app calls, on the Android framework.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * A piece of a screen hosted by a FragmentActivity. Its FragmentManager moves it through
 * attach, create, view creation, start and resume and back; the lifecycle follows those steps.
 */
public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity host;
    FragmentManager fragmentManager;
    FragmentManager childFragmentManager;
    Fragment parentFragment;
    String mTag;
    int containerId;
    ViewGroup container;
    View mView;
    boolean added;
    boolean removing;
    boolean detached;
    boolean called;
    Bundle arguments;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewModelStore viewModelStore;
    private ViewLifecycle viewLifecycle;

    public Fragment() {
    }

    // ---- lifecycle callbacks for subclasses ----

    public void onAttach(Context context) {
        called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This stub always returns null, unlike AndroidX, where a fragment built with a layout id
        // through the Fragment(int) constructor inflates that layout here; this stub has no such
        // constructor.
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onPause() {
        called = true;
    }

    public void onStop() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public void onDestroy() {
        called = true;
    }

    public void onDetach() {
        called = true;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    /** Asks the user for permissions; the answer comes to onRequestPermissionsResult with the same code. */
    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return false;
    }

    // ---- accessors ----

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final LayoutInflater getLayoutInflater() {
        // This stub gives a fresh LayoutInflater.from(requireContext()) on each call, unlike
        // AndroidX, which returns the inflater made by onGetLayoutInflater, so a DialogFragment
        // there gets one cloned into its dialog's context.
        return LayoutInflater.from(requireContext());
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return mView;
    }

    public final String getTag() {
        return mTag;
    }

    public final int getId() {
        return containerId;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        if (fragmentManager != null && fragmentManager.isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        this.arguments = args;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isDetached() {
        return detached;
    }

    public final boolean isRemoving() {
        return removing;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isVisible() {
        // This stub has no hidden check, unlike AndroidX, where a fragment hidden by its
        // transaction is never visible even when its view is shown.
        return isAdded() && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return childFragmentManager;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The lifecycle of the fragment's view: from its creation to onDestroyView. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return viewLifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    /** Makes plain view models with their no-argument constructor and AndroidViewModels with the application. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This stub returns an AndroidViewModelFactory, unlike AndroidX, which returns a
        // SavedStateViewModelFactory built with the fragment's arguments, so a view model that
        // takes a SavedStateHandle can't be made through this one.
        return new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{')
                .append(Integer.toHexString(System.identityHashCode(this))).append('}');
        if (containerId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(containerId));
        }
        if (mTag != null) {
            sb.append(" tag=").append(mTag);
        }
        return sb.toString();
    }

    // ---- driven by FragmentManager ----

    void performAttach(FragmentActivity activity, FragmentManager manager, Fragment parent) {
        host = activity;
        fragmentManager = manager;
        parentFragment = parent;
        childFragmentManager = new FragmentManager(activity, this);
        detached = false;
        called = false;
        onAttach(activity);
        checkCalled("onAttach");
    }

    void performCreate(Bundle savedInstanceState) {
        called = false;
        onCreate(savedInstanceState);
        checkCalled("onCreate");
        state = CREATED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        childFragmentManager.moveTo(CREATED);
    }

    void performCreateView(ViewGroup parentView) {
        container = parentView;
        LayoutInflater inflater = onGetLayoutInflater(null);
        // The view's lifecycle exists while onCreateView runs, and is dropped if it makes no view.
        viewLifecycle = new ViewLifecycle();
        // savedInstanceState is always null here and in onViewCreated in this stub, unlike
        // AndroidX, which passes the fragment's saved state when it is being restored.
        View created = onCreateView(inflater, parentView, null);
        if (created == null) {
            viewLifecycle = null;
        } else {
            mView = created;
            viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (parentView != null && created.getParent() == null) {
                parentView.addView(created);
            }
            onViewCreated(created, null);
        }
        state = VIEW_CREATED;
        childFragmentManager.moveTo(VIEW_CREATED);
    }

    /** The inflater handed to onCreateView. */
    LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(host);
    }

    void performStart() {
        called = false;
        onStart();
        checkCalled("onStart");
        state = STARTED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewLifecycle != null) {
            viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
        childFragmentManager.moveTo(STARTED);
    }

    void performResume() {
        called = false;
        onResume();
        checkCalled("onResume");
        state = RESUMED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewLifecycle != null) {
            viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        childFragmentManager.moveTo(RESUMED);
    }

    void performPause() {
        childFragmentManager.moveTo(STARTED);
        if (viewLifecycle != null) {
            viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        called = false;
        onPause();
        checkCalled("onPause");
        state = STARTED;
    }

    void performStop() {
        childFragmentManager.moveTo(VIEW_CREATED);
        if (viewLifecycle != null) {
            viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        called = false;
        onStop();
        checkCalled("onStop");
        state = VIEW_CREATED;
    }

    void performDestroyView() {
        childFragmentManager.moveTo(CREATED);
        if (viewLifecycle != null) {
            viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        called = false;
        onDestroyView();
        checkCalled("onDestroyView");
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
        viewLifecycle = null;
        container = null;
        state = CREATED;
    }

    void performDestroy() {
        childFragmentManager.moveTo(INITIALIZING);
        childFragmentManager.destroyed = true;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        called = false;
        onDestroy();
        checkCalled("onDestroy");
        if (viewModelStore != null && !(host != null && host.isChangingConfigurations())) {
            viewModelStore.clear();
            viewModelStore = null;
        }
        state = INITIALIZING;
    }

    void performDetach() {
        called = false;
        onDetach();
        checkCalled("onDetach");
        host = null;
        fragmentManager = null;
        parentFragment = null;
        childFragmentManager = null;
        added = false;
        removing = false;
        // A removed fragment may be added again: it starts over with a fresh lifecycle.
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    private void checkCalled(String method) {
        if (!called) {
            // This stub throws IllegalStateException, unlike AndroidX, which throws
            // SuperNotCalledException when a lifecycle callback skips its super call.
            throw new IllegalStateException("Fragment " + this + " did not call through to super." + method + "()");
        }
    }

    /** The lifecycle of the fragment's current view. */
    final class ViewLifecycle implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
