// Stand-in for ExoPlayer's TrackGroupArray: the type this app's listeners receive; no members are called.
package com.google.android.exoplayer2.source;

/** The groups of tracks a media source exposes. */
public final class TrackGroupArray {
}
