/*
 * Drives the login screen through its sign-in routes (email and password, one-time code, guest,
 * Google, and country code choice) against a local ApiServer that AccountJobSupport starts. setUp
 * starts the server and builds a fresh LoginActivity, keeping its binding in b; tearDown clears
 * the Google account and stops the server. Each flow taps views, then waits either on
 * dialogMessage(), the text of the latest tip, or on the activity finishing, and checks that Home
 * was started and what LoginStateHolder's shared state now holds. areaCodesSentBy swaps the view
 * model's ApiService for a recording proxy so the area code a request carries can be checked.
 */
package com.evvivo.audio.ui;

import static com.evvivo.audio.ui.AccountJobSupport.dialogMessage;
import static com.evvivo.audio.ui.AccountJobSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;

import com.evvivo.audio.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.manager.LoginStateHolder;
import app.network.ApiService;
import app.viewmodel.ImageUploadViewModel;
import app.upload.AppPreferences;
import databinding.LoginBinding;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private ApiServer server;
    private LoginActivity login;
    private LoginBinding b;

    @Before
    public void setUp() throws Exception {
        server = AccountJobSupport.startServer();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        login = c.get();
        b = login.binding;
    }

    @After
    public void tearDown() {
        GoogleSignIn.setLastSignedInAccount(null);
        AccountJobSupport.stop(server);
    }

    /**
     * Pops the next started intent, so each test calls this once, after the screen finishes.
     */
    private boolean homeOpened() {
        Intent next = shadowOf(login).getNextStartedActivity();
        return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    private void dismissTip() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Waits until the tip fragment is no longer added before the test taps again.
        waitFor(() -> !login.tipDialog.isAdded());
    }

    @Test
    public void signInWithEmailAndPassword() throws Exception {
        b.tvUserId.setText("ann@mail.test");
        // Login stays disabled until both fields have text: the email alone leaves it off, the
        // password turns it on.
        assertFalse(b.tvLogin.isEnabled());
        b.tvPassword.setText("Secret1x");
        assertTrue(b.tvLogin.isEnabled());
        b.tvLogin.performClick();
        // Without the agreement box ticked the tap only shows a toast.
        assertEquals(login.getString(R.string.agree_policy_tip), ShadowToast.getTextOfLatestToast());
        b.cbUserAgree.setChecked(true);

        // With the server down, the network error; then the server is back on its port.
        server.stop();
        b.tvLogin.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(login.getString(R.string.network_error), dialogMessage());
        dismissTip();
        // Restarted on the same port so the app's base URL still reaches it.
        server = ApiServer.start(server.getPort());
        // Registered with Secret1, so the Secret1x still typed gets password_error.
        AccountJobSupport.register(server, "ann@mail.test", "Secret1");

        b.tvLogin.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(login.getString(R.string.password_error), dialogMessage());
        dismissTip();

        b.tvPassword.setText("Secret1");
        b.tvLogin.performClick();
        waitFor(() -> login.isFinishing());
        assertTrue(homeOpened());
        assertTrue(LoginStateHolder.state.loggedIn);
        assertEquals("ann@mail.test", LoginStateHolder.state.getUser().getEmail());
        // The token is kept in preferences under user_token as well as in the shared state.
        assertEquals(LoginStateHolder.state.token, AppPreferences.getInstance().preferences.getString("user_token", ""));
    }

    @Test
    public void startsHiddenInPasswordModeAndSignsInWithArea86() throws Exception {
        // The screen opens in password mode: masked input, the get-code button hidden, the toggle
        // offering code login, and +86 as the area.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, b.tvPassword.getInputType());
        assertEquals(View.GONE, b.tvGetVcode.getVisibility());
        assertEquals(login.getString(R.string.code_login), b.tvCode.getText().toString());
        assertEquals("+86", b.tvAreaCode.getText().toString());
        // Index 1 is the area-code argument of login, as in login("1", "86", ...) in
        // ProfileJobTest; the shown +86 is sent as 86.
        List<String> areaCodes = areaCodesSentBy("login", 1);
        AccountJobSupport.register(server, "dan@mail.test", "Secret1");
        b.tvUserId.setText("dan@mail.test");
        b.tvPassword.setText("Secret1");
        b.cbUserAgree.setChecked(true);
        b.tvLogin.performClick();
        waitFor(() -> login.isFinishing());
        assertTrue(homeOpened());
        assertEquals(List.of("86"), areaCodes);
    }

    @Test
    public void signInWithEmailAndOneTimeCode() throws Exception {
        AccountJobSupport.register(server, "bob@mail.test", "Secret1");
        // The toggle switches to code mode and shows the get-code button.
        b.tvCode.performClick();
        assertEquals(View.VISIBLE, b.tvGetVcode.getVisibility());
        b.tvGetVcode.performClick();
        waitFor(() -> dialogMessage() != null);
        // Asking for a code with no email gives the empty-id tip.
        assertEquals(login.getString(R.string.user_id_empty_tips), dialogMessage());
        dismissTip();

        b.tvUserId.setText("bob@mail.test");
        b.tvGetVcode.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(login.getString(R.string.get_vcode_success), dialogMessage());
        // After a code is sent, the get-code button is disabled.
        assertFalse(b.tvGetVcode.isEnabled());
        dismissTip();

        // In code mode the password field takes the code the server last issued for this email.
        b.tvPassword.setText(server.lastCode("bob@mail.test", "4"));
        b.cbUserAgree.setChecked(true);
        b.tvLogin.performClick();
        waitFor(() -> login.isFinishing());
        assertTrue(homeOpened());
        assertEquals("bob@mail.test", LoginStateHolder.state.getUser().getEmail());
    }

    @Test
    public void continueAsGuest() throws Exception {
        // Without the agreement the guest tap leaves the screen open.
        b.tvGuest.performClick();
        assertFalse(login.isFinishing());
        b.cbUserAgree.setChecked(true);
        b.tvGuest.performClick();
        waitFor(() -> login.isFinishing());
        assertTrue(homeOpened());
        assertTrue(LoginStateHolder.state.loggedIn);
        assertTrue(LoginStateHolder.state.guest);
    }

    @Test
    public void googleSignInWithoutAndWithAnAccount() throws Exception {
        b.cbUserAgree.setChecked(true);
        // With no signed-in Google account the tap shows a tip, closed with cancel.
        b.ivGoogle.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(login.getString(R.string.google_not_login_tip), dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> !login.tipDialog.isAdded());

        GoogleSignIn.setLastSignedInAccount(new GoogleSignInAccount("g1", "cat@gmail.test", "Cat", "google-token-cat"));
        b.ivGoogle.performClick();
        waitFor(() -> shadowOf(login).getLastIntentSenderRequest() != null);
        // The one-tap screen opens and answers with the account's credential.
        ShadowActivity.IntentSenderRequest request = shadowOf(login).getLastIntentSenderRequest();
        // send() records the one-tap intent as started; feeding it back with the request code and
        // RESULT_OK completes the sign-in.
        request.send();
        Intent oneTap = shadowOf(login).getNextStartedActivity();
        shadowOf(login).callOnActivityResult(request.requestCode, Activity.RESULT_OK, oneTap);
        waitFor(() -> login.isFinishing());
        assertTrue(homeOpened());
        assertEquals("Cat", LoginStateHolder.state.getUser().getNickName());
    }

    /** The area code (argument index) of each such request, seen on its way to the server. */
    private List<String> areaCodesSentBy(String request, int index) throws Exception {
        List<String> areaCodes = new ArrayList<>();
        // The real service is kept so the proxy can pass every call through to it.
        ApiService api = login.viewModel.api;
        Field field = ImageUploadViewModel.class.getField("api");
        field.setAccessible(true);
        // The proxy records args[index] of each call to the named method, then invokes the real
        // service with the same arguments.
        field.set(login.viewModel, Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
                    if (method.getName().equals(request)) {
                        areaCodes.add((String) args[index]);
                    }
                    return method.invoke(api, args);
                }));
        // The list is filled as calls happen, so the caller checks it after its request.
        return areaCodes;
    }

    @Test
    public void pickCountryCodeWithSearchAndGetACodeForIt() throws Exception {
        b.tvAreaCode.performClick();
        // Searches the country list for united kingdom and picks it; the shown code becomes +44
        // and the code request sends 44 as argument 0.
        AccountJobSupport.pickCountry(login.unusedClient, "united kingdom");
        assertEquals("+44", b.tvAreaCode.getText().toString());
        List<String> areaCodes = areaCodesSentBy("sendVerifyCode", 0);
        AccountJobSupport.register(server, "ivy@mail.test", "Secret1");
        b.tvCode.performClick();
        b.tvUserId.setText("ivy@mail.test");
        b.tvGetVcode.performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals(login.getString(R.string.get_vcode_success), dialogMessage());
        assertEquals(List.of("44"), areaCodes);
    }
}
