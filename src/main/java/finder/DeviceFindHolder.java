package finder;

import android.bluetooth.BluetoothDevice;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evvivo.audio.R;
import com.evvivo.audio.data.response.CommonResponse;
import com.evvivo.audio.data.response.ResponseCode;
import com.evvivo.audio.ui.DeviceSettingsActivity;
import com.evvivo.audio.ui.FirmwareUpgradeActivity;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.RegisterActivity;
import com.evvivo.audio.ui.RetrievePasswordActivity;
import com.evvivo.audio.ui.UserInfoActivity;
import com.evvivo.audio.ui.WhiteNoiseActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import app.audio.dispatch.DispatchWrapper;
import app.callback2.ActivityHolder;
import app.dialogs.CountrySelectListener;
import app.dialogs.DialogActionListener;
import app.dialogs.TextInputListener;
import app.dispatch.CallbackAdapter;
import app.listeners.UserInfoCallback;
import app.listeners.UserInfoPermissionCallback;
import app.upload.PickerViews;
import app.viewmodel.EqViewModel;
import app.viewmodel.ResultCallback;
import common.ModelHolder;
import databinding.RetrievePasswordBinding;
import databinding.WhiteNoiseBinding;
import logging.Logger;
import views.ViewUtils;

/**
 * Holder and callback shared by the screens; {@code kind} picks the role and {@code target} holds
 * the screen (or holder) it acts on. Kinds 11 (DeviceFindActivity, volume warning) and 25
 * (DeviceListFragment, device list clicks) only carry the target, which their callers read.
 */
public final class DeviceFindHolder implements DialogActionListener, OnFailureListener, ResultCallback,
        CountrySelectListener, TextInputListener, Observer {
    public final int kind;
    public final Object target;

    public DeviceFindHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * 12: the factory reset of the earbuds is confirmed on the device settings screen, so it is sent.
     * 14: leaving the firmware upgrade screen while an upgrade runs is confirmed, so it closes.
     * 18: the camera notice of the avatar chooser is confirmed, so the camera permission is asked
     * for; once granted the avatar picker opens.
     */
    @Override
    public void onConfirm() {
        switch (kind) {
            case 12: {
                // The earbuds restart after the reset, which drops the link and so closes the
                // screen; a refusal is shown.
                DeviceSettingsActivity activity = (DeviceSettingsActivity) target;
                RCSPController controller = RCSPController.getInstance();
                BluetoothDevice device = controller.getUsingDevice();
                if (device == null) {
                    ViewUtils.showToast(activity, activity.getString(R.string.device_not_connected));
                    return;
                }
                controller.restoreFactorySettings(device, new OnRcspActionCallback<Boolean>() {
                    @Override
                    public void onSuccess(BluetoothDevice d, Boolean result) {
                        Logger.info("DeviceSettingsActivity", "restoreFactorySettings onSuccess");
                    }

                    @Override
                    public void onError(BluetoothDevice d, BaseError error) {
                        Logger.info("DeviceSettingsActivity", "restoreFactorySettings onError " + error);
                        ViewUtils.showToast(activity, activity.getString(R.string.requset_failed));
                    }
                });
                return;
            }
            case 14:
                ((FirmwareUpgradeActivity) target).finish();
                return;
            case 18: {
                ModelHolder holder = new ModelHolder((android.app.Activity) ((ActivityHolder) target).target);
                holder.setOptions(new String[]{"android.permission.CAMERA"});
                holder.showWith(new UserInfoPermissionCallback(this));
                return;
            }
            default:
                throw new IllegalStateException("DeviceFindHolder: kind " + kind + " confirms nothing");
        }
    }

    @Override
    public void onCancel() {
    }

    /** 15: the one-tap Google sign-in could not start. */
    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 15: {
                LoginActivity activity = (LoginActivity) target;
                Logger.error(activity.tag, "beginSignIn failed: " + e.getMessage());
                activity.hideLoadingDialog();
                activity.showTip(activity.getString(R.string.google_login_failed), false);
                return;
            }
            default:
                throw new IllegalStateException("DeviceFindHolder: kind " + kind + " has no failure");
        }
    }

    /**
     * 16: the server's reply to a registration (a CommonResponse). With error code 0 the success
     * dialog leads on to the login screen; otherwise the code's message is shown.
     * 28: an EQ slot was written to the earbuds; the slot is published as the chosen preset.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 16: {
                RegisterActivity activity = (RegisterActivity) target;
                CommonResponse response = (CommonResponse) result;
                Logger.info(activity.tag, "register = " + response);
                if (response.getErrorCode() == 0) {
                    activity.showResultDialog(true, activity.getString(R.string.register_success), new DispatchWrapper(this, 19));
                } else {
                    activity.showResultDialog(false, ResponseCode.getCodeString(activity, response.getErrorCode()), null);
                }
                return;
            }
            case 28:
                ((EqViewModel) target).presetLiveData.postValue(result);
                return;
            default:
                throw new IllegalStateException("DeviceFindHolder: kind " + kind + " has no result");
        }
    }

    @Override
    public void onFailure() {
        switch (kind) {
            case 16: {
                RegisterActivity activity = (RegisterActivity) target;
                activity.showResultDialog(false, activity.getString(R.string.register_failed), null);
                return;
            }
            case 28:
                return;
            default:
                throw new IllegalStateException("DeviceFindHolder: kind " + kind + " has no result");
        }
    }

    /** 17: the country picked on the reset-password screen sets its area code. */
    @Override
    public void onSelect(String country) {
        switch (kind) {
            case 17:
                ((RetrievePasswordBinding) ((RetrievePasswordActivity) target).binding).tvAreaCode.setText("+" + country);
                return;
            default:
                throw new IllegalStateException("DeviceFindHolder: kind " + kind + " selects nothing");
        }
    }

    /**
     * 19: the nickname typed on the user-info screen is sent to the server; once accepted the
     * session's user takes it and the screen refreshes, as after an avatar change.
     */
    @Override
    public void onConfirm(String text) {
        if (kind != 19) {
            throw new IllegalStateException("DeviceFindHolder: kind " + kind + " takes no text");
        }
        UserInfoActivity activity = (UserInfoActivity) target;
        activity.viewModel.api.updateNickName(text).enqueue(new PickerViews(new CallbackAdapter(new UserInfoCallback(activity, 1), 23), text, 12, false));
    }

    /** 20: the white-noise play state; the play button shows pause while playing. */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 20: {
                ImageView button = ((WhiteNoiseBinding) ((WhiteNoiseActivity) target).binding).ivPlayOrPause;
                button.setSelected(Boolean.TRUE.equals(value));
                return;
            }
            default:
                throw new IllegalStateException("DeviceFindHolder: kind " + kind + " observes nothing");
        }
    }
}
