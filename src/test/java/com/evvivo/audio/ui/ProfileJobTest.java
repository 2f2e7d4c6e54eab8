/*
 * Drives the profile screen and the screens it opens (edit email, about) against a local
 * ApiServer, with a user registered and signed in before each test. Tests act through the binding
 * and dialogs, then check the view, the shared user in LoginStateHolder, stored preferences and,
 * through direct ApiClient calls, what the server now holds. Pictures, registered under the media
 * authority, answers every query with one JPEG that putPictureInGallery writes, and
 * pickFromGallery walks the picker dialogs to choose it. Tests that stop the server for a failure
 * path start a new one on a free port, which tearDown then stops.
 */
package com.evvivo.audio.ui;

import static com.evvivo.audio.ui.AccountJobSupport.clickDialog;
import static com.evvivo.audio.ui.AccountJobSupport.dialogMessage;
import static com.evvivo.audio.ui.AccountJobSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.HeaderAndPasswordHelper;
import com.evvivo.audio.R;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.manager.LoginStateHolder;
import app.network.ApiClient;
import app.upload.AppPreferences;
import databinding.EditEmailBinding;
import databinding.UserInfoBinding;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private ApiServer server;
    private ActivityController<UserInfoActivity> controller;
    private UserInfoActivity profile;
    private UserInfoBinding b;

    @Before
    public void setUp() throws Exception {
        server = AccountJobSupport.startServer();
        AccountJobSupport.register(server, "fay@mail.test", "Secret1");
        AccountJobSupport.signIn("fay@mail.test", "Secret1");
        controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        profile = controller.get();
        b = profile.binding;
    }

    @After
    public void tearDown() {
        AccountJobSupport.stop(server);
    }

    /**
     * Pops the next started intent and returns its class name, or null if nothing was started.
     */
    private String nextScreen(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void seeTheProfile() {
        assertEquals("fay", b.tvNickname.getText().toString());
        assertEquals("fay@mail.test", b.tvEmail.getText().toString());
        assertEquals("V1.0.32", b.tvVersion.getText().toString());
        // A user with no icon shows the default avatar resource.
        assertEquals(R.drawable.default_avator, shadowOf(b.ivAvatar.getDrawable()).getCreatedFromResId());
    }

    /** The nickname row, the name typed into the dialog, OK. */
    private void typeNickname(String name) {
        b.tvNickname.performClick();
        // The fragment in the field named loadingDialog is the one whose dialog takes the new
        // name.
        waitFor(profile.loadingDialog::isAdded);
        Dialog dialog = profile.loadingDialog.getDialog();
        ((EditText) dialog.findViewById(R.id.tv_msg)).setText(name);
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void changeNickname() throws Exception {
        typeNickname("Fay Q");
        waitFor(() -> profile.getString(R.string.modification_successful).equals(dialogMessage()));
        assertEquals(profile.getString(R.string.modification_successful), dialogMessage());
        assertEquals("Fay Q", b.tvNickname.getText().toString());
        assertEquals("Fay Q", LoginStateHolder.state.getUser().getNickName());
        // Asks the server directly, so the name must have been saved there, not only in the view.
        assertEquals("Fay Q", ApiClient.getService().getUserInfo(LoginStateHolder.state.getUser().getUid()).execute()
                .body().getData().getUserInfo().getNickName());
        clickDialog(R.id.tv_ok);

        // With the server stopped the change fails and the view keeps Fay Q.
        server.stop();
        typeNickname("Fay R");
        waitFor(() -> profile.getString(R.string.modification_failed).equals(dialogMessage()));
        assertEquals(profile.getString(R.string.modification_failed), dialogMessage());
        assertEquals("Fay Q", b.tvNickname.getText().toString());
        // Port 0 lets the new server take any free port; tearDown stops this one.
        server = ApiServer.start(0);
    }

    @Test
    public void changeLanguageRecreatesTheScreens() {
        b.llChangeLanguage.performClick();
        // The field named permissionHelper holds the language wheel dialog.
        waitFor(profile.permissionHelper::isAdded);
        Dialog dialog = profile.permissionHelper.getDialog();
        ((OptionWheelLayout) dialog.findViewById(R.id.wheel_option)).getWheelView().setDefaultPosition(3);
        dialog.findViewById(R.id.tv_ok).performClick();
        // Passes once the screen was recreated or the language key was stored.
        waitFor(() -> controller.get() != profile || AppPreferences.getInstance().preferences.contains("language"));
        assertEquals("ko", AppPreferences.getInstance().preferences.getString("language", ""));
        // Runs the queued recreate, after which the controller holds a new activity in Korean.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        UserInfoActivity recreated = controller.get();
        assertNotSame(profile, recreated);
        assertEquals("ko", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(recreated.getString(R.string.language_korean), recreated.binding.tvLanguage.getText().toString());
    }

    @Test
    public void bindAnotherEmail() throws Exception {
        b.llEmail.performClick();
        Intent started = shadowOf(profile).getNextStartedActivity();
        EditEmailActivity edit = Robolectric.buildActivity(EditEmailActivity.class, started).setup().get();
        EditEmailBinding e = edit.binding;
        e.userIdEt.setText("fay.new@mail");
        e.getCodeTv.performClick();
        waitFor(() -> dialogMessage() != null);
        // An address without a full domain is refused with the format tip.
        assertEquals(edit.getString(R.string.mobile_number_or_email_format_error), dialogMessage());
        clickDialog(R.id.tv_ok);

        e.userIdEt.setText("fay.new@mail.test");
        e.getCodeTv.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(edit.getString(R.string.get_vcode_success), dialogMessage());
        assertFalse(e.getCodeTv.isEnabled());
        clickDialog(R.id.tv_ok);

        e.codeEt.setText("12");
        e.completeBtn.performClick();
        waitFor(() -> dialogMessage() != null);
        // A two-digit code gets the code-format tip.
        assertEquals(edit.getString(R.string.vcode_format_error), dialogMessage());
        clickDialog(R.id.tv_ok);

        e.codeEt.setText(server.lastCode("fay.new@mail.test", "3"));
        e.completeBtn.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(edit.getString(R.string.modification_successful), dialogMessage());
        clickDialog(R.id.tv_ok);
        assertTrue(edit.isFinishing());
        assertEquals("fay.new@mail.test", LoginStateHolder.state.getUser().getEmail());
        // A login with the new address and the unchanged password comes back with error code 0;
        // deleteAccount makes the same call expecting 2003.
        assertEquals(0, ApiClient.getService().login("1", "86", "fay.new@mail.test", HeaderAndPasswordHelper.encodePassword("Secret1"), "", "t")
                .execute().body().getErrorCode());
    }

    @Test
    public void signOut() throws Exception {
        // Kept before sign-out clears the state.
        String token = LoginStateHolder.state.token;
        String uid = LoginStateHolder.state.getUser().getUid();
        b.tvSignOut.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(profile.getString(R.string.sign_out_tips), dialogMessage());
        clickDialog(R.id.tv_ok);
        assertTrue(profile.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(profile));
        assertFalse(LoginStateHolder.state.loggedIn);
        // The default x makes an empty result prove the token was set to empty rather than
        // removed.
        assertEquals("", AppPreferences.getInstance().preferences.getString("user_token", "x"));
        // The server ended the session too: the old token no longer opens the profile.
        Thread.sleep(300);
        // Puts the old token back into the shared state so the next request carries it.
        LoginStateHolder.state.token = token;
        assertEquals(2001, ApiClient.getService().getUserInfo(uid).execute().body().getErrorCode());
    }

    @Test
    public void deleteAccount() throws Exception {
        b.llDeleteAccount.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(profile.getString(R.string.account_deletion_tip), dialogMessage());
        clickDialog(R.id.tv_ok);
        waitFor(() -> profile.getString(R.string.modification_successful).equals(dialogMessage()));
        assertEquals(profile.getString(R.string.modification_successful), dialogMessage());
        // OK on the success tip finishes the screen and sends the user to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(profile::isFinishing);
        assertTrue(profile.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(profile));
        assertFalse(LoginStateHolder.state.loggedIn);
        assertEquals(2003, ApiClient.getService().login("1", "86", "fay@mail.test", HeaderAndPasswordHelper.encodePassword("Secret1"), "", "t")
                .execute().body().getErrorCode());
    }

    /** MediaStore as the picker reads it: one real JPEG. */
    public static final class Pictures extends ContentProvider {
        /**
         * Set by putPictureInGallery before any query; every row returned names this file.
         */
        static File jpeg;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns under MediaStore names; every query gets this one row, id 7, whatever its
            // uri, projection or selection.
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "mime_type"});
            rows.addRow(new Object[]{7L, jpeg.getName(), jpeg.getAbsolutePath(), "image/jpeg"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are accepted and ignored.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void putPictureInGallery() throws Exception {
        File jpeg = new File(profile.getCacheDir(), "beach.jpg");
        // A 64 by 48 image with one pixel set; the width 64 is checked again after the upload
        // round trip.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xff8800);
        ImageIO.write(image, "jpg", jpeg);
        Pictures.jpeg = jpeg;
        // Registered under the media authority, so picker queries reach Pictures.
        Robolectric.setupContentProvider(Pictures.class, "media");
    }

    /** Avatar, the gallery row, then the one picture ticked and OK. */
    private void pickFromGallery() {
        b.ivAvatar.performClick();
        waitFor(profile.imagePickerHelper::isAdded);
        profile.imagePickerHelper.getDialog().findViewById(R.id.tv_choose_photo).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The gallery picker lets several pictures be ticked: tick the one, then OK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void changeAvatarFromTheGallery() throws Exception {
        putPictureInGallery();

        // Without the camera or storage permission the screen explains why it needs it.
        b.ivAvatar.performClick();
        waitFor(profile.imagePickerHelper::isAdded);
        // The camera row without the camera permission gives its prompt; the gallery row without
        // storage gives the storage prompt.
        profile.imagePickerHelper.getDialog().findViewById(R.id.tv_photo).performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(profile.getString(R.string.camera_permission_prompt), dialogMessage());
        clickDialog(R.id.tv_cancel);
        b.ivAvatar.performClick();
        waitFor(profile.imagePickerHelper::isAdded);
        profile.imagePickerHelper.getDialog().findViewById(R.id.tv_choose_photo).performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(profile.getString(R.string.storage_permission_prompt), dialogMessage());
        clickDialog(R.id.tv_cancel);

        // With READ_MEDIA_IMAGES granted the gallery row opens the picker.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        pickFromGallery();
        waitFor(() -> profile.getString(R.string.modification_successful).equals(dialogMessage()));
        assertEquals(profile.getString(R.string.modification_successful), dialogMessage());
        String icon = LoginStateHolder.state.getUser().getIconUrl();
        // The stored icon must be an upload URL on this server; the URL itself is the failure
        // message.
        assertTrue(icon, icon.startsWith(server.getBaseUrl() + "files/upload/"));
        assertEquals(icon, ApiClient.getService().getUserInfo(LoginStateHolder.state.getUser().getUid()).execute()
                .body().getData().getUserInfo().getIconUrl());
        // The refreshed profile shows the uploaded picture instead of the default one.
        waitFor(() -> b.ivAvatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // The bitmap width matches the 64-pixel JPEG written above.
        assertEquals(64, ((android.graphics.drawable.BitmapDrawable) b.ivAvatar.getDrawable()).getBitmap().getWidth());

        // The camera row, once allowed, opens the single-pick selector: one tap uploads again.
        clickDialog(R.id.tv_ok);
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        b.ivAvatar.performClick();
        waitFor(profile.imagePickerHelper::isAdded);
        profile.imagePickerHelper.getDialog().findViewById(R.id.tv_photo).performClick();
        // Here one tap on the item picks it, with no OK button.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Waits for both a new icon URL and a tip, since either can come first.
        waitFor(() -> !icon.equals(LoginStateHolder.state.getUser().getIconUrl()) && dialogMessage() != null);
        assertEquals(profile.getString(R.string.modification_successful), dialogMessage());
        assertTrue(LoginStateHolder.state.getUser().getIconUrl().startsWith(server.getBaseUrl() + "files/upload/"));
    }

    @Test
    public void avatarUploadFailureShowsAnErrorDialog() throws Exception {
        putPictureInGallery();
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Stopped before the pick, so the upload fails and the tip shows the error icon.
        server.stop();
        pickFromGallery();
        waitFor(() -> dialogMessage() != null);
        assertEquals(profile.getString(R.string.modification_failed), dialogMessage());
        ImageView icon = ShadowDialog.getLatestDialog().findViewById(R.id.iv_msg_icon);
        assertEquals(R.drawable.ic_error, shadowOf(icon.getDrawable()).getCreatedFromResId());
        server = ApiServer.start(0);
    }

    @Test
    public void guestIsSentToLoginForTheAvatar() {
        // Setting the shared guest flag makes the avatar tap open login instead of the picker.
        LoginStateHolder.state.guest = true;
        b.ivAvatar.performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(profile));
        assertFalse(profile.imagePickerHelper.isAdded());
    }

    @Test
    public void aboutPage() {
        b.llAboutUs.performClick();
        Intent started = shadowOf(profile).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        about.binding.tvAbout.performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The about link opens WebActivity with the about_app string as its title extra.
        assertEquals(about.getString(R.string.about_app), web.getStringExtra("title"));
    }
}
