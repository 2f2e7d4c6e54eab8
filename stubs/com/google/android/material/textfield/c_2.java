// Stand-in for a Material text field end-icon delegate (shrunk name c_2): only the members this app calls.
package com.google.android.material.textfield;

/** An end icon that can be shown or hidden; the app only calls s. */
public interface c_2 {
    void s(boolean visible);
}
