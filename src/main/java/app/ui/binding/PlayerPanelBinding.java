/*
 * Serves as a ViewBinding whose eight Object fields are filled by one of three constructors: one
 * taking the panel's views, a playback one taking interceptors and a PlaybackConfig, and one
 * taking a Context that reads material calendar style attributes. Only the playback constructor
 * prepares what onPlaybackStageChanged reads, and only the view constructor stores the CardView
 * that getRoot returns. onPlaybackStageChanged calls into the timer and schedules progress ticks,
 * rebuilds the audio effects when the player's audio session changes, then publishes the stage to
 * playbackLiveData and to every registered view model.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evvivo.audio.R;
import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;
import com.lzx.starrysky.utils.TimerTaskManager;

import common.StageListener;
import control.PlayerController;
import effect.EffectState;
import effect.EffectStatusListener;
import logging.Logger;
import d4.e1_2;
import app.playback.PlayerHandle;
import app.playback.PlayerImpl;
import player.PlaybackConfig;
import player.ProgressTask;
import kotlin.reflect.KProperty;
import resources.ColorResources;
import sdk.SdkBootstrap;
import settings.SettingsDelegates;
import stage.PlaybackStage;
import store.EntryStore;
import app.styleable.StyleableIds;
import theme.AttrResolver;
import tuning.EffectConfigurator;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The fields are typed Object because their contents depend on the constructor; each method casts
 * a field to the type it needs, so a call on an instance built by another constructor fails with
 * ClassCastException.
 */
public final class PlayerPanelBinding implements ViewBinding {
   public final Object stateLiveData;

   public final Object pendingItems;

   public final Object playbackLiveData;

   public final Object viewModels;

   public final Object viewModelMap;

   public final Object timerManager;

   public final Object messageStore;

   public final Object interceptorChain;

   /**
    * Each view goes into the field listed for it, so rootCardView ends up in stateLiveData, which
    * getRoot returns, and notificationContent ends up in pendingItems.
    */
   public PlayerPanelBinding(@NonNull CardView rootCardView, @NonNull LinearLayout controlLayout, @NonNull ImageView previousButton, @NonNull ImageView nextButton, @NonNull ImageView toggleButton, @NonNull SwipeRevealLayout notificationSwipeLayout, @NonNull TextView notificationContent, @NonNull TextView notificationCenter) {
      this.stateLiveData = rootCardView;
      this.playbackLiveData = controlLayout;
      this.viewModels = previousButton;
      this.viewModelMap = nextButton;
      this.timerManager = toggleButton;
      this.messageStore = notificationSwipeLayout;
      this.pendingItems = notificationContent;
      this.interceptorChain = notificationCenter;
   }

   public PlayerPanelBinding(@NonNull List appInterceptors, @NonNull PlaybackConfig config) {
      this.stateLiveData = new androidx.lifecycle.MutableLiveData();
      this.playbackLiveData = new androidx.lifecycle.MutableLiveData();
      this.viewModels = new HashMap<>();
      this.viewModelMap = new HashMap<>();
      EntryStore store = new EntryStore(16);
      store.entries = new LinkedHashMap<>();
      store.items = new ArrayList<>();
      this.messageStore = store;
      this.pendingItems = new ArrayList<>();
      // messageStore is assigned first because PlayerController receives it; the controller also
      // receives this instance before timerManager is set, and onPlaybackStageChanged null-checks
      // timerManager.
      this.interceptorChain = new PlayerController((EntryStore) this.messageStore, appInterceptors, this, config);
      TimerTaskManager manager = new TimerTaskManager();
      this.timerManager = manager;
      manager.c = new androidx.activity.j(this, 24);
   }

