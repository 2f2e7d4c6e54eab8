package android.support.v4.media.session;

import android.view.View;

import androidx.appcompat.widget.LoginState;
import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.data.response.CommonResponse;
import com.evvivo.audio.data.response.UserInfo;

import app.manager.LoginStateHolder;
import app.viewmodel.ResultCallback;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves two roles, chosen by {@code kind}:
 * <ul>
 * <li>3: the view binding of an EQ preset row (item_eq_preset): b is its root, c its name.</li>
 * <li>11: the reply to binding an email, where b is the ResultCallback to tell and c the email.
 * With error code 0 the current user gets the email (and is stored), then onSuccess(true);
 * otherwise onFailure().</li>
 * </ul>
 */
public final class r_2 implements ViewBinding, Callback<CommonResponse> {
    public final int kind;
    public final Object b;
    public final Object c;

    public r_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 3:
                return (View) b;
            default:
                throw new IllegalStateException("r_2: kind " + kind + " has no views");
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        switch (kind) {
            case 11: {
                ResultCallback callback = (ResultCallback) b;
                CommonResponse body = response.body();
                Logger.debug("UserViewModel", "bindEmail " + body);
                if (response.isSuccessful() && body != null && body.getErrorCode() == 0) {
                    LoginState state = LoginStateHolder.state;
                    UserInfo user = state.getUser();
                    user.setEmail((String) c);
                    state.setUser(user);
                    callback.onSuccess(Boolean.TRUE);
                } else {
                    callback.onFailure();
                }
                return;
            }
            default:
                throw new IllegalStateException("r_2: kind " + kind + " takes no reply");
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        switch (kind) {
            case 11:
                ((ResultCallback) b).onFailure();
                return;
            default:
                throw new IllegalStateException("r_2: kind " + kind + " takes no reply");
        }
    }
}
