/*
 * Drives the find-device screen and last-seen location recording end to end under Robolectric,
 * with fake earbuds linked through DeviceTestSupport and phone positions injected as GPS fixes.
 * Each test seeds the device record, builds an activity, acts through clicks or link changes, then
 * polls with DeviceTestSupport.waitFor until the screen, the earbuds or the stored record show the
 * result. setUp prepares consent, media playback and the GPS provider before any activity starts.
 * tearDown resets the shared device state, so each test starts from a clean state.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.evvivo.audio.R;
import com.evvivo.audio.data.DeviceInfo;
import com.jieli.bluetooth.impl.FakeEarbuds;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.manager.DeviceManager;
import app.upload.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class DeviceFindJobTest {
    /**
     * A fixed last-seen time in epoch milliseconds. Tests compare it only after formatting it with
     * the default locale and zone, the way the screen shows it.
     */
    private static final long SEEN = 1_700_000_000_000L;

    @Before
    public void setUp() {
        // Consent for the location library is given up front, before any activity here starts.
        LocationClient.setAgreePrivacy(true);
        // Any media source reports a 500 ms duration with no preparation delay, so the ringing
        // sound can be prepared and played at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS enabled, fixes passed to simulateLocation reach listeners on that provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        DeviceTestSupport.cleanUp();
    }

    /**
     * Moves the phone to lat/lng. It first advances the main looper 2 s so the new fix falls
     * outside the scan span, then simulates a GPS fix stamped with the current wall time and
     * elapsed real time.
     */
    private static void phoneAt(double lat, double lng) {
        // Fixes come at most every 2 s (the location option's scan span).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Both timestamps are filled so the fix is complete and current.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives DeviceManager's record for the test MAC a last-seen address, coordinates and time, and
     * returns it. The tests rely on later reads of that record seeing these values.
     */
    private static DeviceInfo lastSeen() {
        DeviceInfo info = DeviceManager.getDeviceInfo(DeviceTestSupport.MAC);
        info.setLocation("Harbour Road 1");
        info.setLatitude("48.20");
        info.setLongitude("16.37");
        info.setLastRecordTime(SEEN);
        return info;
    }

    @Test
    public void showsWhereTheEarbudsWereLastSeenAndHowFar() {
        // Linked earbuds are where the phone is: these dropped their link there.
        DeviceTestSupport.connect().dropLink();
        lastSeen();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceFindActivity.class)
                .putExtra("find_device_mac_value", DeviceTestSupport.MAC);
        DeviceFindActivity activity = Robolectric.buildActivity(DeviceFindActivity.class, intent).setup().get();
        assertEquals("Harbour Road 1", text(activity, R.id.tv_location));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(SEEN), text(activity, R.id.tv_time));
        // The phone is about 20 km south of the earbuds.
        phoneAt(48.02, 16.37);
        // Worked number: 48.20 − 48.02 = 0.18 degrees of latitude, about 0.18 × 111 km ≈ 20 km, so
        // the whole-kilometre figure must be 19 or 20 depending on rounding.
        String km = activity.getString(R.string.distance_km);
        assertTrue(DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_guide).contains(km)));
        // Captures the digits directly before the localized km unit in the guide text.
        Matcher m = Pattern.compile("(\\d+)" + Pattern.quote(km)).matcher(text(activity, R.id.tv_guide));
        assertTrue(m.find());
        int distance = Integer.parseInt(m.group(1));
        assertTrue("distance " + distance, distance >= 19 && distance <= 20);
        com.baidu.mapapi.map.BaiduMap map = ((app.ui.binding.DeviceFindBinding) activity.binding).bmap.getMap();
        // The first marker sits at the last-seen latitude and carries the MAC in its extra-info
        // bundle.
        assertEquals(48.20, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(DeviceTestSupport.MAC, map.getMarkers().get(0).getExtraInfo().getString("mac"));
        // Re-centre on the phone.
        activity.findViewById(R.id.iv_positioning).performClick();
        // Waits until the map has a status, then allows 0.02 degrees of slack around the phone's
        // latitude.
        DeviceTestSupport.waitFor(() -> map.getMapStatus() != null);
        assertEquals(48.02, map.getMapStatus().target.latitude, 0.02);
    }

    @Test
    public void ringsAndStopsTheEarbuds() {
        FakeEarbuds earbuds = DeviceTestSupport.connect();
        lastSeen();
        // The controller is kept so the test can pause the activity later.
        ActivityController<DeviceFindActivity> controller = Robolectric.buildActivity(DeviceFindActivity.class).setup();
        DeviceFindActivity activity = controller.get();
        activity.findViewById(R.id.tv_play_or_pause).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog warning = ShadowDialog.getLatestDialog();
        // Ringing first asks for confirmation with the play_sound_hint message; only OK starts it.
        assertEquals(activity.getString(R.string.play_sound_hint), ((TextView) warning.findViewById(R.id.tv_msg)).getText().toString());
        warning.findViewById(R.id.tv_ok).performClick();
        // Both earbuds must ring and the button must turn selected; the next click must stop the
        // ringing and clear the selection.
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getRinging()[0] && earbuds.getRinging()[1]
                && activity.findViewById(R.id.tv_play_or_pause).isSelected()));
        activity.findViewById(R.id.tv_play_or_pause).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> !earbuds.getRinging()[0] && !activity.findViewById(R.id.tv_play_or_pause).isSelected()));
        // Ringing again, then leaving the screen stops it.
        activity.findViewById(R.id.tv_play_or_pause).performClick();
        // The new confirmation is awaited by identity, since the first dialog stays the latest one
        // until another replaces it.
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != warning);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getRinging()[0]));
        // Pausing the screen must silence both earbuds.
        controller.pause();
        assertTrue(DeviceTestSupport.waitFor(() -> !earbuds.getRinging()[0] && !earbuds.getRinging()[1]));
    }

    @Test
    public void screenWithNoLastSeenPlaceClosesWhenEarbudsDisconnect() {
        DeviceTestSupport.connect();
        DeviceFindActivity activity = Robolectric.buildActivity(DeviceFindActivity.class).setup().get();
        // With no last-seen place set, disconnecting the device in use must close the screen.
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        assertTrue(DeviceTestSupport.waitFor(activity::isFinishing));
    }

    @Test
    public void ringWithoutConnectedEarbudsShowsNotConnected() {
        // The record exists and is made the current address, but no earbuds are linked.
        DeviceInfo info = new DeviceInfo();
        info.setMac(DeviceTestSupport.MAC);
        info.setProductId(1);
        app.manager.DeviceManagerHolder.instance.updateDevice(info);
        app.manager.DeviceManagerHolder.instance.address = DeviceTestSupport.MAC;
        DeviceFindActivity activity = Robolectric.buildActivity(DeviceFindActivity.class).setup().get();
        activity.findViewById(R.id.tv_play_or_pause).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.device_not_connected),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        // The button stays unselected because nothing started ringing.
        assertFalse(activity.findViewById(R.id.tv_play_or_pause).isSelected());
    }

    @Test
    public void navigatesWithTheChosenMapApp() {
        DeviceTestSupport.connect();
        lastSeen();
        DeviceFindActivity activity = Robolectric.buildActivity(DeviceFindActivity.class).setup().get();
        // The guide row opens a map-app chooser; picking Baidu Map must start an intent for that
        // package.
        activity.findViewById(R.id.cl_guide).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_baidu_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertNotNull(map);
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        // The destination latitude 48.20 is looked for as 48.2, its shortest decimal form.
        assertTrue(map.getDataString(), map.getDataString().contains("48.2"));
    }

    @Test
    public void recordsTheLastSeenLocationWhileConnected() {
        DeviceTestSupport.connect();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        android.widget.Switch record = settings.findViewById(R.id.sw_record_location);
        // Recording is on by default; the two clicks turn it off and back on, leaving it checked.
        assertTrue(record.isChecked());
        record.setPressed(true);
        record.performClick();
        record.performClick();
        assertTrue(record.isChecked());
        phoneAt(48.30, 16.40);
        // A fix while connected must update the in-memory record's latitude and record time.
        assertTrue(DeviceTestSupport.waitFor(() -> DeviceManager.getDeviceInfo(DeviceTestSupport.MAC).getLatitude() != null));
        double lat = Double.parseDouble(DeviceManager.getDeviceInfo(DeviceTestSupport.MAC).getLatitude());
        assertEquals(48.30, lat, 0.02);
        assertTrue(DeviceManager.getDeviceInfo(DeviceTestSupport.MAC).getLastRecordTime() > 0);
        // The DAO read runs on its own thread and is joined, so the stored row is polled off the
        // main thread until it has a latitude.
        assertTrue(DeviceTestSupport.waitFor(() -> {
            Object[] row = new Object[1];
            Thread reader = new Thread(() -> row[0] = app.manager.DeviceManagerHolder.instance.database.deviceInfoDao()
                    .getDeviceInfo(DeviceTestSupport.MAC));
            reader.start();
            try {
                reader.join();
            } catch (InterruptedException e) {
                // An interrupted join counts as not yet stored, so the poll simply tries again.
                return false;
            }
            return row[0] != null && ((com.evvivo.audio.database.entity.DeviceInfoEntity) row[0]).getLatitude() != null;
        }));
    }

    @Test
    public void recordsWhereTheLinkDroppedWhileTheSettingIsOn() {
        FakeEarbuds earbuds = DeviceTestSupport.connect();
        DeviceInfo info = DeviceManager.getDeviceInfo(DeviceTestSupport.MAC);
        // The setting off: no fix is recorded, though the link came up while it was on.
        AppPreferences.getInstance().preferences.edit().putBoolean("is_record_location", false).apply();
        // This fix arrives while recording is off, so the drop below must leave the latitude null.
        phoneAt(47.00, 16.40);
        earbuds.dropLink();
        assertTrue(DeviceTestSupport.waitFor(() -> !info.isConnected()));
        assertNull(info.getLatitude());
        // On: the place where the link dropped stays while the phone moves on.
        AppPreferences.getInstance().preferences.edit().putBoolean("is_record_location", true).apply();
        DeviceTestSupport.connect();
        phoneAt(48.30, 16.40);
        // The link drops with the phone at 48.30, so that place becomes the last-seen one.
        earbuds.dropLink();
        DeviceInfo last = DeviceManager.getDeviceInfo(DeviceTestSupport.MAC);
        assertTrue(DeviceTestSupport.waitFor(() -> !last.isConnected()));
        DeviceFindActivity activity = Robolectric.buildActivity(DeviceFindActivity.class).setup().get();
        // Moving the phone to 48.12 afterwards must change only the distance shown, not the stored
        // 48.30.
        phoneAt(48.12, 16.40);
        assertTrue(DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_guide).contains(activity.getString(R.string.distance_km))));
        assertEquals(48.30, Double.parseDouble(last.getLatitude()), 0.02);
        // The time shown must be the record's last record time, in the same format the first test
        // checks.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(last.getLastRecordTime()), text(activity, R.id.tv_time));
    }
}
