/*
 * Drives the equalizer and key-setting screens under Robolectric against fake earbuds, and checks
 * that each tap reaches the earbuds, the database and the preferences, and that the screens show
 * the state they read back. Each test connects through DeviceTestSupport before any activity is
 * built and cleans up afterwards. The screens talk to the earbuds asynchronously, so most checks
 * after a tap poll with waitFor instead of asserting at once.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import app.device.MediaCommand;
import app.manager.DeviceManagerHolder;
import app.upload.AppPreferences;
import repository.EqRepository;

@RunWith(RobolectricTestRunner.class)
public class EqKeysJobTest {
    /**
     * The connected fake; tests read its EQ mode, gains and key table directly to see what the
     * screens sent.
     */
    private FakeEarbuds earbuds;

    @Before
    public void setUp() {
        earbuds = DeviceTestSupport.connect();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so a failed assertion does not leave the connection
        // in place for the next test.
        DeviceTestSupport.cleanUp();
    }

    /**
     * Reads the text fresh on each call, so a waitFor lambda that calls it sees the latest value
     * on every poll.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eqShowsTheCurrentTabAndSetsPresetAndScene() {
        EqSettingsActivity activity = Robolectric.buildActivity(EqSettingsActivity.class).setup().get();
        // The earbuds start on preset 0: the preset tab shows its list.
        assertTrue(DeviceTestSupport.waitFor(() -> activity.findViewById(R.id.rv_eq_preset).getVisibility() == View.VISIBLE));
        RecyclerView list = activity.findViewById(R.id.rv_eq_preset);
        assertEquals(6, list.getAdapter().getItemCount());
        // The third row (index 2) should select preset 2, since the rows start at preset 0.
        list.getChildAt(2).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getEqMode() == 2));
        // A scene card must both change the mode and mark itself selected, and the scene panel
        // must stay shown.
        activity.findViewById(R.id.cl_eq_sport).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getEqMode() == 7 && activity.findViewById(R.id.cl_eq_sport).isSelected()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sv_eq_scene).getVisibility());
        // Spatial, then a preset: only the preset's tab stays lit.
        View spatial = activity.findViewById(R.id.cl_eq_spatial);
        spatial.performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getEqMode() == 10 && spatial.isSelected()));
        list.getChildAt(1).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getEqMode() == 1 && !spatial.isSelected()));
    }

    @Test
    public void customSlotIsSavedNamedAndReset() {
        EqSettingsActivity activity = Robolectric.buildActivity(EqSettingsActivity.class).setup().get();
        // Waits for the first EQ value so the custom tab is built from loaded data; the boolean is
        // not asserted, so later checks fail instead if it never arrives.
        DeviceTestSupport.waitFor(() -> activity.viewModel.getEqLiveData().getValue() != null);
        activity.findViewById(R.id.tv_eq_custom).performClick();
        // The second custom slot is reported by the fake as mode 12, the id the database row is
        // read under below.
        activity.findViewById(R.id.cl_eq_custom2).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getEqMode() == 12 && activity.findViewById(R.id.cl_eq_custom2).isSelected()));
        SeekBar band1 = activity.findViewById(R.id.sb_eq_1);
        SeekBar band10 = activity.findViewById(R.id.sb_eq_10);
        // The assertions below pin the conversion at two points: progress 100 on band 1 arrives as
        // gain 6, and progress 25 on band 10 arrives as -3.
        band1.setProgress(100);
        band10.setProgress(25);
        activity.findViewById(R.id.tv_eq_save).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_msg)).setText("Bass");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getEqGains().length == 10 && earbuds.getEqGains()[0] == 6));
        assertEquals(-3, earbuds.getEqGains()[9]);
        assertTrue(DeviceTestSupport.waitFor(() -> "Bass".equals(text(activity, R.id.tv_eq_custom2))));
        assertEquals("Bass", ((android.content.SharedPreferences) AppPreferences.getInstance().preferences).getString("eq_custom_name_2", null));
        // The saved row holds the gains under the new name.
        assertTrue(DeviceTestSupport.waitFor(() -> {
            float[][] saved = new float[1][];
            String[] name = new String[1];
            // The lookup runs on a new thread that is joined at once, so the database is not
            // touched from the test thread while the check stays synchronous; one-element arrays
            // carry the results out, because a lambda can only capture effectively final locals.
            Thread reader = new Thread(() -> {
                saved[0] = EqRepository.loadGains(DeviceManagerHolder.instance.database, DeviceTestSupport.MAC, 12);
                // The name is read only once gains were found, so a poll before the row exists
                // yields null instead of a failed call.
                name[0] = saved[0] == null ? null : DeviceManagerHolder.instance.database.eqInfoDao().getEqInfo(DeviceTestSupport.MAC, 12).getName();
            });
            reader.start();
            try {
                reader.join();
            } catch (InterruptedException e) {
                // An interrupted join counts as not yet, letting waitFor poll again.
                return false;
            }
            return saved[0] != null && saved[0][0] == 6f && saved[0][9] == -3f && "Bass".equals(name[0]);
        }));
        activity.findViewById(R.id.tv_eq_reset).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> earbuds.getEqGains()[0] == 0));
        // new byte[10] is ten zeros, so this checks every band, not only the first one waited on.
        assertArrayEquals(new byte[10], earbuds.getEqGains());
        assertTrue(DeviceTestSupport.waitFor(() -> activity.getString(R.string.eq_custom_2).equals(text(activity, R.id.tv_eq_custom2))));
    }

    @Test
    public void keyFunctionIsChangedWithTheWheelAndReadBack() {
        KeySettingActivity activity = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        // The expected label comes from the same mapping the screen uses, so the check does not
        // depend on the string's wording.
        String longPress = activity.getString(KeySettingActivity.getFunctionNameRes(MediaCommand.VOICE_ASSISTANT));
        assertTrue(DeviceTestSupport.waitFor(() -> longPress.equals(text(activity, R.id.tv_left_long_press))));
        activity.findViewById(R.id.ll_double_click).performClick();
        DeviceTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((OptionWheelLayout) dialog.findViewById(R.id.wheel_option)).getWheelView().setDefaultPosition(2);
        dialog.findViewById(R.id.tv_ok).performClick();
        String up = activity.getString(KeySettingActivity.getFunctionNameRes(MediaCommand.INCREASE_VOLUME));
        String down = activity.getString(KeySettingActivity.getFunctionNameRes(MediaCommand.DECREASE_VOLUME));
        assertTrue(DeviceTestSupport.waitFor(() -> up.equals(text(activity, R.id.tv_left_double_click))
                && down.equals(text(activity, R.id.tv_right_double_click))));
        boolean left = false, right = false;
        // Among records whose byte 1 is 2, one must have byte 0 equal to 1 and byte 2 equal to 9,
        // and another byte 0 equal to 2 and byte 2 equal to 10; |= keeps a match once found, so
        // record order does not matter.
        for (byte[] key : earbuds.getKeySettings()) {
            if (key[1] == 2) {
                left |= key[0] == 1 && key[2] == 9;
                right |= key[0] == 2 && key[2] == 10;
            }
        }
        assertTrue(left && right);
    }
}
