/*
 * Translates platform audio-focus callbacks into updates of the shared AudioFocusManager, then
 * publishes a FocusInfo snapshot to the player panel. Each handled case first changes the
 * manager's focusChange and focusState, which also sets the duck volume. It then reads those
 * fields back, so the published snapshot carries the new values. Publishing is skipped when no
 * player is attached, when the player has focusEventsMuted set, or when it has no controller;
 * unknown change codes are only logged.
 */
package app.playback;

import android.media.AudioManager;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import control.PlayerController;

import app.ui.binding.PlayerPanelBinding;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public final AudioFocusManager manager;

   public AudioFocusListener(AudioFocusManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      AudioFocusManager manager = this.manager;
      switch(focusChange) {
         // -3: transient loss, may duck; -2: transient loss
         case -3:
         case -2: {
            if(focusChange == -2) {
               // Full transient loss sets command 0 and state 2, so volume returns to 1.0; ducking
               // (-3) instead moves to state 3 at volume 0.2 and keeps the previous command.
               manager.focusChange = 0;
               manager.setFocusState(2);
            } else {
               manager.setFocusState(3);
            }

            PlayerImpl player = manager.player;
            if(player != null) {
               int state = manager.focusState;
               int command = manager.focusChange;
               float volume = manager.volume;
               if(!player.focusEventsMuted) {
                  PlayerController controller = player.controller;
                  if(controller != null) {
                     FocusInfo info = new FocusInfo(player.songInfo, state, command, volume);
                     ((MutableLiveData)((PlayerPanelBinding)controller.panel).stateLiveData).setValue(info);
                  }
               }
            }
            break;
         }
         // focus lost
         case -1: {
            // The command is set before abandonFocus, which drops any held state to 0, so the
            // snapshot carries command -1 and state 0.
            manager.focusChange = -1;
            manager.abandonFocus();
            PlayerImpl player = manager.player;
            if(player != null) {
               int state = manager.focusState;
               int command = manager.focusChange;
               float volume = manager.volume;
               if(!player.focusEventsMuted) {
                  PlayerController controller = player.controller;
                  if(controller != null) {
                     FocusInfo info = new FocusInfo(player.songInfo, state, command, volume);
                     ((MutableLiveData)((PlayerPanelBinding)controller.panel).stateLiveData).setValue(info);
                  }
               }
            }
            break;
         }
         // focus gained
         case 1: {
            // Gain moves to state 1, which restores volume 1.0 after ducking, and records command
            // 1.
            manager.setFocusState(1);
            manager.focusChange = 1;
            PlayerImpl player = manager.player;
            if(player != null) {
               int state = manager.focusState;
               float volume = manager.volume;
               if(!player.focusEventsMuted) {
                  PlayerController controller = player.controller;
                  if(controller != null) {
                     FocusInfo info = new FocusInfo(player.songInfo, state, 1, volume);
                     ((MutableLiveData)((PlayerPanelBinding)controller.panel).stateLiveData).setValue(info);
                  }
               }
            }
            break;
         }
         default:
            String msg = "Unknown focus change type: " + focusChange;
            Log.i("StarrySky", msg);
      }

   }
}