   public PlayerPanelBinding(@NonNull Context context) {
      // Resolves materialCalendarStyle to a style and reads the MATERIAL_CALENDAR attributes from
      // it; each field below takes the resource id at a fixed index, or 0 when the attribute is
      // unset.
      TypedArray styledAttributes = context.obtainStyledAttributes(AttrResolver.resolve(context, com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName(), R.attr.materialCalendarStyle).data, StyleableIds.MATERIAL_CALENDAR);
      this.stateLiveData = androidx.appcompat.widget.r_2.b(styledAttributes.getResourceId(4, 0), context);
      this.pendingItems = androidx.appcompat.widget.r_2.b(styledAttributes.getResourceId(2, 0), context);
      this.playbackLiveData = androidx.appcompat.widget.r_2.b(styledAttributes.getResourceId(3, 0), context);
      this.viewModels = androidx.appcompat.widget.r_2.b(styledAttributes.getResourceId(5, 0), context);
      // The color list at index 7 is read before recycle, and only its default color is kept, set
      // on the Paint stored in interceptorChain.
      ColorStateList colorStateList = ColorResources.getColorStateList(context, styledAttributes, 7);
      this.viewModelMap = androidx.appcompat.widget.r_2.b(styledAttributes.getResourceId(9, 0), context);
      this.timerManager = androidx.appcompat.widget.r_2.b(styledAttributes.getResourceId(8, 0), context);
      this.messageStore = androidx.appcompat.widget.r_2.b(styledAttributes.getResourceId(10, 0), context);
      this.interceptorChain = new Paint();
      ((Paint)this.interceptorChain).setColor(colorStateList.getDefaultColor());
      // Recycling hands the TypedArray back for reuse, so nothing may be read from it after this
      // line.
      styledAttributes.recycle();
   }

