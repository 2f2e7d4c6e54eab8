package com.evvivo.audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.manager.ActivityCallbacks;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import app.network.ApiClient;
import com.jieli.bluetooth.impl.FakeEarbuds;
import server.ApiServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start command, not a test (its name keeps it out of the test run):
 * mvn -B -q test -Dtest=AppStartScreen [-Dapp.account=me@example.com:secret1] [-Dapp.earbuds=l2]
 *     [-Dapp.tap=bt_agree] [-Dapp.screenshot=target/screen.png]
 * Starts the app from the manifest's launcher with the server stand-in in-process, on a phone with
 * Bluetooth and location on whose user allows what the app asks, lets the main looper run (following
 * the screens the app opens), takes the steps in app.tap one by one, then prints the texts on the
 * screen it ends on and writes that screen as a PNG. app.account is an account the server already
 * holds. app.earbuds=l2 has the L2 pair in range instead of the Link pair. A step is a view id to
 * tap, id#n to tap row n of that list (or turn that wheel to item n), id=text to type into a view,
 * back, restart (the app starts again: its screens close and the launcher opens), location=lat:lng
 * (the phone's position), out_of_range (the earbuds go out of range: their link drops), or
 * other_phone=join / other_phone=leave (another phone, "Tablet", links to the earbuds or leaves them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartScreen {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        String[] account = System.getProperty("app.account", "").split(":", 2);
        if (account.length == 2) {
            ApiClient.getService().sendVerifyCode("86", account[0], "1", "en").execute();
            ApiClient.getService().register("86", account[0], server.lastCode(account[0], "1"),
                    com.bumptech.glide.HeaderAndPasswordHelper.encodePassword(account[1])).execute();
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The phone's media player plays what the app gives it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Activity activity = start(launch);
        activity = runOn(activity);
        String taps = System.getProperty("app.tap", "");
        for (String step : taps.split(",")) {
            String[] parts = step.trim().split("=", 2);
            String name = parts[0];
            if (name.isEmpty()) {
                continue;
            } else if (name.equals("back")) {
                System.out.println("> back");
                activity.onBackPressed();
            } else if (name.equals("restart")) {
                System.out.println("> the app starts again");
                for (Activity open : new ArrayList<>(ActivityCallbacks.stack.activities)) {
                    open.finish();
                }
                activity = start(launch);
            } else if (name.equals("out_of_range")) {
                System.out.println("> the earbuds go out of range");
                FakeEarbuds.getDefault().dropLink();
            } else if (name.equals("other_phone")) {
                System.out.println("> another phone " + (parts[1].equals("join") ? "links to" : "leaves") + " the earbuds");
                FakeEarbuds.getDefault().setOtherPhone("AA:BB:CC:DD:EE:01", "Tablet", parts[1].equals("join"));
            } else if (name.equals("location")) {
                String[] at = parts[1].split(":");
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(at[0]));
                fix.setLongitude(Double.parseDouble(at[1]));
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                System.out.println("> the phone is at " + parts[1]);
                shadowOf(location).simulateLocation(fix);
            } else {
                String[] row = name.split("#", 2);
                name = row[0];
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                View target = null;
                for (View root : roots(activity)) {
                    target = target != null ? target : root.findViewById(id);
                }
                System.out.println("> " + (parts.length == 2 ? "type into " : "tap ") + step.trim()
                        + (target == null ? " (not on screen)" : ""));
                View wheel = target == null ? null : wheelIn(target);
                if (wheel != null && row.length == 2) {
                    // A finger turns the wheel to item n.
                    ((WheelView) wheel).setDefaultPosition(Integer.parseInt(row[1]));
                    target = null;
                } else if (target instanceof ViewGroup && row.length == 2) {
                    ViewGroup list = (ViewGroup) target;
                    list.measure(0, 0);
                    list.layout(0, 0, 1000, 2000);
                    target = list.getChildAt(Integer.parseInt(row[1]));
                }
                if (target != null && parts.length == 2) {
                    ((TextView) target).setText(parts[1]);
                } else if (target != null) {
                    // A finger presses the view, then lifts.
                    target.setPressed(true);
                    target.performClick();
                    target.setPressed(false);
                }
            }
            activity = runOn(activity);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        for (View root : roots(activity)) {
            printTexts(root);
        }
        String png = System.getProperty("app.screenshot", "target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper as the app does (3 s at a time) and follows each screen it opens. */
    private static Activity runOn(Activity activity) throws Exception {
        for (int round = 0; round < 10; round++) {
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if ((next == null || next.getComponent() == null) && activity.isFinishing()) {
                // The screen closed: the one below it shows again.
                List<Activity> open = ActivityCallbacks.stack.activities;
                for (int i = open.size() - 1; i >= 0 && activity.isFinishing(); i--) {
                    activity = open.get(i);
                }
                System.out.println("> back on " + activity.getClass().getSimpleName());
            }
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            System.out.println("> " + activity.getClass().getSimpleName() + " opens " + next.getComponent().getShortClassName());
            activity = start(next);
        }
        return activity;
    }

    /** The first wheel at or under this view, or null. */
    private static View wheelIn(View view) {
        if (view instanceof WheelView || !(view instanceof ViewGroup)) {
            return view instanceof WheelView ? view : null;
        }
        View wheel = null;
        for (int i = 0; wheel == null && i < ((ViewGroup) view).getChildCount(); i++) {
            wheel = wheelIn(((ViewGroup) view).getChildAt(i));
        }
        return wheel;
    }

    /** The activity's window and, above it, a dialog that it shows (one of a closed screen has gone with it). */
    private static View[] roots(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = activity.getWindow().getDecorView();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        boolean shown = dialog != null && dialog.isShowing() && (!(owner instanceof Activity) || owner == activity);
        return shown ? new View[] {decor, dialog.getWindow().getDecorView()} : new View[] {decor};
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Bitmap draw(Activity activity) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        View[] roots = roots(activity);
        layout(roots[0], View.MeasureSpec.EXACTLY, width, height);
        roots[0].draw(canvas);
        if (roots.length > 1) {
            // A dialog sits in the middle of the dimmed screen.
            canvas.drawColor(Color.argb(102, 0, 0, 0));
            View dialog = roots[1];
            layout(dialog, View.MeasureSpec.AT_MOST, width * 9 / 10, height * 9 / 10);
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private static void layout(View view, int mode, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
