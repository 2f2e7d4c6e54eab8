package menuhost;

import menu.MenuBuilder;

/** Passes a menu host's "menu prepared" notice on to its listener, if it has one. */
public class CallbackAdapter {
    public final MenuPreparedListener listener;

    public CallbackAdapter(MenuPreparedListener listener) {
        this.listener = listener;
    }

    public void dispatchMenuPrepared(MenuBuilder menu) {
        if (listener != null) {
            listener.onMenuPrepared(menu);
        }
    }

    /** Told each time the menu has been prepared for showing. */
    public interface MenuPreparedListener {
        void onMenuPrepared(MenuBuilder menu);
    }
}
