// Stand-in for a Material time picker part (shrunk name e_2): only the members this app calls.
package com.google.android.material.timepicker;

/** A time picker part that the app's runnable asks to refresh; the app only calls m. */
public interface e_2 {
    void m();
}
