/*
 * Drives the device screens end to end under Robolectric: the two home pages, the scan-and-add
 * screen, the product grid, and the rename and settings screens, with FakeEarbuds playing the
 * Bluetooth peer. setUp turns the shadow adapter on, grants the connect, scan and location
 * permissions and enables GPS, so every check on the add path passes unless a test undoes one.
 * tearDown resets the app's static state (running scan, RCSP controller, fake earbuds, device
 * list, current address), which would otherwise carry into the next test. Work done off the main
 * thread is awaited with DeviceTestSupport.waitFor polling, while idle() only runs what is already
 * queued on the main looper.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.manager.BluetoothManagerHolder;
import app.manager.DeviceInitTask;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import com.evvivo.audio.R;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import device.DeviceType;
import com.evvivo.audio.database.AppDatabase;
import com.evvivo.audio.database.entity.DeviceInfoEntity;
import com.jieli.bluetooth.impl.FakeEarbuds;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.time.Duration;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the activities on Robolectric's simulated framework inside the JVM, where shadowOf exposes
 * started intents, dialogs, permissions and the looper to the test.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDevicesJobTest {
    /**
     * The classic address the default FakeEarbuds connect and are saved under, apart from their
     * BLE address, which is read with getBleAddress().
     */
    private static final String MAC = "10:20:30:40:50:60";

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The adapter starts on, so the add button skips the open-Bluetooth prompt;
        // addChecksAndAFailedConnectionAreShown turns it off to reach that prompt.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Granted on the application, so every activity built later sees them; a test that needs
        // the scan prompt denies BLUETOOTH_SCAN again.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // "location" is the LOCATION_SERVICE name; with GPS enabled the location-disabled prompt
        // does not appear.
        shadowOf((LocationManager) app.getSystemService("location")).setProviderEnabled("gps", true);
    }

    @After
    public void tearDown() {
        // The app's statics outlive one test: leave no scan running for the next.
        if (BluetoothManagerHolder.INSTANCE.scanning) {
            BluetoothManagerHolder.INSTANCE.stopScan();
        }
        RCSPController.getInstance().destroy();
        FakeEarbuds.resetAll();
        // Clears the shared static list under its own monitor, so the clear is serialized with any
        // other code that locks the same list.
        synchronized (DeviceManager.devices) {
            DeviceManager.devices.clear();
        }
        // Without this the next test would begin with a current device address already chosen.
        DeviceManagerHolder.instance.address = null;
    }

    @Test
    public void addingAPairSavesItAndHomeListsIt() {
        com.baidu.location.LocationClient.setAgreePrivacy(true); // the policy, agreed at the app's start
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // With no saved device Home opens on page 1, the first-pair page that holds the add
        // button; once a pair exists, as later in this test, it opens on page 0.
        assertEquals(1, home.binding.vpHome.getCurrentItem());
        home.deviceFragment.getView().findViewById(R.id.ll_add_device).performClick();
        // Robolectric only records the intent and does not launch it, so the add screen is built
        // from this intent by hand.
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), add.getComponent().getClassName());

        DeviceAddActivity adding = Robolectric.buildActivity(DeviceAddActivity.class, add).setup().get();
        FakeEarbuds earbuds = FakeEarbuds.getDefault();
        assertTrue(earbuds.advertise());
        RecyclerView list = adding.findViewById(R.id.rv_scan_device_list);
        // waitFor polls until the scan list shows the one advertising pair, or gives up and
        // returns false.
        assertTrue(DeviceTestSupport.waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> RCSPController.getInstance().isDeviceConnected(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC))));
        // Advances the main looper's clock by 1.1 s so tasks delayed by up to that much run; the
        // asserts below show the add screen has by then started Home and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent back = shadowOf(adding).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(adding.isFinishing());
        // Polled, because the row is written on another thread some time after the link is up.
        assertTrue(DeviceTestSupport.waitFor(() -> saved(MAC)));
        // From its first link the pair's place follows the phone.
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(48.2);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService("location")).simulateLocation(fix);
        // The simulated GPS fix, with latitude 48.2, reaches the stored info of the new pair;
        // waitFor returns once its latitude is no longer null.
        assertTrue(DeviceTestSupport.waitFor(() -> DeviceManager.getDeviceInfo(MAC).getLatitude() != null));

        // Home is rebuilt from the intent the add screen started, as a user returning to it would
        // see it.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        idle();
        assertEquals(0, again.binding.vpHome.getCurrentItem());
        RecyclerView rows = again.otherFragment.getView().findViewById(R.id.rv_device_list);
        assertTrue(DeviceTestSupport.waitFor(() -> rows.getChildCount() == 1));
        // No custom name was set, so the row shows the name the earbuds advertise.
        assertEquals(earbuds.getName(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
    }

    @Test
    public void savedPairIsRestoredOpenedAndRemoved() {
        FakeEarbuds earbuds = FakeEarbuds.getDefault();
        DeviceInfoEntity row = new DeviceInfoEntity();
        row.setMac(MAC);
        row.setBleMac(earbuds.getBleAddress());
        row.setProductId(earbuds.getPid());
        // Product id copied from the earbuds makes this a known product; the custom name is what
        // the home row must show.
        row.setDeviceName("My buds");
        // On the DeviceManager thread, after the launch opened the database: the row is written,
        // then the launch restore reads the table again.
        // A row of an unknown product, stored first, is passed over.
        DeviceInfoEntity unknown = new DeviceInfoEntity();
        unknown.setMac("10:20:30:40:50:00");
        unknown.setProductId(999);
        DeviceManager manager = DeviceManagerHolder.instance;
        // Posted to the manager's handler, these three run in order on its thread: both rows are
        // written before DeviceInitTask reads the table.
        manager.handler.post(() -> manager.database.deviceInfoDao().addDevice(unknown));
        manager.handler.post(() -> manager.database.deviceInfoDao().addDevice(row));
        manager.handler.post(new DeviceInitTask(manager, 1));
        // Two rows are stored but exactly one device is loaded, which shows the row with product
        // id 999 was passed over.
        assertTrue(DeviceTestSupport.waitFor(() -> DeviceManager.getDevices().size() == 1));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // A restored device makes Home open on page 0, the device list.
        assertEquals(0, home.binding.vpHome.getCurrentItem());
        RecyclerView rows = home.otherFragment.getView().findViewById(R.id.rv_device_list);
        assertTrue(DeviceTestSupport.waitFor(() -> rows.getChildCount() == 1));
        View item = rows.getChildAt(0);
        assertEquals("My buds", ((TextView) item.findViewById(R.id.tv_device_name)).getText().toString());

        // Open it: the app connects the earbuds and opens their screen.
        item.findViewById(R.id.cl_device).performClick();
        // Connection state is queried by the classic address, though the row also carries the BLE
        // address.
        assertTrue(DeviceTestSupport.waitFor(() -> RCSPController.getInstance().isDeviceConnected(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC))));
        // A saved pair that connects has its ADV notify stopped.
        assertTrue(DeviceTestSupport.waitFor(() -> !earbuds.isAdvNotify()));
        // getNextStartedActivity removes each intent it returns, so the one-element array keeps
        // the intent the lambda pops instead of polling a second time and getting null.
        Intent[] opened = new Intent[1];
        assertTrue(DeviceTestSupport.waitFor(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertEquals(DeviceActivity.class.getName(), opened[0].getComponent().getClassName());

        // Remove it: confirm the prompt, and it leaves the list and the database.
        item.findViewById(R.id.iv_remove).performClick();
        idle();
        // The latest dialog is the remove confirmation; its message is checked before OK is
        // tapped.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.delete_device_msg),
                ((TextView) prompt.findViewById(R.id.tv_msg)).getText().toString());
        prompt.findViewById(R.id.tv_ok).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> rows.getChildCount() == 0));
        // The row must go from the database as well as from the list, checked off the main thread
        // by saved().
        assertTrue(DeviceTestSupport.waitFor(() -> !saved(MAC)));
    }

    @Test
    public void homeRowFollowsRenameColourAndDroppedLink() {
        // After connect(), Home is expected to show exactly one row, which the rest of the test
        // watches.
        DeviceTestSupport.connect();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView rows = controller.get().otherFragment.getView().findViewById(R.id.rv_device_list);
        assertTrue(DeviceTestSupport.waitFor(() -> rows.getChildCount() == 1));
        TextView name = rows.getChildAt(0).findViewById(R.id.tv_device_name);
        // The rename and settings screens are built on their own; the Home row captured above,
        // still alive in the first controller, is checked after each to show the change reaches
        // it.
        DeviceNameActivity rename = Robolectric.buildActivity(DeviceNameActivity.class).setup().get();
        ((TextView) rename.findViewById(R.id.tv_device_name)).setText("My Buds");
        rename.findViewById(R.id.tv_submit).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> "My Buds".equals(name.getText().toString())));

        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        settings.findViewById(R.id.ll_device_color).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((OptionWheelLayout) picker.findViewById(R.id.wheel_option)).getWheelView().setDefaultPosition(1);
        picker.findViewById(R.id.tv_ok).performClick();
        idle();
        ImageView picture = rows.getChildAt(0).findViewById(R.id.iv_device);
        // Compares the resource id the drawable was created from, not pixels.
        assertEquals(DeviceType.fromProductId(1).getImageResId(1), shadowOf(picture.getDrawable()).getCreatedFromResId());

        // The system tells the app that the link dropped: the row loses its connected look.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)));
        // light_text_color is the look of an unlinked row; waitFor polls until the name's text
        // colour matches it.
        int unlinked = controller.get().getColor(R.color.light_text_color);
        assertTrue(DeviceTestSupport.waitFor(() -> name.getCurrentTextColor() == unlinked));
    }

    @Test
    public void openingAConnectedPairLeavesNoLoadingOverHome() {
        DeviceTestSupport.connect();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rows = home.otherFragment.getView().findViewById(R.id.rv_device_list);
        assertTrue(DeviceTestSupport.waitFor(() -> rows.getChildCount() == 1));
        rows.getChildAt(0).findViewById(R.id.cl_device).performClick();
        idle();
        assertEquals(DeviceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Neither the deviceState fragment nor any showing dialog stays over Home after the device
        // screen opens; the null check covers the case where no dialog was ever shown.
        assertFalse(home.otherFragment.deviceState.isAdded());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void productGridOpensTheScanForThatProduct() {
        ActivityController<DeviceSelectActivity> controller = Robolectric.buildActivity(DeviceSelectActivity.class,
                new Intent(Intent.ACTION_VIEW).setClassName(RuntimeEnvironment.getApplication(), DeviceSelectActivity.class.getName()));
        DeviceSelectActivity select = controller.setup().get();
        RecyclerView grid = select.findViewById(R.id.rv_bt_earphone);
        // The grid shows one cell per DeviceType value, in enum order, so the ordinal of EVVIVO_L2
        // indexes its cell.
        assertTrue(DeviceTestSupport.waitFor(() -> grid.getChildCount() == DeviceType.values().length));
        grid.getChildAt(DeviceType.EVVIVO_L2.ordinal()).performClick();
        idle();
        // The add screen is started for a result, so the request is read with its intent for
        // receiveResult below.
        ShadowActivity.IntentForResult add = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(DeviceAddActivity.class.getName(), add.intent.getComponent().getClassName());
        // filter_pid carries the product id to the scan; 0 would mean the extra is missing.
        assertEquals(DeviceType.EVVIVO_L2.getPid(), add.intent.getIntExtra("filter_pid", 0));

        // The earbuds in range are a Link: the L2 scan does not list them.
        DeviceAddActivity adding = Robolectric.buildActivity(DeviceAddActivity.class, add.intent).setup().get();
        FakeEarbuds.getDefault().advertise();
        RecyclerView list = adding.findViewById(R.id.rv_scan_device_list);
        // waitFor returns false when its wait runs out, so this waits the whole time and passes
        // only if no row ever appears.
        assertFalse(DeviceTestSupport.waitFor(() -> list.getChildCount() > 0));
        // A pair added there closes the grid too.
        shadowOf(select).receiveResult(add.intent, 1, null);
        assertTrue(select.isFinishing());
    }

    @Test
    public void bothHomePagesOpenSettingsAndTheProductGrid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // The same two buttons are checked on the first-pair page and on the device-list page.
        for (View page : new View[] {home.deviceFragment.getView(), home.otherFragment.getView()}) {
            page.findViewById(R.id.ll_settings).performClick();
            // Each call pops one intent, so the next call sees only the intent started after it.
            assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            page.findViewById(R.id.ll_select_product).performClick();
            Intent grid = shadowOf(home).getNextStartedActivity();
            assertEquals(DeviceSelectActivity.class.getName(), grid.getComponent().getClassName());
            RecyclerView products = Robolectric.buildActivity(DeviceSelectActivity.class, grid).setup().get()
                    .findViewById(R.id.rv_bt_earphone);
            assertTrue(DeviceTestSupport.waitFor(() -> products.getChildCount() == DeviceType.values().length));
        }
    }

    @Test
    public void addChecksAndAFailedConnectionAreShown() {
        // Bluetooth off is the first check the add button makes, so the open-Bluetooth tip is
        // shown.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.deviceFragment.getView().findViewById(R.id.ll_add_device).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(home.getString(R.string.please_open_bluetooth),
                ((TextView) tip.findViewById(R.id.tv_msg_title)).getText().toString());
        tip.findViewById(R.id.tv_cancel).performClick();
        idle();
        // Bluetooth on, location off; then location on, the scan permission missing.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) home.getSystemService("location");
        shadowOf(location).setProviderEnabled("gps", false);
        // The checks run in order: Bluetooth on and GPS off gives location_disable; GPS back on
        // and the scan permission denied gives scanning_permission_prompt, shown in a different
        // view.
        assertEquals(home.getString(R.string.location_disable), tapAdd(home, R.id.tv_msg_title));
        shadowOf(location).setProviderEnabled("gps", true);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        assertEquals(home.getString(R.string.scanning_permission_prompt), tapAdd(home, R.id.tv_msg));
        // Every prompt was cancelled, so no add screen was started at any point in this test.
        assertNull(shadowOf(home).getNextStartedActivity());

        // All set, but the earbuds refuse the link: the add screen says so.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        // Built with no intent and so no filter_pid, the scan lists the default earbuds.
        DeviceAddActivity adding = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        FakeEarbuds earbuds = FakeEarbuds.getDefault();
        earbuds.advertise();
        RecyclerView list = adding.findViewById(R.id.rv_scan_device_list);
        assertTrue(DeviceTestSupport.waitFor(() -> list.getChildCount() == 1));
        // Unregistered after it is listed, so the row stays but the connection attempt fails.
        FakeEarbuds.unregister(earbuds);
        list.getChildAt(0).performClick();
        assertTrue(DeviceTestSupport.waitFor(() -> adding.getString(R.string.device_connect_fail).equals(ShadowToast.getTextOfLatestToast())));
        // After a failed connection the add screen stays open for another try.
        assertFalse(adding.isFinishing());
    }

    /** Taps the first-pair page's add button; returns the text of the prompt's view id. */
    private static String tapAdd(HomeActivity home, int id) {
        home.deviceFragment.getView().findViewById(R.id.ll_add_device).performClick();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        String text = ((TextView) prompt.findViewById(id)).getText().toString();
        // Cancelled so the next tap opens a fresh prompt that getLatestDialog returns.
        prompt.findViewById(R.id.tv_cancel).performClick();
        idle();
        return text;
    }

    /** Whether the app's database holds the device (read off the main thread, as Room asks). */
    private static boolean saved(String mac) {
        AppDatabase db = DeviceManagerHolder.instance.database;
        // The read runs on a new thread; get() blocks until it ends, and any failure is rethrown
        // as an AssertionError that fails the test.
        FutureTask<Boolean> read = new FutureTask<>(() -> db.deviceInfoDao().getDeviceInfo(mac) != null);
        new Thread(read).start();
        try {
            return read.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock, unlike the
        // idleFor call in the first test.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
