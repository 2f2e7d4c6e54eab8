/*
 * Covers the launch screen's choices: the first-run policy dialog, agreeing or refusing it,
 * restoring a stored sign-in, and leaving during the splash delay. Each test builds the launch
 * screen and advances Robolectric's main looper by hand, with plain idling for posted work and
 * timed idling for the delayed move to the next screen. Results are read from the latest shown
 * dialog, the intent the screen started, its finishing state and the login holder. Only the
 * stored-login test starts an API server. The app's singletons and preferences are reset after
 * every test.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.manager.LoginStateHolder;
import app.network.ApiClient;
import app.network.ApiService;
import app.upload.AppPreferences;
import com.evvivo.audio.R;
import com.evvivo.audio.data.response.LoginResponse;
import server.ApiServer;
import com.jieli.bluetooth.impl.FakeEarbuds;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private ApiServer server;

    @After
    public void tearDown() {
        // Only the stored-login test starts a server, so the field stays null in the others.
        if (server != null) {
            server.stop();
        }
        // The app's statics outlive one test: start each one as a fresh install.
        LoginStateHolder.state.loggedIn = false;
        LoginStateHolder.state.user = null;
        AppPreferences.getInstance().preferences.edit().clear().commit();
        RCSPController.getInstance().destroy();
        FakeEarbuds.resetAll();
    }

    @Test
    public void firstLaunchShowsPolicyAndAgreeingReachesLogin() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Runs the work posted during setup so the policy dialog is shown before the test looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The privacy policy link in the tip opens the policy page.
        TextView tip = dialog.findViewById(R.id.tv_policy_tip);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The tip carries two links; the first is checked as the privacy policy link.
        assertEquals(2, links.length);
        links[0].onClick(tip);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(splash.getString(R.string.privacy_policy), web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").contains("privacy"));

        dialog.findViewById(R.id.bt_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Agreeing does not navigate straight away; the next screen comes only after the delay
        // below.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moves the looper clock forward 2.6 seconds, enough for the delayed navigation to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingFinishesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        // Even 3 seconds later nothing is started once the user has refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedLoginReachesHome() throws Exception {
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.getBaseUrl());
        ApiService api = ApiClient.getService();
        String email = "ann@example.com";
        api.sendVerifyCode("86", email, "1", "en").execute();
        // The code is read back from the server under type "1", the type used in the send above.
        api.register("86", email, server.lastCode(email, "1"), "secret1").execute();
        LoginResponse.LoginData login = api.login("1", "86", email, "secret1", "secret1", "dev").execute().body().getData();
        // What a past sign-in left on the phone: the token and the user.
        AppPreferences.getInstance().putString("user_token", login.getToken());
        // Sets the user through the holder, then clears the in-memory field, leaving only what the
        // splash finds when it starts.
        LoginStateHolder.state.setUser(login.getUserInfo());
        LoginStateHolder.state.user = null;
        // Stores the policy as already accepted so no dialog blocks the flow.
        AppPreferences.getInstance().preferences.edit().putBoolean("is_agree_policy", true).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stored-login restore runs off the main thread, so the test idles and sleeps in turns, up
        // to 1500 times 20 ms, about 30 seconds, until the holder reports signed in.
        for (int i = 0; i < 1500 && !LoginStateHolder.state.loggedIn; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(LoginStateHolder.state.loggedIn);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashCancelsTheNextScreen() {
        AppPreferences.getInstance().preferences.edit().putBoolean("is_agree_policy", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second in, with the policy accepted, no dialog has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(ShadowDialog.getLatestDialog());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Three seconds after pressing back, no next screen has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
