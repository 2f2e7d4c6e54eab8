package finder;

import android.bluetooth.BluetoothDevice;

import com.evvivo.audio.data.DeviceFindInfo;
import com.google.android.material.textfield.i_2;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.CommandBuilder;

import app.device.RingMode;
import logging.Logger;

/**
 * Rings the earbuds of the device in use, or stops them: the find command goes to both buds and
 * the earbuds play the sound themselves for at most {@link #RING_TIMEOUT_SEC} seconds. The
 * earbuds answer with the ring state of each bud ([left, right]), which goes to {@code listener}
 * as a DeviceFindInfo.
 */
public final class FindDeviceController {
    private static final String TAG = "DeviceFindModelImpl";
    /** How long the earbuds ring unless stopped sooner. */
    public static final int RING_TIMEOUT_SEC = 60;
    /** Both buds (1 left, 2 right). */
    public static final int WAY_BOTH = 0;
    /** The earbuds play the sound (0 would be the phone). */
    public static final int PLAYER_DEVICE = 1;

    public final int kind;
    public final boolean flag;
    public final RCSPController controller = RCSPController.getInstance();
    /** Hears the ring state the earbuds report; set by the find screen. */
    public i_2 listener;

    public FindDeviceController(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Sends the ring mode; the callback (may be null) hears whether the earbuds took it. */
    public void handleFindCommand(RingMode mode, OnRcspActionCallback<Boolean> callback) {
        BluetoothDevice device = controller.getUsingDevice();
        if (device == null) {
            Logger.info(TAG, "handleFindCommand " + mode + ": no device in use");
            if (callback != null) {
                callback.onError(null, new BaseError(4097, "No device in use."));
            }
            return;
        }
        CommandBase command = CommandBuilder.buildSearchDevCmd(mode.value, RING_TIMEOUT_SEC, WAY_BOTH, PLAYER_DEVICE);
        controller.sendRcspCommand(device, command, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice d, CommandBase reply) {
                if (reply.getStatus() != 0) {
                    onErrCode(d, new BaseError(reply.getStatus(), "Device refused the find command."));
                    return;
                }
                Logger.info(TAG, "handleFindCommand " + mode + " onSuccess");
                CommonResponse response = reply.getResponse();
                byte[] raw = response == null ? null : response.getRawData();
                i_2 target = listener;
                if (target != null && raw != null && raw.length >= 2) {
                    target.e(new DeviceFindInfo(raw));
                }
                if (callback != null) {
                    callback.onSuccess(d, Boolean.TRUE);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice d, BaseError error) {
                Logger.info(TAG, "handleFindCommand " + mode + " onError " + error);
                if (callback != null) {
                    callback.onError(d, error);
                }
            }
        });
    }
}
