package com.evvivo.audio.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.manager.ActivityCallbacks;
import com.bumptech.glide.HeaderAndPasswordHelper;
import com.evvivo.audio.R;
import com.evvivo.audio.data.response.LoginResponse;
import com.jieli.bluetooth.impl.FakeEarbuds;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import androidx.appcompat.widget.LoginState;
import app.manager.LoginStateHolder;
import app.network.ApiClient;
import app.upload.AppPreferences;
import server.ApiServer;

/** Shared steps of the account and profile job tests: the server stand-in, accounts, waiting, dialogs. */
final class AccountJobSupport {
    private AccountJobSupport() {
    }

    static ApiServer startServer() throws Exception {
        // A new process has no open screens; Robolectric keeps the statics of earlier tests.
        ActivityCallbacks.stack.activities.clear();
        ApiServer server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.getBaseUrl());
        return server;
    }

    static void stop(ApiServer server) {
        server.stop();
        LoginState state = LoginStateHolder.state;
        state.loggedIn = false;
        state.guest = false;
        state.token = "";
        state.user = null;
        RCSPController.getInstance().destroy();
        FakeEarbuds.resetAll();
    }

    /** Registers email with password through the API, as the register screen would. */
    static void register(ApiServer server, String email, String password) throws Exception {
        ApiClient.getService().sendVerifyCode("86", email, "1", "en").execute();
        ApiClient.getService().register("86", email, server.lastCode(email, "1"), HeaderAndPasswordHelper.encodePassword(password)).execute();
    }

    /** Signs in through the API and stores the session the way the login reply does. */
    static void signIn(String email, String password) throws Exception {
        LoginResponse.LoginData data = ApiClient.getService()
                .login("1", "86", email, HeaderAndPasswordHelper.encodePassword(password), password, "test").execute().body().getData();
        LoginState state = LoginStateHolder.state;
        state.token = data.getToken();
        AppPreferences.getInstance().putString("user_token", data.getToken());
        state.setUser(data.getUserInfo());
        state.loggedIn = true;
    }

    /** Idles the main looper until the condition holds (replies come from the server thread). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a button (tv_ok / tv_cancel) of the latest dialog, and lets the screen handle it. */
    static void clickDialog(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** In an open CountryCodeDialog: searches for query and picks the first country listed. */
    static void pickCountry(app.dialogs.CountryCodeDialog picker, String query) {
        waitFor(picker::isAdded);
        Dialog dialog = picker.getDialog();
        ((android.widget.SearchView) dialog.findViewById(R.id.sv_search)).setQuery(query, false);
        waitFor(() -> picker.adapter.getItemCount() == 1);
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.rv_code);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        waitFor(() -> !picker.isAdded());
    }

    /** The message of the latest MessageDialog shown, or null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView msg = dialog.findViewById(R.id.tv_msg);
        return msg == null ? null : msg.getText().toString();
    }
}
