/*
 * Robolectric tests of the white-noise screen, run against a local ApiServer and a device
 * connected through DeviceTestSupport. Each test opens WhiteNoiseActivity and waits for the sound
 * name loaded from the server. It then drives the screen by clicks and checks playback through the
 * static WhiteNoiseViewModel flag and the PlayerController's current song. Player state is shared
 * by all tests, so setUp clears the saved sound and tearDown stops the player and drains the main
 * looper before dropping the device and server.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvivo.audio.R;
import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.lzx.starrysky.SongInfo;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.network.ApiClient;
import app.playback.PlayerImpl;
import app.upload.AppPreferences;
import control.PlayerController;
import server.ApiServer;
import service.ServiceHolder;

@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseJobTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The activity's requests reach this server because ApiClient takes the base URL read back
        // from it, not a fixed address.
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Robolectric's media player needs info for each data source; this gives every source a
        // 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // With no saved sound, the screen starts on the first recommended one, which the tests
        // expect to be "Rain".
        AppPreferences.getInstance().editor.remove("current_white_noise").commit();
        DeviceTestSupport.connect();
    }

    @After
    public void tearDown() {
        // The player core is static: its state must reach its LiveData before the next test.
        player().stop();
        // Runs the tasks posted by stop so the LiveData state is settled before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        DeviceTestSupport.cleanUp();
        server.stop();
    }

    private static PlayerController player() {
        // Throws ClassCastException if the holder's interceptor chain is not a PlayerController.
        return (PlayerController) ServiceHolder.get().interceptorChain;
    }

    private static String playingUrl() {
        SongInfo song = ((PlayerImpl) player().getPlayer()).songInfo;
        // Gives null when nothing is playing, even if a song is still loaded.
        return WhiteNoiseViewModel.isPlaying() && song != null ? song.getSongUrl() : null;
    }

    private WhiteNoiseActivity open(String expectedName) {
        // setup() takes the activity through create, start and resume before the views are read.
        WhiteNoiseActivity activity = Robolectric.buildActivity(WhiteNoiseActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_wnoise_name);
        // The name arrives asynchronously from the server, so the test polls for it and fails if
        // it never matches.
        assertTrue(DeviceTestSupport.waitFor(() -> name.getText().toString().equals(expectedName)));
        return activity;
    }

    private void playing(WhiteNoiseActivity activity, boolean on) {
        assertTrue(DeviceTestSupport.waitFor(() -> WhiteNoiseViewModel.isPlaying() == on));
        // The play button's selected state must mirror the view model flag.
        assertEquals(on, activity.findViewById(R.id.iv_play_or_pause).isSelected());
    }

    @Test
    public void openGreetsAndShowsFirstRecommendedSound() {
        WhiteNoiseActivity activity = open("Rain");
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Bands: 6–11 morning, 12–17 afternoon, any other hour evening; for example hour 5 gives
        // good_evening.
        String greeting = activity.getString(hour >= 6 && hour < 12 ? R.string.good_morning
                : hour >= 12 && hour < 18 ? R.string.good_afternoon : R.string.good_evening);
        assertEquals(greeting, ((TextView) activity.findViewById(R.id.tv_time_welcome)).getText().toString());
        assertEquals(activity.getString(R.string.welcome, ""), ((TextView) activity.findViewById(R.id.tv_welcome)).getText().toString());
        // The saved sound is stored as text containing the quoted name.
        assertTrue(AppPreferences.getInstance().preferences.getString("current_white_noise", "").contains("\"Rain\""));
        assertFalse(WhiteNoiseViewModel.isPlaying());
    }

    @Test
    public void eveningIsGreetedAsEvening() {
        TimeZone saved = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset that puts the app's clock at 20:00-20:59 local time.
        int offset = (20 - utc.get(Calendar.HOUR_OF_DAY) + 24) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(offset > 12 ? "GMT-" + (24 - offset) : "GMT+" + offset));
        try {
            WhiteNoiseActivity activity = open("Rain");
            assertEquals(activity.getString(R.string.good_evening),
                    ((TextView) activity.findViewById(R.id.tv_time_welcome)).getText().toString());
        } finally {
            // Restores the default zone so later tests see the real clock.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void chosenSoundPlaysAndIsRestoredNextTime() {
        WhiteNoiseActivity activity = open("Rain");
        activity.findViewById(R.id.iv_select_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.playerHelper.getDialog().findViewById(R.id.rv_music_list);
        // Dialog views are not laid out here, so the grid is measured and laid out by hand before
        // its children can be read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Picks the second sound, which the next asserts expect to be "Waves" served as 2.wav.
        grid.getChildAt(1).performClick();
        playing(activity, true);
        assertEquals(server.getBaseUrl() + "files/music/2.wav", playingUrl());
        assertEquals("Waves", ((TextView) activity.findViewById(R.id.tv_wnoise_name)).getText().toString());
        // The picker dialog must close after a choice.
        assertFalse(activity.playerHelper.isAdded());

        activity.finish();
        // A fresh activity must show the choice restored from preferences.
        open("Waves");
    }

    @Test
    public void playThenPause() {
        WhiteNoiseActivity activity = open("Rain");
        activity.findViewById(R.id.iv_play_or_pause).performClick();
        playing(activity, true);
        assertEquals(server.getBaseUrl() + "files/music/1.wav", playingUrl());
        activity.findViewById(R.id.iv_play_or_pause).performClick();
        playing(activity, false);
    }

    @Test
    public void sleepTimerCountsDownAndStopsPlayback() {
        WhiteNoiseActivity activity = open("Rain");
        View timing = activity.findViewById(R.id.iv_timing);
        TextView timer = activity.findViewById(R.id.tv_timer);
        activity.findViewById(R.id.iv_play_or_pause).performClick();
        playing(activity, true);
        // One minute: the countdown shows; a second tap cancels it.
        setTimer(activity, 1);
        // Accepts 00:01:ss or 00:00:ss, since the countdown may already have ticked below one
        // minute.
        assertTrue(DeviceTestSupport.waitFor(() -> timer.getText().toString().matches("00:0[01]:\\d\\d")));
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertTrue(timing.isSelected());
        // A tap while the timer runs cancels it and leaves playback on.
        timing.performClick();
        assertEquals(View.INVISIBLE, timer.getVisibility());
        assertFalse(timing.isSelected());
        assertTrue(WhiteNoiseViewModel.isPlaying());
        // Zero minutes: the time is up at once and playback stops.
        setTimer(activity, 0);
        playing(activity, false);
        assertTrue(DeviceTestSupport.waitFor(() -> timer.getVisibility() == View.INVISIBLE));
    }

    private static void setTimer(WhiteNoiseActivity activity, int minutes) {
        activity.findViewById(R.id.iv_timing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.timerHelper.getDialog().getWindow().getDecorView();
        TimeWheelLayout wheels = root.findViewById(R.id.time_picker);
        ((WheelView) wheels.getChildAt(1)).setDefaultPosition(minutes);
        root.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenClosesWhenEarbudsDisconnect() {
        ActivityController<WhiteNoiseActivity> controller = Robolectric.buildActivity(WhiteNoiseActivity.class).setup();
        WhiteNoiseActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        // Dropping the device in use must make the screen finish itself.
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        assertTrue(DeviceTestSupport.waitFor(activity::isFinishing));
    }
}
