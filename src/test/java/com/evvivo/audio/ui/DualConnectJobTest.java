/*
 * Robolectric tests of DoubleDeviceConnectActivity, the dual-connection screen opened from the L2
 * device screen. They run against a pid-2 fake that already has a second phone, Tablet, attached.
 * Each test opens the screen through open, which follows the intent from the tv_double click and
 * waits until firstList holds the expected number of linked phones; row forces a layout so list
 * rows can be inspected. The tests check the switch, the connected and history lists, relinking
 * with its loading dialog, the refusal of unknown phones and navigation.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvivo.audio.R;
import com.jieli.bluetooth.impl.FakeEarbuds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DualConnectJobTest {
    private static final String OTHER = "AA:BB:CC:DD:EE:01";
    private FakeEarbuds earbuds;

    @Before
    public void setUp() {
        // Granted here because setName runs before connect, which grants the same permission
        // again; the adapter name becomes this phone's row title.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().setName("My Phone");
        earbuds = DeviceTestSupport.connect(2);
        // A second phone is attached, so open() waits for two linked phones.
        earbuds.setOtherPhone(OTHER, "Tablet", true);
    }

    @After
    public void tearDown() {
        DeviceTestSupport.cleanUp();
    }

    /** Opens the screen the way the user does: tv_double on the device screen. */
    private static DoubleDeviceConnectActivity open() {
        return open(2);
    }

    private static DoubleDeviceConnectActivity open(int linkedPhones) {
        DeviceL2Activity device = Robolectric.buildActivity(DeviceL2Activity.class).setup().get();
        device.findViewById(R.id.tv_double).performClick();
        Intent next = shadowOf(device).getNextStartedActivity();
        assertEquals(DoubleDeviceConnectActivity.class.getName(), next.getComponent().getClassName());
        // Building with the captured intent passes on whatever extras the device screen put in it.
        DoubleDeviceConnectActivity activity = Robolectric.buildActivity(DoubleDeviceConnectActivity.class, next).setup().get();
        // The size of firstList tells when the earbuds' phone list has arrived; linkedPhones is 2
        // normally and 1 after a phone is dropped.
        DeviceTestSupport.waitFor(() -> activity.firstList.size() == linkedPhones);
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric runs no layout pass on its own, so the list is measured and laid out by hand
        // to create its row views; getChildAt then matches the adapter position because nothing is
        // scrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void openShowsSupportStateAndPhones() {
        DoubleDeviceConnectActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_unsupported).getVisibility());
        Switch sw = activity.findViewById(R.id.sw_double_connect);
        assertTrue(sw.isEnabled());
        assertTrue(sw.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_device_lists).getVisibility());
        assertEquals("Tablet", ((TextView) activity.findViewById(R.id.tv_other_phone)).getText().toString());
        RecyclerView connected = activity.findViewById(R.id.rv_connected_devices);
        assertEquals(2, connected.getAdapter().getItemCount());
        View self = row(connected, 0);
        assertEquals("My Phone", ((TextView) self.findViewById(R.id.tv_device_name)).getText().toString());
        // This phone's row has no checkbox; only the other phone can be dropped.
        assertEquals(View.GONE, self.findViewById(R.id.ck_dual).getVisibility());
        View other = row(connected, 1);
        assertEquals("Tablet", ((TextView) other.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(View.VISIBLE, other.findViewById(R.id.ck_dual).getVisibility());
    }

    @Test
    public void switchTurnsDualConnectionOffAndOn() {
        DoubleDeviceConnectActivity activity = open();
        Switch sw = activity.findViewById(R.id.sw_double_connect);
        sw.performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> !earbuds.isDoubleConnectEnabled()));
        // The default is true, so reading false proves the switch state was written; the check
        // after re-enabling uses a default of false for the same reason.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("double_connect_prefs", 0).getBoolean("switch_state", true));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_device_lists).getVisibility());
        sw.performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.isDoubleConnectEnabled() && !activity.loadingDialog.isAdded()));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("double_connect_prefs", 0).getBoolean("switch_state", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_device_lists).getVisibility());
    }

    @Test
    public void droppedPhoneIsRememberedAndLinksAgainWithLoadingUntilEarbudsAnswer() {
        DoubleDeviceConnectActivity activity = open();
        android.widget.CheckBox tablet = row(activity.findViewById(R.id.rv_connected_devices), 1).findViewById(R.id.ck_dual);
        // Marked as pressed, as a real tap would be, before the click drops the tablet.
        tablet.setPressed(true);
        tablet.performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> activity.firstList.size() == 1));
        assertFalse(earbuds.getPhones().containsKey(OTHER));

        DoubleDeviceConnectActivity again = open(1);
        RecyclerView history = again.findViewById(R.id.rv_history_devices);
        assertEquals(1, history.getAdapter().getItemCount());
        View row = row(history, 0);
        assertEquals("Tablet", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        android.widget.CheckBox box = row.findViewById(R.id.ck_dual);
        assertFalse(box.isChecked());
        box.setPressed(true);
        box.performClick();
        // Runs main-looper tasks one at a time and stops as soon as the loading dialog is added,
        // so the dialog is seen before the earbuds' answer removes it; waitFor's full idle could
        // run past it.
        while (!again.loadingDialog.isAdded() && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(again.loadingDialog.isAdded());
        assertTrue(DeviceTestSupport.waitFor(() -> !again.loadingDialog.isAdded() && again.firstList.size() == 2));
        assertEquals("Tablet", earbuds.getPhones().get(OTHER));
        // Once relinked, the tablet leaves the history list.
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void phoneThatLeavesWhileTheScreenIsOpenIsOfferedAsUsedBefore() {
        DoubleDeviceConnectActivity activity = open();
        // The phone leaves while the screen is open; the screen must move it from the linked list
        // to history without being reopened.
        earbuds.setOtherPhone(OTHER, "Tablet", false);
        RecyclerView history = activity.findViewById(R.id.rv_history_devices);
        assertTrue(DeviceTestSupport.waitFor(() -> activity.firstList.size() == 1 && history.getAdapter().getItemCount() == 1));
        assertEquals("Tablet", ((TextView) row(history, 0).findViewById(R.id.tv_device_name)).getText().toString());
    }

    @Test
    public void earbudsRefuseAPhoneTheyNeverPairedWith() {
        DoubleDeviceConnectActivity activity = open();
        // Called on the manager directly with an address the fake never paired; the failure toast
        // appears and the address is not added.
        activity.connectManager.setDeviceConnectEnable("AA:BB:CC:DD:EE:03", true);
        assertTrue(DeviceTestSupport.waitFor(() -> activity.getString(R.string.device_connect_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(earbuds.getPhones().containsKey("AA:BB:CC:DD:EE:03"));
    }

    @Test
    public void tipsPageAndBackToDevice() {
        DoubleDeviceConnectActivity activity = open();
        activity.findViewById(R.id.tv_tips).performClick();
        assertEquals(DoubleConnectTips.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_back).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceL2Activity.class.getName(), back.getComponent().getClassName());
        // assertEquals on the whole flag set means no flag besides CLEAR_TOP and SINGLE_TOP may be
        // added.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        // The tips screen is also built on its own, to check that it starts without the caller's
        // extras.
        assertNotNull(Robolectric.buildActivity(DoubleConnectTips.class).setup().get());
    }
}
