/*
 * Holds the white-noise screen's selected track and UI state in LiveData, persists the selection,
 * and hands it to the shared player for looped single-track playback. saveCurrentMusic stores the
 * track as JSON under "current_white_noise" and sets musicLiveData. playCurrent re-registers a
 * StageListener under TAG and saves a repeat setting. It removes the song the player currently
 * holds from its playlist and makes this track the entry store's only entry. It rebuilds the
 * interceptor list and starts playback. StopMusicWorker lets WorkManager stop the music by posting
 * a task to the main thread.
 */
package com.evvivo.audio.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.device2.DoubleConnectEventCallback;

import kotlin.collections.CollectionsKt;

import com.evvivo.audio.data.response.MusicData;
import com.evvivo.audio.data.response.MusicListData;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.lzx.starrysky.SongInfo;

import control.PlayerController;

import app.playback.PlayerHandle;
import app.playback.PlayerImpl;

import interceptor.InterceptorList;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

import json.GsonHolder;

import logging.Logger;

import store.EntryStore;

import org.json.JSONObject;

import common.StageListener;

import app.ui.binding.PlayerPanelBinding;

import playlist.PlaylistManager;

import app.upload.AppPreferences;

import service.ServiceHolder;

import settings.SettingsDelegates;

import stage.PlaybackStage;

import support.WorkResult;

import worker.StopMusicTask;

public class WhiteNoiseViewModel extends ViewModel {
    public Timer timer;
    public final MutableLiveData<MusicData> musicLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<String> errorState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playbackState = new MutableLiveData<>();
    /** False once the earbuds disconnect. */
    public final MutableLiveData<Boolean> sleepState = new MutableLiveData<>();
    public final MutableLiveData<MusicListData> musicList = new MutableLiveData<>();
    /** Seconds left on the sleep timer; 0 when none runs. */
    public final MutableLiveData<Long> remainingTime = new MutableLiveData<>();
    public final RCSPController rcspController = RCSPController.getInstance();
    private static final String TAG = "WhiteNoiseViewModel";
    public final DoubleConnectEventCallback updateTask = new DoubleConnectEventCallback(this, 6);
    /**
     * Reads the shared playback LiveData. It is true only when the current stage equals "PLAYING",
     * and false when no stage has been posted yet.
     */
    public static boolean isPlaying() {
        PlaybackStage obj = (PlaybackStage) ((MutableLiveData) ServiceHolder.get().playbackLiveData).getValue();
        String state = obj != null ? obj.stage : null;
        return Intrinsics.areEqual(state, "PLAYING");
    }

    /**
     * WorkManager calls doWork off the main thread, so the stop task is posted to the main looper.
     * Success is returned at once, without waiting for that task to run.
     */
    public static class StopMusicWorker extends Worker {

        public StopMusicWorker(Context context, WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @Override
        public final WorkResult doWork() {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new StopMusicTask(1));
            return new WorkResult(Data.EMPTY);
        }
    }

    public final void playCurrent() {
        PlayerPanelBinding playerPanel = ServiceHolder.get();
        PlayerController playerController = (PlayerController) playerPanel.interceptorChain;
        EntryStore playerCallback = (EntryStore) playerPanel.messageStore;
        HashMap playerCallbacks = (HashMap) playerPanel.viewModels;
        // Removing first means the check below always inserts the fresh StageListener, replacing
        // one left under TAG by an earlier call.
        playerCallbacks.remove(TAG);
        try {
            // single-track looping repeat mode
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("repeatMode", 200);
            jsonObject.put("isLoop", true);
            SettingsDelegates settings = SettingsDelegates.INSTANCE;
            String json = jsonObject.toString();
            SettingsDelegates.repeatModeDelegate.setValue(settings, SettingsDelegates.properties[1], json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PlaylistManager playlist = (PlaylistManager) playerController.playlist;
        PlayerHandle playerHandle = playerController.getPlayer();
        SongInfo songInfo = null;
        if (playerHandle != null) {
            songInfo = ((PlayerImpl) playerHandle).songInfo;
        }
        // Nothing is removed when there is no player yet or it holds no song.
        if (songInfo != null) {
            playlist.removeSong(songInfo.getSongId());
        }
        HashMap interceptors = (HashMap) playerCallbacks;
        StageListener callback = new StageListener(this);
        String str = TAG;
        if (!interceptors.containsKey(str)) {
            interceptors.put(str, callback);
        }
        MusicData music = musicLiveData.getValue();
        // With no selected track or an empty file path the method returns here. The listener and
        // repeat setting above have already been applied.
        if (music == null) return;
        Logger.log(TAG, "play " + music);
        if (com.bumptech.glide.StringAndIntentHelper.isEmpty(music.getFilePath())) return;
        ArrayList list = playerCallback.getValues();
        LinkedHashMap playInfoSync = (LinkedHashMap) playerCallback.entries;
        // Both the value list and the entry map are emptied, so the track added below becomes the
        // store's only entry.
        list.clear();
        playInfoSync.clear();
        SongInfo songInfo1 = new SongInfo();
        songInfo1.setSongId(music.getId());
        songInfo1.setSongUrl(music.getFilePath());
        if (!playInfoSync.containsKey(songInfo1.getSongId())) {
            playInfoSync.put(songInfo1.getSongId(), songInfo1);
            ArrayList shuffledList = (ArrayList) playerCallback.items;
            if (!shuffledList.isEmpty()) {
                shuffledList.clear();
            }
            shuffledList.addAll(playerCallback.getValues());
            Collections.shuffle(shuffledList);
        }
        String id = music.getId();
        // A null id skips playback. With an empty id songInfo2 stays null and play is never
        // reached.
        if ((id != null) && playInfoSync.containsKey(id)) {
            String songId = id;
            SongInfo songInfo2 = null;
            if (!songId.isEmpty()) {
                songInfo1 = (SongInfo) playInfoSync.get(id);
                songInfo2 = songInfo1;

            }
            // The interceptor list becomes the pending items followed by the extra items. Pending
            // items are cleared only after play has been called.
            ArrayList messages = (ArrayList) playerPanel.pendingItems;
            if (songInfo2 != null) {
                List element = messages;
                ArrayList lastElement = new ArrayList();
                CollectionsKt.addAll(lastElement, element);
                CollectionsKt.addAll(lastElement, (List) playerController.extraItems);
                InterceptorList interceptorList = (InterceptorList) playerController.interceptorList;
                ArrayList interceptorList1 = interceptorList.items;
                interceptorList1.clear();
                interceptorList1.addAll(lastElement);
                playerController.play(songInfo2);
                messages.clear();
            }
        }
    }

    public final void saveCurrentMusic(MusicData music) {
        AppPreferences preferences = AppPreferences.getInstance();
        String json = GsonHolder.gson.toJson(music);
        preferences.putString("current_white_noise", json);
        // Set at once (callers run on the main thread): playCurrent reads it right after.
        musicLiveData.setValue(music);
    }
}
