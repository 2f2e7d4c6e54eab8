/*
 * Robolectric tests of the device screens (DeviceActivity, DeviceL2Activity and
 * DeviceNameActivity) that click views and check both the text shown and the state left in the
 * FakeEarbuds. Every test connects through DeviceTestSupport before building its activity. Each
 * test uses waitFor to idle the main looper until the replies from the earbuds have been rendered.
 * tearDown clears the shared static state afterwards so the next test starts fresh.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import org.robolectric.shadows.ShadowDialog;

import com.evvivo.audio.R;
import com.jieli.bluetooth.impl.FakeEarbuds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobTest {
    /**
     * The fake returned by connect, read back to see what the screen's actions changed on the
     * earbuds.
     */
    private FakeEarbuds earbuds;

    @After
    public void tearDown() {
        // Destroys the RCSP controller and empties the static registry, the fakes and the location
        // singleton, which would otherwise carry over into the next test.
        DeviceTestSupport.cleanUp();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBatteriesAndMusicAndControlsPlayback() {
        earbuds = DeviceTestSupport.connect();
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // Waiting for both the battery and the title makes sure both replies are rendered, so the
        // remaining fields can be read without waiting.
        assertTrue(DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_battery_left).equals("80%")
                && text(activity, R.id.tv_music_name).equals("Track 1")));
        assertEquals("Earbuds", text(activity, R.id.tv_device_name));
        assertEquals("75%", text(activity, R.id.tv_battery_right));
        assertEquals("60%", text(activity, R.id.tv_battery_case));
        assertEquals("Artist", text(activity, R.id.tv_music_singer));
        // Next track: the title must change on screen and in the fake, playback must be on, and
        // the play button is selected while playing.
        activity.findViewById(R.id.iv_next).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_music_name).equals("Track 2")));
        assertEquals("Track 2", earbuds.getTitle());
        assertTrue(earbuds.isPlaying());
        assertTrue(activity.findViewById(R.id.iv_play_or_pause).isSelected());
        // Clicking the selected play button pauses: the selection clears once the reply arrives
        // and the fake stops playing.
        activity.findViewById(R.id.iv_play_or_pause).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> !activity.findViewById(R.id.iv_play_or_pause).isSelected()));
        assertFalse(earbuds.isPlaying());
    }

    @Test
    public void eqModePickerSetsTheEarbudsMode() {
        earbuds = DeviceTestSupport.connect();
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // Lets the device data load before the EQ row is clicked.
        DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_battery_left).equals("80%"));
        activity.findViewById(R.id.ll_eq_select).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((OptionWheelLayout) dialog.findViewById(R.id.wheel_option)).getWheelView().setDefaultPosition(2);
        // Wheel position 2 confirmed with tv_ok must set EQ mode 9 on the earbuds and label the
        // row eq_interior_mode_cap, so reordering the picker's options breaks this test.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getEqMode() == 9));
        assertTrue(DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_eq_mode)
                .equals(activity.getString(R.string.eq_interior_mode_cap))));
    }

    @Test
    public void volumeBarSetsThePhoneMusicVolume() {
        earbuds = DeviceTestSupport.connect();
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_battery_left).equals("80%"));
        SeekBar bar = activity.findViewById(R.id.sb_progress);
        bar.setProgress(40);
        // setProgress simulates no touch, so the stop-tracking callback is called through the
        // shadow's listener; progress 40 is then expected as 0.4 of the music maximum, e.g. a
        // maximum of 15 gives Math.round(6.0) = 6.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AudioManager audio = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(Math.round(max * 0.4f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void rowsOpenTheFeatureScreens() {
        earbuds = DeviceTestSupport.connect();
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        int[] rows = {R.id.iv_more, R.id.ll_eq_setting, R.id.ll_device_find, R.id.ll_key_setting, R.id.ll_white_noise};
        Class<?>[] screens = {DeviceSettingsActivity.class, EqSettingsActivity.class, DeviceFindActivity.class,
                KeySettingActivity.class, WhiteNoiseActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes what it returns, so each pass sees only the activity
            // its own click started; a click that starts nothing gives null and fails with a
            // NullPointerException.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void disconnectClosesTheScreen() {
        earbuds = DeviceTestSupport.connect();
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_battery_left).equals("80%"));
        // Drops the link through the controller singleton at the same address connect used.
        RCSPController.getInstance().disconnectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DeviceTestSupport.MAC));
        assertTrue(DeviceTestSupport.waitFor(activity::isFinishing));
        assertEquals("-", text(activity, R.id.tv_battery_left));
    }

    @Test
    public void l2ScreenShowsBatteryAndDrivesLightModeAndTracks() {
        // With pid 2, connect registers a fake named Speaker at MAC, hence the name checked below.
        earbuds = DeviceTestSupport.connect(2);
        DeviceL2Activity activity = Robolectric.buildActivity(DeviceL2Activity.class).setup().get();
        assertTrue(DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_battery_left).equals("80%")));
        assertEquals("Speaker", text(activity, R.id.tv_device_name));
        activity.findViewById(R.id.ib_light_control).performClick();
        // The light button must store 2 as the first value of custom state (28, 1) and leave the
        // button selected.
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getCustomState(28, 1)[0] == 2
                && activity.findViewById(R.id.ib_light_control).isSelected()));
        activity.findViewById(R.id.cl_breathe).performClick();
        // State (28, 2) is null-checked because it exists only after the breathe row sends it; its
        // second value must become 2.
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getCustomState(28, 2) != null && earbuds.getCustomState(28, 2)[1] == 2));
        assertTrue(activity.findViewById(R.id.cl_breathe).isSelected());
        activity.findViewById(R.id.cl_mode_mp3).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getCustomState(29, 1)[0] == 2));
        activity.findViewById(R.id.cl_random).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getCustomState(29, 2)[1] == 2));
        View playOrPause = activity.findViewById(R.id.iv_play_or_pause);
        playOrPause.performClick();
        assertTrue(DeviceTestSupport.waitFor(playOrPause::isSelected));
        playOrPause.performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getCustomState(16, 1)[0] == 0 && !playOrPause.isSelected()));
        // The log size before the click is the index of the first entry the click adds; that entry
        // must start with 16, the same number the play state uses.
        int before = earbuds.getCustomLog().size();
        activity.findViewById(R.id.iv_next).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getCustomLog().size() > before));
        assertEquals(16, earbuds.getCustomLog().get(before)[0]);
        int[] rows = {R.id.tv_double, R.id.cl_equalizer, R.id.cl_find, R.id.cl_white_noise, R.id.iv_more};
        Class<?>[] screens = {DoubleDeviceConnectActivity.class, EqSettingsActivity.class, DeviceFindActivity.class,
                WhiteNoiseActivity.class, DeviceSettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        RCSPController.getInstance().disconnectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DeviceTestSupport.MAC));
        assertTrue(DeviceTestSupport.waitFor(activity::isFinishing));
    }

    private static String dialogText(int id) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one is hidden; callers put the expected
        // string first, so a missing dialog keeps waitFor polling instead of throwing.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void renameSendsTheNameToTheEarbudsAndEmptyNameFails() {
        earbuds = DeviceTestSupport.connect();
        DeviceNameActivity activity = Robolectric.buildActivity(DeviceNameActivity.class).setup().get();
        assertEquals("Earbuds", text(activity, R.id.tv_device_name));
        ((TextView) activity.findViewById(R.id.tv_device_name)).setText("");
        // An empty name must bring up the failure message, and after tv_ok dismisses it the
        // earbuds keep their old name.
        activity.findViewById(R.id.tv_submit).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> activity.getString(R.string.edit_device_name_failed).equals(dialogText(R.id.tv_msg))));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("Earbuds", earbuds.getName());
        ((TextView) activity.findViewById(R.id.tv_device_name)).setText("My Buds");
        // A valid name reaches the earbuds; the dialog reports success and asks for a reboot.
        activity.findViewById(R.id.tv_submit).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> activity.getString(R.string.edit_device_name_reboot).equals(dialogText(R.id.tv_msg))));
        assertEquals(activity.getString(R.string.edit_device_name_success), dialogText(R.id.tv_msg_title));
        assertEquals("My Buds", earbuds.getName());
    }

    @Test
    public void renameOverThirtyTwoBytesOrRefusedByTheEarbudsFailsAndKeepsTheName() {
        earbuds = DeviceTestSupport.connect();
        DeviceNameActivity activity = Robolectric.buildActivity(DeviceNameActivity.class).setup().get();
        // 33 bytes: the app refuses it; blank: the earbuds refuse it (result code 1).
        for (String name : new String[] {"Earbuds with a name far too long!", "   "}) {
            ((TextView) activity.findViewById(R.id.tv_device_name)).setText(name);
            activity.findViewById(R.id.tv_submit).performClick();
            assertTrue(DeviceTestSupport.waitFor(() -> activity.getString(R.string.edit_device_name_failed).equals(dialogText(R.id.tv_msg))));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            // Waits for the message dialog fragment to go away, so the next pass cannot match the
            // previous failure dialog while it is still showing.
            assertTrue(DeviceTestSupport.waitFor(() -> !activity.messageDialog.isAdded()));
        }
        assertEquals("Earbuds", earbuds.getName());
        // The app's device registry must keep the old name too.
        assertEquals("Earbuds", app.manager.DeviceManager.getDeviceInfo(DeviceTestSupport.MAC).getDeviceName());
    }

    @Test
    public void remoteCameraGuideOpensTheServersPage() throws Exception {
        server.ApiServer api = server.ApiServer.start(0);
        // The server is stopped in finally so a failed assertion cannot leave it running.
        try {
            app.network.ApiClient.setBaseUrl(api.getBaseUrl());
            earbuds = DeviceTestSupport.connect();
            DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
            activity.findViewById(R.id.ll_remote_camera_guide).performClick();
            Intent[] web = new Intent[1];
            // A one-element array lets the lambda keep the polled intent, since lambdas capture
            // only effectively final locals and getNextStartedActivity consumes what it returns.
            assertTrue(DeviceTestSupport.waitFor(() -> (web[0] = shadowOf(activity).getNextStartedActivity()) != null));
            assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
            assertEquals(activity.getString(R.string.remote_camera_guide), web[0].getStringExtra("title"));
            assertTrue(web[0].getStringExtra("url"), web[0].getStringExtra("url").startsWith(api.getBaseUrl() + "pages/camera-guide/"));
        } finally {
            api.stop();
        }
    }
}
