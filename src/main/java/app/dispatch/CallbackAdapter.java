/*
 * One object per use stands in for many listener types at once, and every method that acts on a
 * role switches on kind, casting target to the type that role expects; a kind a method has no case
 * for throws IllegalStateException, while onCancel and onError act the same for every kind.
 * Replies and results mostly end on a screen through its showResultDialog or a MessageDialog. Two
 * pieces of state reach beyond a single screen: the signed calls of kind 8 read appId and appKey
 * from the "ysapp" preferences and write appCheckTime back there, and the deletion results clear
 * the shared LoginStateHolder session. Kind 17's replies are not handled here but passed to a
 * fresh DispatchingCallback built on the same target.
 */
package app.dispatch;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvivo.audio.R;
import com.evvivo.audio.data.UiInfo;
import com.evvivo.audio.data.response.CommonResponse;
import com.evvivo.audio.data.response.ResponseCode;
import com.evvivo.audio.ui.AccountManageActivity;
import com.evvivo.audio.ui.DeviceSelectActivity;
import com.evvivo.audio.ui.EditEmailActivity;
import com.evvivo.audio.ui.EqSettingsActivity;
import com.evvivo.audio.ui.FeedbackActivity;
import com.evvivo.audio.ui.RetrievePasswordActivity;
import com.evvivo.audio.ui.UserInfoActivity;
import com.evvivo.audio.ui.WhiteNoiseActivity;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import java.util.ArrayList;

import androidx.appcompat.widget.LoginState;
import app.callback.ListCallback;
import app.callback2.ActivityHolder;
import app.devices.DeviceListFragment;
import app.dialogs.CountryCodeDialog;
import app.dialogs.DialogActionListener;
import app.dialogs.MessageDialog;
import app.dialogs.OnSelectionListener;
import app.dialogs.TextInputListener;
import app.dialogs.WhiteNoiseDialog;
import app.libversion.DispatchingCallback;
import app.listeners.UserInfoCallback;
import app.listeners.UserInfoDialogCallback;
import app.manager.LoginStateHolder;
import app.model.DeviceSettingsManager;
import app.network.ApiClient;
import app.upload.AppPreferences;
import app.viewmodel.KeySettingViewModel;
import app.viewmodel.ResultCallback;
import databinding.ActivityEqSettingBinding;
import databinding.EqBandsBinding;
import screen.FeedbackBinding;
import databinding.RetrievePasswordBinding;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback shared by the screens; {@code kind} picks the role and {@code target} holds the object
 * it acts on. Kind 22 (SplashActivity, held by PolicyDialog) only carries its target.
 */
