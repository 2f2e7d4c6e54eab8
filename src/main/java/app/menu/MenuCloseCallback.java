package app.menu;

import menu.MenuBuilder;

/** Told when a menu closes and when one of its submenus opens (true when handled). */
public interface MenuCloseCallback {
    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
