// Stand-in for ExoPlayer's Metadata: the type this app's listeners receive; no members are called.
package com.google.android.exoplayer2.metadata;

/** The metadata entries of a track. */
public final class Metadata {
}
