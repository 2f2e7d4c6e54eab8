package androidx.appcompat.widget;

import android.view.MenuItem;

import app.menu.MenuEntry;
import menu.MenuBuilder;

/** Told when the pointer enters (d) and leaves (f) an item of a popup menu. */
public interface n2_2 {
    void d(MenuBuilder menu, MenuEntry item);

    void f(MenuBuilder menu, MenuItem item);
}
