package menu;

/** Told by a menu presenter when its menu closes and when a submenu is about to open. */
public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    /** True when the callback handles the submenu itself. */
    boolean onOpenSubMenu(MenuBuilder subMenu);
}
