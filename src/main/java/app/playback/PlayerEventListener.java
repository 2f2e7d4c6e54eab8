/*
 * Receives the playback engine's error and state callbacks for a PlayerImpl and turns them into
 * controller notifications. Errors set hasError, record buffering stats for source errors and
 * report state 6. State changes are mapped to a play-state code and reported. When playback goes
 * idle or ends, the current PlayState code decides whether to pause, replay, advance or only clear
 * pendingSwitch.
 */
package app.playback;

import com.lzx.starrysky.SongInfo;

import control.PlayerController;

import d4.e1_2;
import d4.j;
import d4.t0_2;

import kotlin.collections.CollectionsKt;

import store.EntryStore;

import java.io.IOException;
import java.util.ArrayList;

import logging.Logger;

import app.ui.binding.PlayerPanelBinding;

import kotlin.jvm.internal.Intrinsics;

import playlist.PlaylistManager;

import stage.PlaybackStage;

import state.PlayState;

public final class PlayerEventListener implements t0_2 {
   public final PlayerImpl owner;

   public PlayerEventListener(PlayerImpl owner) {
      this.owner = owner;
   }

   /**
    * The cause is cast to the class matching its error type to read its message; unknown types
    * fall back to the error's own string.
    */
   @Override
   public final void i(j error) {
      Throwable cause = error.i;
      error.printStackTrace();
      PlayerImpl player = this.owner;
      // hasError makes t report an idle engine as state 6 and suppresses its controller updates.
      player.hasError = true;
      int type = error.a;
      String msg;
      // error type: 0 source, 1 renderer, 2 unexpected
      switch(type) {
         case 0:
            v5.b_2.h(type == 0);
            msg = String.valueOf(((IOException)cause).getMessage());
            break;
         case 1:
            v5.b_2.h(type == 1);
            msg = String.valueOf(((Exception)cause).getMessage());
            break;
         case 2:
            v5.b_2.h(type == 2);
            msg = String.valueOf(((RuntimeException)cause).getMessage());
            break;
         default:
            msg = "Unknown: " + error;
            break;
      }

      // Source errors mark the stats as buffering from the last bufferTime, at the current
      // position.
      if(type == 0) {
         PlaybackStats stats = player.stats;
         stats.buffering = true;
         stats.bufferedFrom = stats.bufferTime;
         stats.position = player.getPosition();
      }

      PlayerController controller = player.controller;
      if(controller != null) {
         SongInfo songInfo = player.songInfo;
         String errorMessage = "ExoPlayer error " + msg;
         controller.notifyState(songInfo, 6);
      }

   }

   /**
    * Maps engine states to play-state codes: 1 gives 6 after an error and 1 otherwise, 2 gives 2,
    * 3 gives 3 when exoPlayer.O() is true and 4 otherwise, and any other state gives 1.
    */
   @Override
   public final void t(int state, boolean playWhenReady) {
      PlayerImpl player = this.owner;
      int playState;
      // ExoPlayer state: 1 idle, 2 buffering, 3 ready, other values ended
      if(state != 1) {
         playState = 2;
         if(state != 2) {
            if(state == 3) {
               e1_2 exoPlayer = player.exoPlayer;
               if(exoPlayer != null && exoPlayer.O()) {
                  playState = 3;
               } else {
                  playState = 4;
               }
            } else {
               playState = 1;
            }
         }
      } else if(player.hasError) {
         playState = 6;
      } else {
         playState = 1;
      }

      // While hasError is set, the controller hears nothing here, so state 6 from i stays current;
      // the stats and pendingSwitch below are still updated.
      if(!player.hasError) {
         PlayerController controller = player.controller;
         if(controller != null) {
            SongInfo newSong = player.songInfo;
            SongInfo currentSong = (SongInfo)controller.currentSong;
            // A different song ID marks a track switch, unless the controller is locked.
            if(!Intrinsics.areEqual(currentSong != null ? currentSong.getSongId() : null, newSong != null ? newSong.getSongId() : null) && !controller.locked) {
               PlaybackStage stage = new PlaybackStage();
               stage.stage = "SWITCH";
               // The SWITCH stage reaches the panel only if a song was already current, so the
               // first song never raises it; the new song is recorded either way.
               if((SongInfo)controller.currentSong != null) {
                  ((PlayerPanelBinding)controller.panel).onPlaybackStageChanged(stage);
               }

               controller.currentSong = newSong;
            }

            controller.notifyState(newSong, playState);
            // When idle or ended with the controller unlocked, the code and flag from
            // PlayState.current() decide what follows; codes other than 100, 200, 300 and 400 do
            // nothing.
            if(playState == 1 && !controller.locked) {
               PlaylistManager playlist = (PlaylistManager)controller.playlist;
               PlayState current = PlayState.current();
               boolean flag = current.flag;
               switch(current.code) {
                  // 100: with the flag, clear pendingSwitch and pause; without it, pause when
                  // there is no next item, otherwise only clear pendingSwitch.
                  case 100:
                     if(flag) {
                        PlayerHandle handle = controller.getPlayer();
                        if(handle != null) {
                           ((PlayerImpl)handle).pendingSwitch = "";
                        }

                        controller.pause();
                     } else if(!playlist.hasNext()) {
                        controller.pause();
                     } else {
                        PlayerHandle handle = controller.getPlayer();
                        if(handle != null) {
                           ((PlayerImpl)handle).pendingSwitch = "";
                        }
                     }
                     break;
                  // 200: clear pendingSwitch, then replay only when the flag is set.
                  case 200: {
                     PlayerHandle handle = controller.getPlayer();
                     if(handle != null) {
                        ((PlayerImpl)handle).pendingSwitch = "";
                     }

                     if(flag) {
                        controller.replay();
                     }
                     break;
                  }
                  case 300: {
                     PlayerHandle handle = controller.getPlayer();
                     if(handle != null) {
                        ((PlayerImpl)handle).pendingSwitch = "";
                     }

                     controller.pause();
                     break;
                  }
                  // 400: with the flag, advance. Without it, advance unless peekSong(true) returns
                  // the first list item's ID, in which case only pendingSwitch is cleared.
                  case 400:
                     if(flag) {
                        PlayerHandle handle = controller.getPlayer();
                        if(handle != null) {
                           ((PlayerImpl)handle).pendingSwitch = "";
                        }

                        controller.next();
                     } else {
                        ArrayList items = ((EntryStore)playlist.binding).getValues();
                        // first stays null unless CollectionsKt.getLastIndex(items) is at least 0, so an empty item list
                        // never reaches get(0).
                        SongInfo first = (SongInfo)(CollectionsKt.getLastIndex(items) >= 0 ? items.get(0) : null);
                        SongInfo peeked = playlist.peekSong(true);
                        if(!Intrinsics.areEqual(peeked != null ? peeked.getSongId() : null, first != null ? first.getSongId() : null)) {
                           controller.next();
                        } else {
                           PlayerHandle handle = controller.getPlayer();
                           if(handle != null) {
                              ((PlayerImpl)handle).pendingSwitch = "";
                           }
                        }
                     }
                     break;
               }
            }
         }
      }

      // Reaching ready ends any buffering recorded by an error, so all counters return to zero.
      if(state == 3) {
         PlaybackStats stats = player.stats;
         stats.buffering = false;
         stats.bufferTime = 0L;
         stats.bufferedFrom = 0L;
         stats.position = 0L;
      }

      if(state == 1) {
         player.pendingSwitch = "";
      }

   }
}
