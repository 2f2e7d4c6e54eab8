/*
 * Exercises the settings screen and the screens reached from its rows, with a signed-in account on
 * a local API server. Before each test a fresh server is started, an account is registered and
 * signed in, and the settings screen is built through its controller. The controller is kept so
 * the language test can tell when the activity has been recreated. Tests read stored preferences,
 * the login and location singletons, and the intents each screen starts, and some repeat a sign-in
 * directly against the server. Two helpers turn the next started intent into a class name or into
 * a built screen, and each intent can be read only once.
 */
package com.evvivo.audio.ui;

import static com.evvivo.audio.ui.AccountJobSupport.clickDialog;
import static com.evvivo.audio.ui.AccountJobSupport.dialogMessage;
import static com.evvivo.audio.ui.AccountJobSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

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

import app.manager.DeviceManagerHolder;
import app.manager.LocationManagerHolder;
import app.manager.LocationTarget;
import app.manager.LoginStateHolder;
import app.network.ApiClient;
import app.upload.AppPreferences;
import databinding.EditPasswordBinding;
import databinding.ActivitySettingsBinding;
import server.ApiServer;

/** Settings is started by its manifest entry, as Home's Settings control opens it, then its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    private ApiServer server;
    /**
     * Kept alongside the built activity so a test can compare the controller's current instance
     * with the first one.
     */
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity settings;
    private ActivitySettingsBinding b;

    @Before
    public void setUp() throws Exception {
        server = AccountJobSupport.startServer();
        AccountJobSupport.register(server, "gus@mail.test", "Secret1");
        AccountJobSupport.signIn("gus@mail.test", "Secret1");
        controller = Robolectric.buildActivity(SettingsActivity.class, new Intent().setClassName(
                "com.evvivo.audio", SettingsActivity.class.getName())).setup();
        settings = controller.get();
        b = settings.binding;
    }

    @After
    public void tearDown() {
        AccountJobSupport.stop(server);
    }

    /**
     * Returns null when nothing was started, so callers can assert on a missing navigation as well
     * as on a class name.
     */
    private static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Fails at once if a different screen was started, then builds the expected one from that same
     * intent.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void recordLocationOnAndOff() {
        // Location recording starts switched on for a new sign-in.
        assertTrue(b.swRecordLocation.isChecked());
        // Sets the connected device address that the recording should attach to the location
        // listener.
        DeviceManagerHolder.instance.address = "10:20:30:40:50:60";
        // Marks the switch as pressed before each click, as a finger touch would.
        b.swRecordLocation.setPressed(true);
        b.swRecordLocation.performClick();
        // Reads with default true, so false here can only come from a value the click actually
        // wrote; the next read uses default false for the same reason.
        assertFalse(AppPreferences.getInstance().preferences.getBoolean("is_record_location", true));
        b.swRecordLocation.performClick();
        assertTrue(AppPreferences.getInstance().preferences.getBoolean("is_record_location", false));
        boolean recording = false;
        // Switching back on must register a location listener whose payload is the device address
        // set above.
        for (Object t : LocationManagerHolder.instance.listeners) {
            recording |= "10:20:30:40:50:60".equals(((LocationTarget) t).payload);
        }
        assertTrue(recording);
    }

    @Test
    public void privacyPolicyAndUserAgreementPages() {
        b.llPrivacyPolicy.performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(settings.getString(R.string.privacy_policy), privacy.getStringExtra("title"));
        // Only the path and the start of the language parameter are checked, so the test does not
        // depend on the server host or the current language.
        assertTrue(privacy.getStringExtra("url").contains("/home/web/privacy?lang="));
        b.llUserAgreement.performClick();
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(settings.getString(R.string.user_agreement), agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("url").contains("/home/web/serviceAgree?lang="));
        // Building the web screen from the agreement intent checks that it accepts these extras
        // and stays open.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        assertFalse(web.isFinishing());
    }

    @Test
    public void changeLanguageFromSettings() {
        b.llChangeLanguage.performClick();
        // The language picker is a fragment dialog, so its views exist only once the helper is
        // attached.
        waitFor(settings.helper::isAdded);
        Dialog dialog = settings.helper.getDialog();
        ((OptionWheelLayout) dialog.findViewById(R.id.wheel_option)).getWheelView().setDefaultPosition(1);
        dialog.findViewById(R.id.tv_ok).performClick();
        // A language change recreates the activity; waiting until the controller holds a new
        // instance confirms that before the checks read its views.
        waitFor(() -> controller.get() != settings);
        assertEquals("zh", AppPreferences.getInstance().preferences.getString("language", ""));
        // Both the language row and the screen title must come back in Chinese from the recreated
        // activity, not the old one.
        assertEquals("中文", controller.get().binding.tvLanguage.getText().toString());
        assertEquals("设置", ((TextView) controller.get().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void signOutFromSettings() {
        b.tvSignOut.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(settings.getString(R.string.sign_out_tips), dialogMessage());
        clickDialog(R.id.tv_ok);
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(settings));
        assertFalse(LoginStateHolder.state.loggedIn);
        // The default "x" is returned only when the key is absent, so an empty result shows the
        // token was overwritten with an empty string.
        assertEquals("", AppPreferences.getInstance().preferences.getString("user_token", "x"));
    }

    @Test
    public void signOutFromSettingsOpenedOnHomeClosesHomeToo() {
        // Settings is opened here from the settings control in the home screen's device fragment,
        // so signing out must close home as well as settings.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.deviceFragment.getView().findViewById(R.id.ll_settings).performClick();
        SettingsActivity above = open(home, SettingsActivity.class);
        above.binding.tvSignOut.performClick();
        waitFor(() -> dialogMessage() != null);
        clickDialog(R.id.tv_ok);
        assertTrue(above.isFinishing());
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(above));
    }

    @Test
    public void changePasswordFromAccountManagement() throws Exception {
        b.llAccountManagement.performClick();
        AccountManageActivity manage = open(settings, AccountManageActivity.class);
        manage.binding.tvChangePassword.performClick();
        EditPasswordActivity edit = open(manage, EditPasswordActivity.class);
        EditPasswordBinding e = edit.binding;
        e.oldPassword.setText("Secret1");
        // An all-digit new password is refused by the screen's format check before any request,
        // and the edit screen stays open.
        e.newPassword.setText("12345678");
        e.getCodeTv.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(edit.getString(R.string.password_format_error), dialogMessage());
        clickDialog(R.id.tv_ok);
        assertFalse(edit.isFinishing());

        // A wrong old password with a well-formed new one fails on the server side, giving the
        // old-password prompt.
        e.oldPassword.setText("Wrong12");
        e.newPassword.setText("Better22");
        e.getCodeTv.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(edit.getString(R.string.old_password_error), dialogMessage());
        clickDialog(R.id.tv_ok);

        e.oldPassword.setText("Secret1");
        e.getCodeTv.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(edit.getString(R.string.modification_successful), dialogMessage());
        clickDialog(R.id.tv_ok);
        assertTrue(edit.isFinishing());
        // Error code 0 from a direct sign-in with the new password shows the change reached the
        // server.
        assertEquals(0, ApiClient.getService().login("1", "86", "gus@mail.test", HeaderAndPasswordHelper.encodePassword("Better22"), "", "t")
                .execute().body().getErrorCode());
    }

    @Test
    public void deleteAccountFromAccountManagement() throws Exception {
        b.llAccountManagement.performClick();
        AccountManageActivity manage = open(settings, AccountManageActivity.class);
        assertEquals("gus@mail.test", manage.binding.tvEmail.getText().toString());
        manage.binding.tvDeleteAccount.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(manage.getString(R.string.account_deletion_tip), dialogMessage());
        clickDialog(R.id.tv_ok);
        // Deletion first asks for confirmation, then waits until the success prompt replaces it.
        waitFor(() -> manage.getString(R.string.modification_successful).equals(dialogMessage()));
        clickDialog(R.id.tv_ok);
        assertTrue(manage.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(manage));
        assertFalse(LoginStateHolder.state.loggedIn);
        // After deletion the same sign-in with the old password returns error code 2003 rather
        // than 0.
        assertEquals(2003, ApiClient.getService().login("1", "86", "gus@mail.test", HeaderAndPasswordHelper.encodePassword("Secret1"), "", "t")
                .execute().body().getErrorCode());
    }
}
