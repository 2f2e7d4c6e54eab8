package app.tasks;

import app.menu.MenuEntry;
import app.menu.PopupInfo;

import menu.MenuBuilder;

/**
 * Runnable whose work is chosen by kind.
 * Kind 1 (pointer rested on an item of a cascading popup): the next open level, if any, is
 * closed, and an enabled item with a submenu is chosen in its menu, which opens that submenu.
 */
public final class DeferredAction implements Runnable {
    public final Object owner;
    public final PopupInfo nextInfo;
    public final MenuEntry item;
    public final MenuBuilder menu;
    public final int kind;

    public DeferredAction(Object owner, PopupInfo nextInfo, MenuEntry item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                if (nextInfo != null) {
                    nextInfo.menu.close(false);
                }
                if (item.isEnabled() && item.hasSubMenu() && menu.callback != null) {
                    menu.callback.onMenuItemSelected(menu, item);
                }
                return;
            default:
                throw new IllegalStateException("DeferredAction: no work for kind " + kind);
        }
    }
}
