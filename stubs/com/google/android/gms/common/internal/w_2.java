// Stand-in for Play services' Preconditions (shrunk name w_2): only the member this app calls.
package com.google.android.gms.common.internal;

public final class w_2 {
    private w_2() {
    }

    /** Preconditions.checkNotNull: the reference, or a NullPointerException where it is null. */
    public static <T> T f(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
