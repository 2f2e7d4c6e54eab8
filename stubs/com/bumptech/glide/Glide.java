// Stand-in for Glide: only the members this app calls; images are decoded with BitmapFactory on the Android framework.
package com.bumptech.glide;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Entry point: hands out a RequestManager for an activity, fragment or view.
 */
public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.getContext());
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
