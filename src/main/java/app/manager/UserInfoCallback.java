/*
 * Handles the network reply for the user profile and updates the shared login state. A failed call
 * marks the state logged out. A successful reply with error code 0 marks it logged in and decides
 * which user record to keep.
 */
package app.manager;

import androidx.appcompat.widget.LoginState;

import com.evvivo.audio.data.response.UserInfo;
import com.evvivo.audio.data.response.UserInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;

public final class UserInfoCallback implements Callback<UserInfoResponse> {

    @Override
    public final void onFailure(Call<UserInfoResponse> call, Throwable throwable) {
        Logger.error("LoginManager", "getUserInfoFromNet error");
        LoginStateHolder.state.loggedIn = false;
    }

    @Override
    public final void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
        LoginState loginState = LoginStateHolder.state;

        Logger.info("LoginManager", "getUserInfoFromNet response = " + response);
        // HTTP errors and non-zero error codes return without touching loggedIn, so the previous
        // state stays as it was.
        if (response.raw().isSuccessful()) {
            UserInfoResponse data = response.body();
            if (data == null) {
                Logger.error("LoginManager", "getUserInfoFromNet error");
                return;
            }

            Logger.info("LoginManager", "getUserInfoFromNet info  " + data);
            if (data.getErrorCode() == 0) {
                loginState.loggedIn = true;

                UserInfo remoteUserInfo = data.getData().getUserInfo();
                // The remote profile is used only when both nickname and email are non-empty;
                // otherwise the stored local user is tried.
                if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(remoteUserInfo.getNickName()) && !com.bumptech.glide.StringAndIntentHelper.isEmpty(remoteUserInfo.getEmail())) {
                    loginState.setUser(remoteUserInfo);
                    return;
                }

                UserInfo localUserInfo = LoginState.loadStoredUser();
                // A stored user with no email turns the state into guest, while loggedIn stays
                // true.
                if (com.bumptech.glide.StringAndIntentHelper.isEmpty(localUserInfo.getEmail())) {
                    loginState.guest = true;
                    return;
                }
                loginState.setUser(localUserInfo);
            }
        }

    }

}
