// Stand-in for AndroidX core's SupportMenu (under the name this app gives it): a Menu built by the support library.
package app.menu;

import android.view.Menu;

public interface SupportMenu extends Menu {
}
