/*
 * Exercises the feedback form and its history list under Robolectric against an in-process
 * ApiServer, signing in as a guest before each test and keeping the token in the shared login
 * state. A ContentProvider registered under the "media" authority plays the device gallery, backed
 * by real JPEG files, so picking, thumbnail loading and uploading all work on disk. Tests drive
 * the form through its views, then read activity fields such as extraParams, imagePaths and
 * resultDialog, and check what the server stored through ApiClient. Dialogs appear through the
 * main looper, so helpers idle it before reading them, and await from HelpContentJobTest polls for
 * work finished on other threads.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvivo.audio.R;
import com.evvivo.audio.data.response.FeedbackData;
import com.evvivo.audio.data.response.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import app.libversion.DispatchingCallback;
import app.manager.LoginStateHolder;
import app.network.ApiClient;
import app.task.TaskListener;
import server.ApiServer;

/** Feedback: the form with pictures, its checks and result dialog, and the history, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {
    /**
     * Started fresh for each test; its base URL is read back and handed to ApiClient, so no
     * address is fixed in the tests.
     */
    private ApiServer server;

    /** MediaStore stand-in: four pictures, files on disk. */
    public static class Pictures extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; it must be set before the first
         * query, or new File(null, name) gives bare relative names.
         */
        static File dir;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The column names are the ones MediaStore uses; _data carries each file's full path
            // on disk.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "mime_type"});
            // Every query returns the same four rows, ids 1 to 4, whatever the uri, projection,
            // selection or sort.
            for (int i = 1; i <= 4; i++) {
                cursor.addRow(new Object[]{i, "photo" + i + ".jpg", new File(dir, "photo" + i + ".jpg").getPath(), "image/jpeg"});
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes do nothing: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.getBaseUrl());
        // A synchronous call, so the token is in place before any screen is built.
        LoginResponse guest = ApiClient.getService().loginRequest("3", "", "", "", "", "test").execute().body();
        LoginStateHolder.state.token = guest.getData().getToken();
    }

    @After
    public void stop() {
        // The login state is static, so it is cleared here to keep the next test from starting
        // signed in.
        LoginStateHolder.state.token = "";
        server.stop();
    }

    private static FeedbackActivity openForm() {
        return Robolectric.buildActivity(FeedbackActivity.class, HelpContentJobTest.intentFor(FeedbackActivity.class)).setup().get();
    }

    private static String shownMessage(FeedbackActivity activity) {
        // Idling runs the posted fragment transaction; without it the result dialog is not yet
        // added and its view does not exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no result dialog", activity.resultDialog.isAdded());
        return ((TextView) activity.resultDialog.getDialog().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** Opens a picker row, swipes its wheel to the last option and confirms. */
    private static void pickLast(FeedbackActivity activity, int row) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.wheel_option);
        // The wheel layout may wrap the wheel view, so touches go to its first child when it is a
        // container.
        View wheelView = wheel instanceof android.view.ViewGroup ? ((android.view.ViewGroup) wheel).getChildAt(0) : wheel;
        long t = SystemClock.uptimeMillis();
        // Down at y 2000 and up at y 0 fifty milliseconds later is a fast upward fling, which the
        // helper relies on to stop the wheel on its last option.
        wheelView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        wheelView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 0, 0));
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writeFeedbackWithPicturesTypesAndSubmit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Pictures.dir = app.getCacheDir();
        for (int i = 1; i <= 4; i++) {
            // Each image is a 40 by 30 all-black picture, since a new BufferedImage holds zeros;
            // small real JPEGs are enough to decode and upload.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(Pictures.dir, "photo" + i + ".jpg"));
        }
        Robolectric.setupContentProvider(Pictures.class, "media");
        // Granting the permission up front keeps a permission request from interrupting the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        FeedbackActivity activity = openForm();
        TextView type = activity.findViewById(R.id.tv_feedback_type);
        TextView device = activity.findViewById(R.id.tv_device_type);
        assertEquals(activity.getString(R.string.suggest), type.getText().toString());
        assertEquals("Evvivo Link", device.getText().toString());
        pickLast(activity, R.id.ll_feedback_type);
        // Changing the type leaves the device choice as it was.
        assertEquals(activity.getString(R.string.complain), type.getText().toString());
        assertEquals("Evvivo Link", device.getText().toString());
        pickLast(activity, R.id.ll_device_type);
        assertEquals("Evvivo L2", device.getText().toString());

        // Four pictures ticked: three fit, each uploaded at once; then the second is removed.
        activity.findViewById(R.id.iv_image1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is an AlertDialog list; all four items are ticked, and after confirming only
        // three reach the three slots.
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < 4; i++) {
            picker.clickOnItem(i);
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // extraParams maps each local path to the address the server returned for its upload, so
        // three entries mean three finished uploads.
        HelpContentJobTest.await(() -> activity.extraParams.size() == 3
                && ((ImageView) activity.findViewById(R.id.iv_image3)).getDrawable() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_delete3).getVisibility());
        // Deleting the second picture moves the third into its place, so the third slot empties
        // and hides its delete icon.
        activity.findViewById(R.id.iv_delete2).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_delete3).getVisibility());
        assertEquals(2, activity.imagePaths.size());

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("Left earbud is quiet");
        ((EditText) activity.findViewById(R.id.et_contact)).setText("me@example.com");
        activity.findViewById(R.id.tv_submit).performClick();
        // The contact patterns are empty in the first commit, so the check refuses every contact.
        assertEquals(activity.getString(R.string.mobile_number_or_email_format_error), shownMessage(activity));
        // The refusal is dismissed first, so the isAdded wait below only passes once the new
        // dialog appears.
        activity.resultDialog.getDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The submit call itself, through the screen's view model, with what the form now holds.
        String images = activity.extraParams.get(activity.imagePaths.get(0)) + ";" + activity.extraParams.get(activity.imagePaths.get(1));
        // After picking the last options, selectedTypeIndex and the Evvivo L2 code are both 2, as
        // the stored type and pid assert below; the callback routes the reply back to the
        // activity's result dialog.
        activity.feedbackViewModel.api.submitFeedback(images, String.valueOf(activity.selectedTypeIndex),
                String.valueOf(activity.deviceType.getCode()), "Left earbud is quiet", "me@example.com")
                .enqueue(new TaskListener(new DispatchingCallback(activity, 18)));
        HelpContentJobTest.await(() -> activity.resultDialog.isAdded());
        assertEquals(activity.getString(R.string.feedback_success), shownMessage(activity));

        List<FeedbackData> stored = ApiClient.getService().getFeedbackList().execute().body().getData();
        assertEquals(1, stored.size());
        assertEquals("2", stored.get(0).getType());
        assertEquals("2", stored.get(0).getPid());
        assertEquals("Left earbud is quiet", stored.get(0).getContent());
        assertEquals(List.of(images.split(";")), stored.get(0).getImageList());
        // The stored addresses lie under the server's upload path, so they came from the uploads,
        // not from the local files.
        assertTrue(stored.get(0).getImageList().get(0).startsWith(server.getBaseUrl() + "files/upload/"));
    }

    @Test
    public void emptyTextAndEmptyContactAreRefused() {
        FeedbackActivity activity = openForm();
        // An empty form is refused on the text first; the contact check only runs once text is
        // present.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.input_feedback_detail_tip), shownMessage(activity));
        activity.resultDialog.getDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.resultDialog.isAdded());

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("No sound");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.input_contact_information_tip), shownMessage(activity));
        // The refusal comes before any loading dialog is shown.
        assertFalse(activity.loadingDialog.isAdded());
    }

    @Test
    public void historyListsSubmittedFeedback() throws Exception {
        // A picture the server already holds, so the history row has a real image to load.
        String picture = server.getBaseUrl() + "files/image/product-2.png";
        // Sent directly with type "1" and product "2", which the row below shows as inquire and
        // Evvivo L2.
        ApiClient.getService().submitFeedback(picture, "1", "2", "How do I pair?", "me@example.com").execute();

        FeedbackActivity form = openForm();
        form.findViewById(R.id.tv_my_feedback).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        FeedbackListActivity activity = Robolectric.buildActivity(FeedbackListActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_feedback_list);
        // Waits until the single row has loaded its picture, not only until it is bound.
        HelpContentJobTest.await(() -> list.getChildCount() == 1
                && ((ImageView) list.getChildAt(0).findViewById(R.id.iv_feedback_image1)).getDrawable() != null);
        View row = list.getChildAt(0);
        assertEquals("Evvivo L2", ((TextView) row.findViewById(R.id.tv_device_type)).getText().toString());
        assertEquals(activity.getString(R.string.inquire), ((TextView) row.findViewById(R.id.tv_feedback_type)).getText().toString());
        assertEquals("How do I pair?", ((TextView) row.findViewById(R.id.tv_feedback)).getText().toString());
        assertEquals("me@example.com", ((TextView) row.findViewById(R.id.tv_contact)).getText().toString());
        // The time is shown as year-month-day and hours:minutes, without seconds.
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void settingsRowOpensTheFeedbackForm() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.ll_feedback).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(form.getString(R.string.input_feedback_detail_tip), shownMessage(form));
    }

    @Test
    public void refusedSubmitShowsFailureDialog() throws Exception {
        FeedbackActivity activity = openForm();
        // A single space as content and no images; the server refuses this, and the failure text
        // appears with the error icon.
        activity.feedbackViewModel.api.submitFeedback("", "0", "1", " ", "me@example.com")
                .enqueue(new TaskListener(new DispatchingCallback(activity, 18)));
        HelpContentJobTest.await(() -> activity.resultDialog.isAdded());
        assertEquals(activity.getString(R.string.feedback_fail), shownMessage(activity));
        ImageView icon = activity.resultDialog.getDialog().findViewById(R.id.iv_msg_icon);
        // getCreatedFromResId gives the resource the shown drawable was loaded from.
        assertEquals(R.drawable.ic_error, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
