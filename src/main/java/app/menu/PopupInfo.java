package app.menu;

import menu.MenuBuilder;

/** One open level of a cascading popup: the menu it shows. */
public class PopupInfo {
    public final MenuBuilder menu;

    public PopupInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