   /**
    * Expects an instance from the playback constructor, since it casts timerManager,
    * interceptorChain, playbackLiveData and viewModels to those types. It must run on the main
    * thread when viewModels is not empty, because LiveData.setValue is called below.
    */
   public void onPlaybackStageChanged(final PlaybackStage playbackStage) {
      TimerTaskManager timer = (TimerTaskManager)this.timerManager;
      // Stages are matched as strings; a stage not listed skips the switch and only reaches the
      // publishing steps after it.
      switch (playbackStage.stage) {
         case "IDLE":
         case "ERROR":
         case "PAUSE":
            if (timer != null) {
               timer.b();
            }
            break;
         case "PLAYING": {
            if (timer != null) {
               timer.b();
               if (!timer.a.isShutdown()) {
                  // The first ProgressTask run comes after 100 ms and later runs every 1000 ms;
                  // the result is kept in timer.b, and nothing is scheduled once timer.a is shut
                  // down.
                  timer.b = timer.a.scheduleAtFixedRate(new ProgressTask(timer, 3), 100L, 1000L, TimeUnit.MILLISECONDS);
               }
            }

            SettingsDelegates settings = SettingsDelegates.INSTANCE;
            KProperty[] properties = SettingsDelegates.properties;
            // Effects are touched only while the flag read through properties[2] is true;
            // otherwise the existing effects stay as they are.
            if ((Boolean) SettingsDelegates.effectSwitch.readFlag(settings, properties[2])) {
               EffectState effectState = SdkBootstrap.effectState;
               PlayerHandle player = ((PlayerController)this.interceptorChain).getPlayer();
               Integer sessionId;
               // No player gives null and a player without an engine gives 0; both end up as
               // session 0 below.
               if (player != null) {
                  e1_2 engine = ((PlayerImpl)player).exoPlayer;
                  sessionId = engine != null ? engine.getAudioSessionId() : 0;
               } else {
                  sessionId = null;
               }

               int audioSessionId;
               if (sessionId != null) {
                  audioSessionId = sessionId;
               } else {
                  audioSessionId = 0;
               }

               // Storing -1 for session 0 forces the rebuild branch, which then only releases.
               // Example: stored 42, read 0, so the stored id becomes -1, the three effects are
               // released and nulled, enabled turns false and nothing new is created. With stored
               // 42 and read 42 nothing runs.
               if (audioSessionId == 0) {
                  effectState.audioSessionId = -1;
               }

               // The effects are bound to one audio session, so they are rebuilt when it changes
               if (effectState.audioSessionId != audioSessionId) {
                  AudioEffect oldEqualizer = (Equalizer)effectState.equalizer;
                  if (oldEqualizer != null) {
                     oldEqualizer.release();
                  }

                  AudioEffect oldBassBoost = (BassBoost)effectState.bassBoost;
                  if (oldBassBoost != null) {
                     oldBassBoost.release();
                  }

                  AudioEffect oldVirtualizer = (Virtualizer)effectState.virtualizer;
                  if (oldVirtualizer != null) {
                     oldVirtualizer.release();
                  }

                  effectState.equalizer = null;
                  effectState.bassBoost = null;
                  effectState.virtualizer = null;
                  effectState.enabled = false;
                  effectState.audioSessionId = -1;
                  String message = "audioSessionId = " + audioSessionId;
                  Log.i("StarrySky", message);
                  // Only a nonzero session gets new effects: for example stored 42 and read 57
                  // gives an Equalizer, BassBoost and Virtualizer, each with priority 1, on
                  // session 57.
                  if (audioSessionId != 0) {
                     effectState.audioSessionId = audioSessionId;
                     effectState.equalizer = new Equalizer(1, audioSessionId);
                     effectState.bassBoost = new BassBoost(1, audioSessionId);
                     effectState.virtualizer = new Virtualizer(1, audioSessionId);
                     // The saved text settings at properties[4] to properties[6] are applied only
                     // when the flag at properties[3] is true, and always before the effects are
                     // enabled.
                     if ((Boolean) SettingsDelegates.customEffectSwitch.readFlag(settings, properties[3])) {
                        Equalizer equalizer = (Equalizer)effectState.equalizer;
                        if (equalizer != null) {
                           EffectConfigurator.applyEqualizer(equalizer, (String) SettingsDelegates.equalizerConfig.readText(settings, properties[4]));
                        }

                        BassBoost bassBoost = (BassBoost)effectState.bassBoost;
                        if (bassBoost != null) {
                           EffectConfigurator.applyBassBoost(bassBoost, (String) SettingsDelegates.bassBoostConfig.readText(settings, properties[5]));
                        }

                        Virtualizer virtualizer = (Virtualizer)effectState.virtualizer;
                        if (virtualizer != null) {
                           EffectConfigurator.applyVirtualizer(virtualizer, (String) SettingsDelegates.virtualizerConfig.readText(settings, properties[6]));
                        }
                     }

                     AudioEffect equalizerEffect = (Equalizer)effectState.equalizer;
                     if (equalizerEffect != null) {
                        // Each listener gets the shared effectState and a distinct tag, 0, 1 or 2,
                        // in equalizer, bass boost, virtualizer order.
                        equalizerEffect.setControlStatusListener(new EffectStatusListener(effectState, 0));
                     }

                     AudioEffect bassBoostEffect = (BassBoost)effectState.bassBoost;
                     if (bassBoostEffect != null) {
                        bassBoostEffect.setControlStatusListener(new EffectStatusListener(effectState, 1));
                     }

                     AudioEffect virtualizerEffect = (Virtualizer)effectState.virtualizer;
                     if (virtualizerEffect != null) {
                        virtualizerEffect.setControlStatusListener(new EffectStatusListener(effectState, 2));
                     }

                     AudioEffect equalizerToEnable = (Equalizer)effectState.equalizer;
                     if (equalizerToEnable != null) {
                        equalizerToEnable.setEnabled(true);
                     }

                     AudioEffect bassBoostToEnable = (BassBoost)effectState.bassBoost;
                     if (bassBoostToEnable != null) {
                        bassBoostToEnable.setEnabled(true);
                     }

                     AudioEffect virtualizerToEnable = (Virtualizer)effectState.virtualizer;
                     if (virtualizerToEnable != null) {
                        virtualizerToEnable.setEnabled(true);
                     }

                     // enabled is set true only here, after the three setEnabled calls; the
                     // rebuild branch leaves it false when the session is 0.
                     effectState.enabled = true;
                  }
               }
            }
            break;
         }
         default:
            break;
      }

      ((androidx.lifecycle.MutableLiveData)this.playbackLiveData).postValue(playbackStage);
      // Each StageListener in viewModels carries a view model; PLAYING sets its playbackState
      // true, and any other stage sets it false and resets remainingTime to 0.
      for (Map.Entry entry : (Set<Map.Entry>) ((HashMap)this.viewModels).entrySet()) {
         WhiteNoiseViewModel viewModel = ((StageListener)entry.getValue()).viewModel;
         androidx.lifecycle.MutableLiveData playing = viewModel.playbackState;
         Logger.log("WhiteNoiseViewModel", "playbackStage = ".concat(playbackStage.stage));
         if ("PLAYING".equals(playbackStage.stage)) {
            playing.setValue(Boolean.TRUE);
            continue;
         }

         playing.setValue(Boolean.FALSE);
         viewModel.remainingTime.setValue(0L);
      }

   }

   @NonNull
   @Override
   public View getRoot() {
      // Only an instance from the view constructor holds a CardView in stateLiveData; on the other
      // two this cast throws ClassCastException.
      return (View)(CardView)this.stateLiveData;
   }
}
