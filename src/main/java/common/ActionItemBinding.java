package common;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.appcompat.widget.LoginState;

import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.data.response.LoginResponse;
import com.evvivo.audio.database.entity.DeviceInfoEntity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.evvivo.audio.ui.DeviceActivity;
import com.evvivo.audio.ui.DeviceL2Activity;

import java.util.ArrayList;

import app.devices.DeviceListFragment;
import app.dialogs.DialogActionListener;
import app.manager.DeviceListener;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.manager.LoginStateHolder;
import app.upload.AppPreferences;
import device.DeviceType;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves several roles; {@code kind} picks one and {@code first}/{@code second} hold its objects.
 * <ul>
 * <li>(kind, loginType, callback) with kind 10 (third-party login) or 11 (account login): the
 * login reply. With error code 0 the session takes the token and the user (token also under
 * "user_token", user stored) and is logged in; the reply then goes on to the callback.</li>
 * <li>(fragment, mac, 10, flag): the device list's delete prompt; confirming forgets the device
 * with that MAC address (disconnected first when it is the one in use). The same object is the
 * list's connect request, whose {@link #onSuccess} opens the connected device's screen.</li>
 * <li>(16, flag): a pair of values that its caller fills in.</li>
 * </ul>
 */
public final class ActionItemBinding implements Callback<LoginResponse>, DialogActionListener {
    public final int kind;
    public Object first;
    public Object second;
    /** For the login reply: the screen's callback the reply goes on to. */
    public final Callback<LoginResponse> callback;

    public ActionItemBinding(int kind, Object loginType, Callback<LoginResponse> callback) {
        this.kind = kind;
        this.first = loginType;
        this.callback = callback;
    }

    public ActionItemBinding(Object target, Object value, int kind, boolean flag) {
        this.kind = kind;
        this.first = target;
        this.second = value;
        this.callback = null;
    }

    public ActionItemBinding(int kind, boolean flag) {
        this.kind = kind;
        this.callback = null;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        switch (kind) {
            case 10:
            case 11: {
                LoginResponse body = response.body();
                Logger.info("LoginManager", "login type " + first + " = " + body);
                if (response.isSuccessful() && body != null && body.getErrorCode() == 0 && body.getData() != null) {
                    LoginResponse.LoginData data = body.getData();
                    LoginState state = LoginStateHolder.state;
                    state.token = data.getToken();
                    AppPreferences.getInstance().putString("user_token", data.getToken());
                    state.setUser(data.getUserInfo());
                    // A guest's profile has no email: the session is then restricted.
                    state.guest = data.getUserInfo() == null || com.bumptech.glide.StringAndIntentHelper.isEmpty(data.getUserInfo().getEmail());
                    state.loggedIn = true;
                }
                callback.onResponse(call, response);
                return;
            }
            default:
                throw new IllegalStateException("ActionItemBinding: kind " + kind + " takes no reply");
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        switch (kind) {
            case 10:
            case 11:
                callback.onFailure(call, t);
                return;
            default:
                throw new IllegalStateException("ActionItemBinding: kind " + kind + " takes no reply");
        }
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 10: {
                String mac = (String) second;
                RCSPController controller = RCSPController.getInstance();
                BluetoothDevice using = controller.getUsingDevice();
                if (using != null && using.getAddress().equals(mac)) {
                    controller.disconnectDevice(using);
                }
                synchronized (DeviceManager.devices) {
                    DeviceManager.devices.remove(mac);
                }
                DeviceManager manager = DeviceManagerHolder.instance;
                if (mac.equals(manager.address)) {
                    manager.address = null;
                }
                if (manager.handler != null && manager.database != null) {
                    DeviceInfoEntity entity = new DeviceInfoEntity();
                    entity.setMac(mac);
                    manager.handler.post(() -> manager.database.deviceInfoDao().removeDevice(entity));
                }
                ArrayList<DeviceInfo> devices = DeviceManager.getDevices();
                for (DeviceListener listener : new ArrayList<>(DeviceManager.listeners)) {
                    listener.onDeviceList(devices);
                }
                return;
            }
            default:
                throw new IllegalStateException("ActionItemBinding: kind " + kind + " confirms nothing");
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * (fragment, mac, 10, flag) as the device list's connect request: the device with that MAC
     * address is connected, so the loading dialog closes and the device's own screen opens (the
     * L2 screen for an L2, the earbuds screen for any other model).
     */
    public void onSuccess() {
        switch (kind) {
            case 10: {
                DeviceListFragment fragment = (DeviceListFragment) first;
                String mac = (String) second;
                fragment.deviceState.dismiss();
                if (!fragment.isAdded()) {
                    return;
                }
                Class<?> screen = DeviceManager.getDeviceType(mac) == DeviceType.EVVIVO_L2
                        ? DeviceL2Activity.class : DeviceActivity.class;
                fragment.startActivity(new Intent(fragment.requireContext(), screen));
                return;
            }
            default:
                throw new IllegalStateException("ActionItemBinding: kind " + kind + " awaits no connection");
        }
    }
}
