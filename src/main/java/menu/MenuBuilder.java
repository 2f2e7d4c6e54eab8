package menu;

import java.util.ArrayList;

/**
 * A menu of an action bar or popup (the item operations of android.view.Menu are left to the
 * kind of menu). Closing it tells each presenter showing it, once, even when a presenter closes
 * the menu again from its callback.
 */
public abstract class MenuBuilder implements android.view.Menu {
    /** Told of item selections and mode changes. */
    public MenuCallback callback;
    /** The presenters showing this menu, told when it closes. */
    public final ArrayList<MenuPresenterCallback> presenters = new ArrayList<>();
    private boolean closing;

    /** This menu; a submenu answers with the menu it hangs from. */
    public MenuBuilder getRootMenu() {
        return this;
    }

    @Override
    public void close() {
        close(true);
    }

    public final void close(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        for (MenuPresenterCallback presenter : new ArrayList<>(presenters)) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
        closing = false;
    }
}
