// Stand-in for Glide's DrawableTransitionOptions: only the members this app calls.
package com.bumptech.glide.load.resource.drawable;

/** How a loaded drawable replaces the previous one: at once, or by a cross fade. */
public final class DrawableTransitionOptions {
    private static final int DEFAULT_DURATION_MS = 300;
    private int duration;

    public DrawableTransitionOptions() {
    }

    /** Fades the new drawable in over the old one. */
    public DrawableTransitionOptions crossFade() {
        this.duration = DEFAULT_DURATION_MS;
        return this;
    }

    public int getDuration() {
        return duration;
    }
}