public final class CallbackAdapter implements Callback<CommonResponse>, ResultCallback, DialogActionListener,
        OnRcspActionCallback, TextInputListener, OnSelectionListener, ListCallback, Observer,
        SearchView.OnQueryTextListener {
    /** The adapter that sends the signed calls of App (kind 8), made once. */
    public static CallbackAdapter secondaryInstance;
    /**
     * Created by getInstance with kind 0, which matches no case in any switch below.
     */
    private static CallbackAdapter instance;

    public final int kind;
    public final Object target;
    /** The analytics event handler that the splash screen's events go to; none is bundled. */
    public Object handler;

    /**
     * The target is kept as Object and cast only inside the branch of the matching kind, so a
     * wrong pairing of kind and target fails there with a ClassCastException.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For roles whose branches never read target, such as kind 8, which works only from the call
     * and the response.
     */
    public CallbackAdapter(int kind) {
        this(null, kind);
    }

    /** The process-wide adapter whose handler takes the splash screen's analytics events. */
    public static synchronized CallbackAdapter getInstance(Context context) {
        // The method is synchronized so two threads cannot each create an instance, and the
        // application context is kept so a passed-in Activity is not held for the life of the
        // process.
        if (instance == null) {
            instance = new CallbackAdapter(context.getApplicationContext(), 0);
        }
        return instance;
    }

    /**
     * Kind 8: sends the signed call to path with the appId and appKey that App stored in the
     * "ysapp" preferences. The reply comes back to onResponse; params and listener are the request
     * objects App builds, which the signed call does not need.
     */
    public void sendSignedRequest(String path, Object params, Object listener) {
        // A missing appId or appKey is sent as an empty string; the call is enqueued with this
        // adapter, so the reply arrives on this same object's onResponse under its kind.
        SharedPreferences prefs = ysapp();
        ApiClient.signedRequest(path, prefs.getString("appId", ""), prefs.getString("appKey", "")).enqueue(this);
    }

    private static SharedPreferences ysapp() {
        // The same private preference file serves as the source of the credentials and the store
        // of appCheckTime.
        return com.blankj.utilcode.util.b_2.a().getSharedPreferences("ysapp", Context.MODE_PRIVATE);
    }

    // Retrofit replies: 8, the signed calls; 17, EditEmail's code request; 21, the reset-password
    // screen's code request.
    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        switch (kind) {
            case 8: {
                CommonResponse body = response.body();
                // The reply's own request path tells which signed call answered, since the kind 8
                // adapter serves them all.
                String path = call.request().url().encodedPath();
                Logger.info("App", path + " = " + body);
                // A passed app check is not repeated for seven days (App reads appCheckTime).
                if (response.isSuccessful() && body != null && body.getErrorCode() == 0 && path.endsWith("home/index/a")) {
                    ysapp().edit().putLong("appCheckTime", System.currentTimeMillis()).apply();
                }
                return;
            }
            case 17:
                // A new DispatchingCallback is built for every reply, so it holds no state between
                // replies beyond the shared target.
                new DispatchingCallback(target, 17).onResponse(call, response);
                return;
            case 21: {
                RetrievePasswordActivity activity = (RetrievePasswordActivity) target;
                CommonResponse body = response.body();
                // On an HTTP error the body is neither logged nor inspected; the generic failure
                // text is shown.
                if (!response.isSuccessful()) {
                    activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                    return;
                }
                Logger.info(activity.tag, "sendVerifyCode = " + body);
                if (body != null && body.getErrorCode() == 0) {
                    // On success the get-code button is disabled and restyled before the
                    // activity's textWatcher is started and the success dialog is shown.
                    TextView getCode = ((RetrievePasswordBinding) activity.binding).tvGetVcode;
                    getCode.setEnabled(false);
                    getCode.setBackgroundResource(R.drawable.shape_555555_radius_30);
                    getCode.setTextColor(activity.getResources().getColor(R.color.line_color));
                    activity.textWatcher.start();
                    activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                    return;
                }
                // A null body gets the generic failure text; otherwise the server's non-zero error
                // code is turned into its message by ResponseCode.getCodeString.
                activity.showResultDialog(false, body == null
                        ? activity.getString(R.string.get_vcode_failed)
                        : ResponseCode.getCodeString(activity, body.getErrorCode()), null);
                return;
            }
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " sends no request");
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        switch (kind) {
            case 8:
                // Signed-call failures are only logged; appCheckTime is left as it was, so the
                // next check is not postponed.
                Logger.error("App", call.request().url().encodedPath() + " failed: " + t.getMessage());
                return;
            case 17:
                new DispatchingCallback(target, 17).onFailure(call, t);
                return;
            case 21: {
                RetrievePasswordActivity activity = (RetrievePasswordActivity) target;
                Logger.error(activity.tag, "error = " + t.getMessage());
                activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                return;
            }
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " sends no request");
        }
    }

    /**
     * Request results: 16, deleting the account from the account screen; 24, deleting it from the
     * user-info screen; 23, the new avatar URL or nickname was accepted; 18, the email was bound
     * (the dialog's button then closes the email screen). After a deletion the session is
     * cleared and the dialog's button leads to the login screen.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 16: {
                // The session is cleared first, so it is cleared even when the early return below
                // skips the dialog.
                clearSession();
                AccountManageActivity activity = (AccountManageActivity) ((DispatchingCallback) target).target;
                MessageDialog dialog = activity.deleteDialog;
                // The dialog is created once and stored on the activity, which is also where
                // onFailure looks for it.
                if (dialog == null) {
                    dialog = new MessageDialog();
                    activity.deleteDialog = dialog;
                }
                // An already showing dialog is not shown a second time or restyled; only the
                // session clearing above has taken effect.
                if (dialog.isAdded()) {
                    return;
                }
                dialog.iconRes = R.drawable.ic_ok;
                dialog.cancelVisible = false;
                dialog.message = activity.getString(R.string.modification_successful);
                // The button handler gets this adapter, through whose target it reaches the
                // account screen.
                dialog.callback = new ActivityHolder(this, 12);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 18: {
                EditEmailActivity activity = (EditEmailActivity) target;
                // The ActivityHolder of kind 14 becomes the action of the dialog's button.
                activity.showResultDialog(true, activity.getString(R.string.modification_successful), new ActivityHolder(this, 14));
                return;
            }
            case 23: {
                UserInfoActivity activity = ((UserInfoCallback) target).activity;
                activity.showResultDialog(true, activity.getString(R.string.modification_successful), null);
                // The screen reloads the user only after the success dialog has been asked to
                // show.
                activity.refreshUserInfo();
                return;
            }
            case 24: {
                clearSession();
                UserInfoActivity activity = ((UserInfoDialogCallback) target).activity;
                // Here the session is cleared before the dialog, and the holder of kind 20 is its
                // button action.
                activity.showResultDialog(true, activity.getString(R.string.modification_successful), new ActivityHolder(this, 20));
                return;
            }
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " has no result");
        }
    }

    @Override
    public void onFailure() {
        switch (kind) {
            case 16: {
                AccountManageActivity activity = (AccountManageActivity) ((DispatchingCallback) target).target;
                MessageDialog dialog = activity.deleteDialog;
                // A failure only reuses a dialog that an earlier success created; with none
                // created yet, or one already showing, nothing is displayed.
                if (dialog == null || dialog.isAdded()) {
                    return;
                }
                dialog.iconRes = R.drawable.ic_error;
                dialog.cancelVisible = false;
                dialog.message = activity.getString(R.string.requset_failed);
                // The callback is reset so a button action left from an earlier success does not
                // run after a failure.
                dialog.callback = null;
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 18: {
                EditEmailActivity activity = (EditEmailActivity) target;
                activity.showResultDialog(false, activity.getString(R.string.modification_failed), null);
                return;
            }
            case 23: {
                UserInfoActivity activity = ((UserInfoCallback) target).activity;
                activity.showResultDialog(false, activity.getString(R.string.modification_failed), null);
                return;
            }
            case 24: {
                UserInfoActivity activity = ((UserInfoDialogCallback) target).activity;
                activity.showResultDialog(false, activity.getString(R.string.requset_failed), null);
                return;
            }
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " has no result");
        }
    }

    /** The same clearing as signing out: logged out, no token. */
    private static void clearSession() {
        // Only the logged-in flag, the token and the stored "user_token" preference change; the
        // current user and the guest flag are left as they were.
        LoginState state = LoginStateHolder.state;
        state.loggedIn = false;
        state.token = "";
        AppPreferences.getInstance().putString("user_token", "");
    }

    /**
     * Dialog buttons: 17, Bluetooth is off on the device-type screen, so its settings open; 29,
     * location is off on the device list, so the location settings open.
     */
    @Override
    public void onConfirm() {
        switch (kind) {
            case 17:
                ((DeviceSelectActivity) target).startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
            case 29:
                ((DeviceListFragment) target).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " confirms nothing");
        }
    }

    /** Cancelling a dialog (17, 29) or the picker of kind 23 does nothing. */
    @Override
    public void onCancel() {
    }

    /**
     * Kind 14: the earbuds' settings were read again after a key change; their key functions
     * become the UiInfo that the key screen shows.
     */
    @Override
    public void onSuccess(BluetoothDevice device, Object value) {
        switch (kind) {
            case 14: {
                DeviceSettingsManager manager = (DeviceSettingsManager) target;
                // The view model is reached in two steps: the manager's callback is a
                // view-model-side CallbackAdapter, whose target is the KeySettingViewModel.
                KeySettingViewModel viewModel = (KeySettingViewModel) ((app.viewmodel.CallbackAdapter) manager.callback).target;
                ADVInfoResponse info = (ADVInfoResponse) value;
                Logger.info("KeySettingModelImpl", "getDeviceSettingsInfo onSuccess " + info);
                // Without a response or without the LiveData nothing is posted; postValue lets
                // this run off the main thread.
                if (info != null && viewModel.keySettingsData != null) {
                    viewModel.keySettingsData.postValue(new UiInfo(info.getKeySettingsList()));
                }
                return;
            }
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " reads no device");
        }
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        // Errors are only logged, for every kind, and the key screen keeps what it showed before.
        Logger.info("KeySettingModelImpl", "getDeviceSettingsInfo onError " + error);
    }

    /** Kind 19: the new name of the custom EQ slot being edited; the slot keeps the bars' gains. */
    @Override
    public void onConfirm(String name) {
        switch (kind) {
            case 19: {
                EqSettingsActivity activity = (EqSettingsActivity) target;
                EqBandsBinding bands = ((ActivityEqSettingBinding) activity.binding).icEqAdjust;
                // The array follows the bars in order, sbEq1 first, each progress turned into a
                // gain by progressToGain, so position 0 of the saved gains is always the first
                // band.
                float[] gains = {
                        EqSettingsActivity.progressToGain(bands.sbEq1.getProgress()),
                        EqSettingsActivity.progressToGain(bands.sbEq2.getProgress()),
                        EqSettingsActivity.progressToGain(bands.sbEq3.getProgress()),
                        EqSettingsActivity.progressToGain(bands.sbEq4.getProgress()),
                        EqSettingsActivity.progressToGain(bands.sbEq5.getProgress()),
                        EqSettingsActivity.progressToGain(bands.sbEq6.getProgress()),
                        EqSettingsActivity.progressToGain(bands.sbEq7.getProgress()),
                        EqSettingsActivity.progressToGain(bands.sbEq8.getProgress()),
                        EqSettingsActivity.progressToGain(bands.sbEq9.getProgress()),
                        EqSettingsActivity.progressToGain(bands.sbEq10.getProgress())};
                activity.saveCustomEq(gains, name);
                ActivityEqSettingBinding binding = (ActivityEqSettingBinding) activity.binding;
                // Slots 11, 12 and 13 rename the first, second and third custom labels; any other
                // slot value is still saved but changes no label.
                switch (activity.customSlot) {
                    case 11:
                        binding.tvEqCustom1.setText(name);
                        break;
                    case 12:
                        binding.tvEqCustom2.setText(name);
                        break;
                    case 13:
                        binding.tvEqCustom3.setText(name);
                        break;
                    default:
                        break;
                }
                return;
            }
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " takes no text");
        }
    }

    /** Kind 20: the feedback type picked on the feedback screen. */
    @Override
    public void onSelected(int pos, String data) {
        switch (kind) {
            case 20: {
                FeedbackActivity activity = (FeedbackActivity) target;
                ((FeedbackBinding) activity.binding).tvFeedbackType.setText(data);
                activity.selectedTypeIndex = pos;
                return;
            }
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " selects nothing");
        }
    }

    /** Kind 23: the avatar picked in the picture selector is uploaded. */
    @Override
    public void onItemsLoaded(ArrayList items) {
        switch (kind) {
            case 23:
                // The upload is handed to a new UserInfoCallback of kind 0 for the same activity.
                new UserInfoCallback((UserInfoActivity) target, 0).onItemsLoaded(items);
                return;
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " picks nothing");
        }
    }

    /** Kind 25: the current white noise is shown on the screen. */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 25: {
                // The current white noise: its name and picture on the screen.
                com.evvivo.audio.data.response.MusicData music = (com.evvivo.audio.data.response.MusicData) value;
                databinding.WhiteNoiseBinding views = (databinding.WhiteNoiseBinding) ((WhiteNoiseActivity) target).binding;
                // A null value leaves the name and picture already on screen; Glide loads the
                // image into the same view it is bound to.
                if (music != null) {
                    views.tvWnoiseName.setText(music.getName());
                    com.bumptech.glide.Glide.with(views.ivWhiteNoiseBg).load(music.getImage()).into(views.ivWhiteNoiseBg);
                }
                return;
            }
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " observes nothing");
        }
    }

    /** Kind 27: the country list follows the search text. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting is treated as one more change of text, so the list is filtered the same way.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        switch (kind) {
            case 27:
                // A null query is filtered as an empty string; returning true marks the change as
                // handled.
                CountryCodeDialog.filter((CountryCodeDialog) target, newText == null ? "" : newText);
                return true;
            default:
                throw new IllegalStateException("CallbackAdapter: kind " + kind + " searches nothing");
        }
    }
}
