/*
 * Immutable snapshot of a song with its audio-focus state, player command and volume, published to
 * the player panel and compared by value.
 */
package app.playback;

import com.lzx.starrysky.SongInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FocusInfo {
   public final int audioFocusState;
   public final int playerCommand;
   public final SongInfo songInfo;
   public final float volume;

   public FocusInfo(SongInfo songInfo, int audioFocusState, int playerCommand, float volume) {
      this.songInfo = songInfo;
      this.audioFocusState = audioFocusState;
      this.playerCommand = playerCommand;
      this.volume = volume;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof FocusInfo) {
            FocusInfo info = (FocusInfo)other;
            // Volumes are compared with Float.compare, so NaN equals NaN and 0.0 differs from
            // -0.0, matching Float.hashCode below.
            if(Intrinsics.areEqual(this.songInfo, info.songInfo) && this.audioFocusState == info.audioFocusState && this.playerCommand == info.playerCommand && Float.compare(this.volume, info.volume) == 0) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      SongInfo songInfo = this.songInfo;
      int songHash;
      if(songInfo != null) {
         songHash = songInfo.hashCode();
      } else {
         songHash = 0;
      }

      // Fields are folded with multiplier 31 in the order song, state, command, volume, and a null
      // song contributes 0. With state 1, command 1 and volume hash h, the result is
      // 31*(31*(31*0+1)+1)+h = 992+h.
      return 31 * (31 * (31 * songHash + Integer.hashCode(this.audioFocusState)) + Integer.hashCode(this.playerCommand)) + Float.hashCode(this.volume);
   }

   @Override
   public final String toString() {
      return "FocusInfo(songInfo=" + this.songInfo + ", audioFocusState=" + this.audioFocusState + ", playerCommand=" + this.playerCommand + ", volume=" + this.volume + ")";
   }
}
