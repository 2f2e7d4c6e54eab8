/*
 * Robolectric tests of DeviceSettingsActivity for an L2 device, backed by a local ApiServer. They
 * cover the firmware version and update dot, the manual link, the colour choice, row navigation
 * with its location-permission gate, and factory reset. setUp starts the server, points ApiClient
 * at it and registers a version-set fake before connecting; tearDown clears the shared state and
 * stops the server.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvivo.audio.R;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.jieli.bluetooth.impl.FakeEarbuds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.network.ApiClient;
import app.upload.AppPreferences;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsJobTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.getBaseUrl());
        // An L2 whose firmware (x.2.1.7) is older than the server's latest (2.1.8).
        FakeEarbuds.register(new FakeEarbuds(DeviceTestSupport.MAC, "10:20:30:40:50:61", 2, "Speaker"))
                .setVersion("1.2.1.7", 217);
        // A pid-2 fake already exists at MAC, so connect(2) does not replace it and the version
        // set above survives.
        DeviceTestSupport.connect(2);
    }

    @After
    public void tearDown() {
        DeviceTestSupport.cleanUp();
        server.stop();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFirmwareVersionUpdateDotAndOpensTheManual() {
        DeviceSettingsActivity activity = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        assertEquals("2.1.7", text(activity, R.id.tv_firmware_version));
        // The red dot needs the server's newer firmware, 2.1.8, and the manual info must have
        // loaded before the row is clicked.
        assertTrue(DeviceTestSupport.waitFor(() -> activity.findViewById(R.id.iv_ota_upset_red_dot).getVisibility() == View.VISIBLE
                && activity.viewModel.manualInfo.getValue() != null));
        activity.findViewById(R.id.ll_user_manual).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The manual path ends in 2, the product id the fake was registered with.
        assertEquals(server.getBaseUrl() + "pages/manual/2", web.getStringExtra("url"));
    }

    @Test
    public void colourPickerStoresTheChoiceForTheDevice() {
        DeviceSettingsActivity activity = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        // With nothing stored, the screen is expected to show color_l2_2; wheel position 1 below
        // is stored as index 1 and shown as color_l2_3.
        assertEquals(activity.getString(R.string.color_l2_2), text(activity, R.id.tv_device_color));
        activity.findViewById(R.id.ll_device_color).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((OptionWheelLayout) dialog.findViewById(R.id.wheel_option)).getWheelView().setDefaultPosition(1);
        dialog.findViewById(R.id.tv_ok).performClick();
        DeviceTestSupport.waitFor(() -> !dialog.isShowing());
        assertEquals(activity.getString(R.string.color_l2_3), text(activity, R.id.tv_device_color));
        // The key appends the MAC, so each device keeps its own colour index; 0 is the value read
        // when nothing was saved.
        assertEquals(1, ((android.content.SharedPreferences) AppPreferences.getInstance().preferences)
                .getInt("current_device_color_index_" + DeviceTestSupport.MAC, 0));
    }

    @Test
    public void rowsOpenKeysRenameUpgradeAndFindWithItsPermission() {
        DeviceSettingsActivity activity = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        int[] rows = {R.id.ll_key_setting, R.id.ll_device_rename, R.id.ll_ota, R.id.ll_device_find};
        Class<?>[] screens = {KeySettingActivity.class, DeviceNameActivity.class, FirmwareUpgradeActivity.class,
                DeviceFindActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Denying both location permissions after the loop means the same find row now starts no
        // activity and shows the location prompt dialog instead.
        shadowOf(activity.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.ll_device_find).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // A null here shows the click was stopped by the permission check.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.location_permission_prompt),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
    }

    /**
     * Opens the reset confirmation and checks its message; the reset test calls it twice because
     * cancelling dismisses the first dialog.
     */
    private static Dialog resetDialog(DeviceSettingsActivity activity) {
        activity.findViewById(R.id.ll_device_reset).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.reset_tips), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        return dialog;
    }

    @Test
    public void factoryResetAsksFirstThenRestoresAndRestartsTheEarbuds() {
        FakeEarbuds earbuds = FakeEarbuds.find(DeviceTestSupport.MAC);
        // Attaching a second phone makes the empty phone list after the reset meaningful.
        earbuds.setOtherPhone("AA:BB:CC:DD:EE:01", "Tablet", true);
        DeviceSettingsActivity activity = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        Dialog dialog = resetDialog(activity);
        dialog.findViewById(R.id.tv_cancel).performClick();
        DeviceTestSupport.waitFor(() -> !dialog.isShowing());
        // Cancel must leave the earbuds attached.
        assertTrue(earbuds.isAttached());
        resetDialog(activity).findViewById(R.id.tv_ok).performClick();
        // The earbuds forget their phones and restart: the link drops and the screen closes.
        assertTrue(DeviceTestSupport.waitFor(() -> !earbuds.isAttached() && activity.isFinishing()));
        assertTrue(earbuds.getPhones().isEmpty());
    }
}
