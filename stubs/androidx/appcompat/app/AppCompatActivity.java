// Stand-in for AndroidX AppCompatActivity: only the members this app calls, on the Android framework.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** A FragmentActivity (so a LifecycleOwner and ViewModelStoreOwner) that applies the default night mode. */
public class AppCompatActivity extends FragmentActivity {
    private AppCompatDelegate delegate;

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    @Override
    protected void attachBaseContext(android.content.Context newBase) {
        super.attachBaseContext(newBase);
        android.content.res.Configuration night = AppCompatDelegate.nightOverride(newBase);
        if (night != null) {
            applyOverrideConfiguration(night);
        }
    }
}
