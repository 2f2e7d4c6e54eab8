/*
 * Mutable buffering flags, times and position that PlayerEventListener sets on source errors and
 * resets when ready.
 */
package app.playback;

public final class PlaybackStats {
   public boolean buffering;
   public long bufferTime;
   public long bufferedFrom;
   public long position;
}
