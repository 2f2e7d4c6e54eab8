// Stand-in for Play services' parcel helper (internal.base.zac): writes an optional parcelable.
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class zac {
    private zac() {
    }

    /** Writes 1 and the parcelable, or 0 where it is null. */
    public static void zac(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
