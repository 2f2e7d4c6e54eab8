/*
 * Drives the sign-up and forgotten-password screens end to end against a local API server started
 * fresh for each test and stopped after it. Each test opens its screen by clicking the matching
 * control on a real login screen, then types into the screen's binding and reads the prompts it
 * shows through the shared dialog helpers. Server calls go through the screen's own view model,
 * its API and reply handlers. The verification code comes back from the server's record, not from
 * any message. The tests end by checking that the screen closes, where it leads and, for the
 * reset, that the new password signs in.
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
import android.content.Intent;

import com.bumptech.glide.HeaderAndPasswordHelper;
import com.evvivo.audio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.audio.dispatch.DispatchWrapper;
import app.dispatch.CallbackAdapter;
import app.libversion.DispatchingCallback;
import app.network.ApiClient;
import databinding.RegisterBinding;
import databinding.RetrievePasswordBinding;
import finder.DeviceFindHolder;
import server.ApiServer;

/**
 * Register and reset password. Their account and password patterns are empty in the first commit,
 * so the screens refuse any typed account; the server calls are driven through the screen's own
 * view model and reply handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountJobSupport.startServer();
    }

    @After
    public void tearDown() {
        AccountJobSupport.stop(server);
    }

    /** The screen that the login screen's control opens, built from the intent it started. */
    private static <T extends Activity> T openFromLogin(int control, Class<T> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(control).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void registerWithCodeAndPassword() {
        RegisterActivity reg = openFromLogin(R.id.tv_register, RegisterActivity.class);
        RegisterBinding b = reg.binding;
        b.tvGetVcode.performClick();
        // With the account field still empty, asking for a code shows the empty-account prompt,
        // not the format prompt.
        waitFor(() -> dialogMessage() != null);
        assertEquals(reg.getString(R.string.user_id_empty_tips), dialogMessage());
        clickDialog(R.id.tv_ok);
        b.tvUserId.setText("dan@mail.test");
        b.tvGetVcode.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(reg.getString(R.string.mobile_number_or_email_format_error), dialogMessage());
        clickDialog(R.id.tv_ok);

        // Picking a country through the code dialog should update the area-code label, here to
        // "+1".
        b.tvAreaCode.performClick();
        AccountJobSupport.pickCountry(reg.countryCodeDialog, "united states");
        assertEquals("+1", b.tvAreaCode.getText().toString());

        // Calls the view model directly with area code "86" and type "1", so the request skips the
        // screen's own account check that refused the input above.
        reg.viewModel.sendVerifyCode("86", "dan@mail.test", "1", "en", new DispatchingCallback(reg, 21));
        waitFor(() -> dialogMessage() != null);
        assertEquals(reg.getString(R.string.get_vcode_success), dialogMessage());
        // After a successful send the get-code control is disabled while the success prompt is
        // still up.
        assertFalse(b.tvGetVcode.isEnabled());
        clickDialog(R.id.tv_ok);

        // Reads back the code the server issued for this account and type "1", the same type used
        // in the send above.
        String code = server.lastCode("dan@mail.test", "1");
        reg.viewModel.api.register("86", "dan@mail.test", code, HeaderAndPasswordHelper.encodePassword("Secret1"))
                .enqueue(new wrappers.CallbackWrapper(new DeviceFindHolder(reg, 16), 3));
        waitFor(() -> dialogMessage() != null);
        assertEquals(reg.getString(R.string.register_success), dialogMessage());
        clickDialog(R.id.tv_ok);
        // Confirming the success prompt both closes the sign-up screen and starts the login
        // screen.
        assertTrue(reg.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        AccountJobSupport.register(server, "eve@mail.test", "Secret1");
        RetrievePasswordActivity rp = openFromLogin(R.id.tv_forget_password, RetrievePasswordActivity.class);
        RetrievePasswordBinding b = rp.binding;
        b.tvUserId.setText("eve@mail.test");
        b.tvGetVcode.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(rp.getString(R.string.mobile_number_or_email_format_error), dialogMessage());
        clickDialog(R.id.tv_ok);

        b.tvAreaCode.performClick();
        AccountJobSupport.pickCountry(rp.countryCodeDialog, "united states");
        assertEquals("+1", b.tvAreaCode.getText().toString());

        // Type "2" here marks a reset request, so the code is read back under "2" below.
        rp.viewModel.sendVerifyCode("86", "eve@mail.test", "2", "en", new CallbackAdapter(rp, 21));
        waitFor(() -> dialogMessage() != null);
        assertEquals(rp.getString(R.string.get_vcode_success), dialogMessage());
        clickDialog(R.id.tv_ok);

        String code = server.lastCode("eve@mail.test", "2");
        // Sends a code guaranteed to differ from the real one: if the server issued "000000" the
        // test sends "111111", otherwise "000000", so the reply must be the wrong-code prompt.
        rp.viewModel.api.resetPassword("1", "eve@mail.test", "000000".equals(code) ? "111111" : "000000",
                HeaderAndPasswordHelper.encodePassword("Newpass1"), HeaderAndPasswordHelper.encodePassword("Newpass1")).enqueue(new DispatchWrapper(rp, 20));
        waitFor(() -> dialogMessage() != null);
        assertEquals(rp.getString(R.string.vcode_error), dialogMessage());
        clickDialog(R.id.tv_ok);

        // Retries with the real code; the same new password is passed twice, as the two fields of
        // the reset request.
        rp.viewModel.api.resetPassword("1", "eve@mail.test", code, HeaderAndPasswordHelper.encodePassword("Newpass1"), HeaderAndPasswordHelper.encodePassword("Newpass1"))
                .enqueue(new DispatchWrapper(rp, 20));
        waitFor(() -> dialogMessage() != null);
        assertEquals(rp.getString(R.string.retrieve_password_success), dialogMessage());
        clickDialog(R.id.tv_ok);
        assertTrue(rp.isFinishing());
        // An error code of 0 from a direct sign-in with the new password proves the reset reached
        // the server.
        assertEquals(0, ApiClient.getService().login("1", "1", "eve@mail.test", HeaderAndPasswordHelper.encodePassword("Newpass1"), "", "t")
                .execute().body().getErrorCode());
    }
}
