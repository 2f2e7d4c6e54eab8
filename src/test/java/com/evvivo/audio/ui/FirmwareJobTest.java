/*
 * Tests the firmware upgrade screen under Robolectric against an in-process ApiServer and fake
 * earbuds whose version is set before connecting. Each test opens the screen from the device
 * settings row and waits until the server's version is offered before acting. The upgrade path
 * runs from a music check through a confirm dialog to the download, the transfer to the earbuds
 * and the success state; the tests cover that path, a failed download and leaving mid-upgrade.
 * tearDown disconnects before stopping the server.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.evvivo.audio.R;
import com.jieli.bluetooth.impl.FakeEarbuds;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.dialogs.MessageDialog;
import app.network.ApiClient;
import device.DeviceType;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FirmwareJobTest {
    private ApiServer server;
    private FakeEarbuds earbuds;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.getBaseUrl());
        // The earbuds name their firmware with one leading part: the app shows "1.0.0".
        FakeEarbuds.getDefault().setVersion("1.1.0.0", 100);
        earbuds = DeviceTestSupport.connect();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.cleanUp();
        server.stop();
    }

    private static String text(FirmwareUpgradeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen from device settings (ll_ota) and waits for the server's firmware (1.0.36) to be offered. */
    private static FirmwareUpgradeActivity open() {
        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        // The Intent recorded by this tap is checked for its target and then reused to build the
        // screen.
        settings.findViewById(R.id.ll_ota).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FirmwareUpgradeActivity.class.getName(), next.getComponent().getClassName());
        FirmwareUpgradeActivity activity = Robolectric.buildActivity(FirmwareUpgradeActivity.class, next).setup().get();
        String available = activity.getString(R.string.upgrade_available, "1.0.36");
        // The offer text appears only after the server replies, so waiting on it means the version
        // check finished.
        assertTrue(DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_version).equals(available)));
        return activity;
    }

    private static void confirm(MessageDialog dialog) {
        // Idling first adds the dialog fragment and builds its view before its OK button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void checkOffersNewerFirmwareFromServer() {
        FirmwareUpgradeActivity activity = open();
        assertEquals(DeviceType.EVVIVO_LINK.getName(), text(activity, R.id.tv_device_name));
        assertEquals("1.0.0", text(activity, R.id.tv_firmware_version));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pi_upgrade).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_upgrade_hint).getVisibility());
    }

    @Test
    public void upgradeDownloadsAndSendsFirmwareToEarbuds() {
        FirmwareUpgradeActivity activity = open();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // With music reported active, the first tap only shows a tip; the second tap, with music
        // off, asks for confirmation.
        shadowOf(audio).setIsMusicActive(true);
        activity.findViewById(R.id.pi_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.musicTipDialog.isAdded());
        assertEquals(activity.getString(R.string.close_music_tip), activity.musicTipDialog.message);
        activity.musicTipDialog.dismiss();
        shadowOf(audio).setIsMusicActive(false);

        activity.findViewById(R.id.pi_upgrade).performClick();
        assertEquals(activity.getString(R.string.upgrade_confirm, "1.0.36"), activity.upgradeDialog.message);
        confirm(activity.upgradeDialog);
        // The result is kept so the assertion message can show both status texts if the upgrade
        // did not finish.
        boolean upgraded = DeviceTestSupport.waitFor(
                () -> text(activity, R.id.tv_upgrade).equals(activity.getString(R.string.upgrade_success)));
        assertTrue(text(activity, R.id.tv_upgrade) + " / " + text(activity, R.id.tv_upgrade_tip), upgraded);
        assertEquals(100, ((com.google.android.material.progressindicator.LinearProgressIndicator) activity.findViewById(R.id.pi_upgrade)).getProgress());
        assertEquals(activity.getString(R.string.current_firmware_version, "1.0.36"), text(activity, R.id.tv_version));
        // The downloaded file is named from the device series, model and version, under the app's
        // files directory.
        assertTrue(new File(activity.getFilesDir(), "firmware/firmware_upgrade_" + DeviceType.EVVIVO_LINK.getSeries() + "_"
                + DeviceType.EVVIVO_LINK.getModel() + "_1.0.36").isFile());
        assertEquals("1.1.0.36", earbuds.getVersionName());
        assertEquals("1.0.36", activity.firmwareViewModel.getFirmwareVersion());
        assertFalse(activity.firmwareViewModel.isUpgrading);
        // Done: the button closes the screen.
        activity.findViewById(R.id.pi_upgrade).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadShowsUpgradeFailed() {
        FirmwareUpgradeActivity activity = open();
        // Stopping the server after the offer makes the download fail, so the earbuds keep their
        // old version.
        server.stop();
        activity.findViewById(R.id.pi_upgrade).performClick();
        confirm(activity.upgradeDialog);
        assertTrue(DeviceTestSupport.waitFor(() -> text(activity, R.id.tv_upgrade).equals(activity.getString(R.string.upgrade_error))));
        assertEquals(activity.getString(R.string.upgrade_failed), text(activity, R.id.tv_upgrade_tip));
        assertEquals("1.1.0.0", earbuds.getVersionName());
    }

    @Test
    public void backWhileUpgradingAsksBeforeLeaving() throws InterruptedException {
        FirmwareUpgradeActivity activity = open();
        activity.findViewById(R.id.pi_upgrade).performClick();
        confirm(activity.upgradeDialog);
        // Step the main looper one due task at a time (the clock stays, so no timeout fires early)
        // until the file is downloaded and the earbuds take it.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The flag is checked after each single task, so the loop stops while the upgrade is
        // running rather than after later tasks could finish it; at most 1500 rounds.
        for (int i = 0; i < 1500 && !activity.firmwareViewModel.isUpgrading; i++) {
            Duration next = looper.getNextScheduledTaskTime();
            // A zero time means nothing is queued; then, or when the next task is not yet due, the
            // loop sleeps 20 ms to let work from other threads arrive.
            if (!next.isZero() && next.toMillis() <= SystemClock.uptimeMillis()) {
                looper.runOneTask();
            } else {
                Thread.sleep(20);
            }
        }
        assertTrue(activity.firmwareViewModel.isUpgrading);
        // Back during an upgrade opens an exit dialog instead of finishing; only its OK button
        // closes the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.exitDialog.isAdded());
        assertEquals(activity.getString(R.string.upgrade_exit_tip), activity.exitDialog.title);
        assertFalse(activity.isFinishing());
        activity.exitDialog.getDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
