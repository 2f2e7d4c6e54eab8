// Stand-in for a Material button listener type (shrunk name a_2): the app only implements it, nothing calls it.
package com.google.android.material.button;

/** A type the app's ActivityHolder implements; no member of it is called. */
public interface a_2 {
}
