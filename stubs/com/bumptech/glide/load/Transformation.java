// Stand-in for Glide's Transformation: only the members this app calls, on the Android framework.
package com.bumptech.glide.load;

/** Changes a decoded resource before it is shown. */
public interface Transformation<T> {
    T transform(T resource);
}
