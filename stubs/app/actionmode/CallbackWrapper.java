// Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper (under the name this app gives it): a framework ActionMode.Callback and the wrappers it is shown.
package app.actionmode;

import android.content.Context;
import android.util.ArrayMap;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import java.util.ArrayList;

public class CallbackWrapper {
    /** The client's framework callback. */
    public final ActionMode.Callback wrappedCallback;
    public final Context context;
    /** One client-side menu per mode menu, so the client sees the same Menu on every call. */
    public final ArrayMap<Menu, Menu> menus = new ArrayMap<>();
    private final ArrayList<ModeWrapper> actionModes = new ArrayList<>();

    public CallbackWrapper(Context context, ActionMode.Callback wrappedCallback) {
        this.context = context;
        this.wrappedCallback = wrappedCallback;
    }

    /** The framework ActionMode shown to the client for this mode; one wrapper is kept per mode. */
    public ActionMode getActionModeWrapper(SupportActionMode mode) {
        for (ModeWrapper wrapper : actionModes) {
            if (wrapper.mode == mode) {
                return wrapper;
            }
        }
        ModeWrapper wrapper = new ModeWrapper(mode);
        actionModes.add(wrapper);
        return wrapper;
    }

    /** A framework ActionMode that hands every call on to the wrapped mode. */
    static final class ModeWrapper extends ActionMode {
        final SupportActionMode mode;

        ModeWrapper(SupportActionMode mode) {
            this.mode = mode;
        }

        @Override
        public void setTitle(CharSequence title) {
            mode.setTitle(title);
        }

        @Override
        public void setTitle(int resId) {
            mode.setTitle(resId);
        }

        @Override
        public void setSubtitle(CharSequence subtitle) {
            mode.setSubtitle(subtitle);
        }

        @Override
        public void setSubtitle(int resId) {
            mode.setSubtitle(resId);
        }

        @Override
        public void setCustomView(View view) {
            mode.setCustomView(view);
        }

        @Override
        public void invalidate() {
            mode.invalidate();
        }

        @Override
        public void finish() {
            mode.finish();
        }

        @Override
        public Menu getMenu() {
            return mode.getMenu();
        }

        @Override
        public CharSequence getTitle() {
            return mode.getTitle();
        }

        @Override
        public CharSequence getSubtitle() {
            return mode.getSubtitle();
        }

        @Override
        public View getCustomView() {
            return mode.getCustomView();
        }

        @Override
        public MenuInflater getMenuInflater() {
            return mode.getMenuInflater();
        }
    }
}
