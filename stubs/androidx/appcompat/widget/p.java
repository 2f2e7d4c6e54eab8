// Stand-in for AndroidX ActionMenuView.OnMenuItemClickListener (kept under its shrunk name p).
package androidx.appcompat.widget;

/** Marks the object an ActionMenuView hands its item clicks to; the app declares no method on it. */
public interface p {
}
