package menu;

import android.view.MenuItem;

/** Told by a menu when one of its items is chosen (true when handled) and when its mode changes. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
