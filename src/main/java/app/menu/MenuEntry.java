package app.menu;

/** One item of a menu built by the app's menu classes. */
public interface MenuEntry extends android.view.MenuItem {
}
