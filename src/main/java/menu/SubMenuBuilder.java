/*
 * A submenu that remembers its parent menu and the item that opens it.
 */
package menu;

import android.view.MenuItem;

/** The menu opened from item of parentMenu. */
public abstract class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;
    public final MenuItem item;

    public SubMenuBuilder(MenuBuilder parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        // Walks up through nested submenus to the top menu.
        return parentMenu.getRootMenu();
    }
}
