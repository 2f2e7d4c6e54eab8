/*
 * Holds the player's audio-focus state and requests or releases focus through AudioManager. It
 * uses an AudioFocusRequest on SDK 26 and above and listener-based calls below that. setFocusState
 * keeps focusState and volume in step, and AudioFocusListener updates the same fields when the
 * system reports changes.
 */
package app.playback;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.appcompat.app.r_2;

import util.Util;

public final class AudioFocusManager {
   public AudioManager audioManager;
   public int focusChange;
   public int focusGain;
   public AudioFocusListener focusListener;
   public int focusState;
   public AudioFocusRequest focusRequest;
   public PlayerImpl player;
   public float volume;

   /**
    * No-op when state is already 0; otherwise releases through the request or the listener,
    * depending on Util.SDK_INT.
    */
   public final void abandonFocus() {
      AudioManager manager = this.audioManager;
      if(this.focusState != 0) {
         if(Util.SDK_INT >= 26) {
            AudioFocusRequest request = this.focusRequest;
            if(request != null && manager != null) {
               r_2.t(manager, request);
            }
         } else if(manager != null) {
            manager.abandonAudioFocus(this.focusListener);
         }

         // Reached only when focus was held; moving to state 0 resets volume to 1.0.
         this.setFocusState(0);
      }
   }

   /**
    * Changing state recomputes volume: state 3 (ducked) gives 0.2 and any other state gives 1.0;
    * setting the current state again changes nothing.
    */
   public final void setFocusState(int focusState) {
      if(this.focusState != focusState) {
         this.focusState = focusState;
         float volume;
         // duck while another app holds transient focus
         if(focusState == 3) {
            volume = 0.2F;
         } else {
            volume = 1.0F;
         }

         if(this.volume != volume) {
            this.volume = volume;
         }
      }

   }

   /**
    * Focus is requested only when the argument is not 1 and the stored focusGain is 1; every other
    * combination abandons focus. For example, requestFocus(2, true) with focusGain 1 and state 0
    * asks for gain 1, while requestFocus(1, true) releases focus.
    */
   public final void requestFocus(int focusGain, boolean needAudioFocus) {
      if(focusGain != 1) {
         int gain = this.focusGain;
         if(gain == 1) {
            if(needAudioFocus) {
               AudioManager manager = this.audioManager;
               AudioFocusListener listener = this.focusListener;
               // When focus is already held (state 1), no new request is made.
               if(this.focusState != 1) {
                  int result;
                  if(Util.SDK_INT >= 26) {
                     AudioFocusRequest request = this.focusRequest;
                     // The request is built once and reused by later calls.
                     if(request == null) {
                        AudioFocusRequest.Builder builder;
                        if(request == null) {
                           d4.b_2.o();
                           builder = d4.b_2.j(gain);
                        } else {
                           d4.b_2.o();
                           builder = d4.b_2.m(this.focusRequest);
                        }

                        this.focusRequest = r_2.i(builder.setAudioAttributes(f4.b_2.b.a())).setOnAudioFocusChangeListener(listener).build();
                     }

                     if(manager != null) {
                        result = manager.requestAudioFocus(this.focusRequest);
                     } else {
                        result = 0;
                     }
                  } else if(manager != null) {
                     // Below SDK 26, stream 3 is STREAM_MUSIC.
                     result = manager.requestAudioFocus(listener, 3, gain);
                  } else {
                     result = 0;
                  }

                  // Result 1 is AUDIOFOCUS_REQUEST_GRANTED; any other result, or a missing manager
                  // (result 0), leaves state 0.
                  if(result == 1) {
                     this.setFocusState(1);
                     return;
                  }

                  this.setFocusState(0);
               }
            }

            return;
         }
      }

      this.abandonFocus();
   }
}
