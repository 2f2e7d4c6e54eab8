// Stand-in for Material CarouselLayoutManager: only the members this app calls, on the Android framework.
package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Lays the items of a carousel out in a horizontal row. */
public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
