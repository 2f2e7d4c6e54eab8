// Stand-in for the Jieli OTA SDK's BluetoothOTAManager: streams a firmware file to the linked FakeEarbuds and reports progress.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.impl.FakeEarbuds;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth.utils.JL_Log;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An update runs on the main looper in steps: the file is checked (progress type 0), then sent
 * block by block to the earbuds linked through JL_BluetoothManager (type 1). The earbuds take the
 * image and restart on the new version; the target info is then read again so the app sees it.
 * A step that gets no progress for {@link #TIMEOUT_MS} fails the update.
 */
public class BluetoothOTAManager {
    private static final String TAG = "BluetoothOTAManager";
    public static final int BLOCK_SIZE = 512;
    public static final int TIMEOUT_MS = 20000;
    /** Error sub-codes. */
    public static final int ERR_NO_DEVICE = 0x4001;
    public static final int ERR_FILE = 0x4002;
    public static final int ERR_IN_PROGRESS = 0x4003;
    public static final int ERR_TIMEOUT = 0x4004;
    public static final int ERR_DEVICE = 0x4005;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = () -> t(this);
    private String firmwareFilePath;
    private IUpgradeCallback callback;
    private byte[] image;
    private int offset;
    private FakeEarbuds target;
    private BluetoothDevice device;
    private boolean ota;

    public BluetoothOTAManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setFirmwareFilePath(String path) {
        this.firmwareFilePath = path;
    }

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public boolean isOTA() {
        return ota;
    }

    /** The device the update goes to: the one JL_BluetoothManager has selected. */
    public BluetoothDevice getConnectedDevice() {
        JL_BluetoothManager manager = JL_BluetoothManager.getInstance(context);
        return manager.getConnectedDevice();
    }

    public void startOTA(IUpgradeCallback callback) {
        if (ota) {
            if (callback != null) callback.onError(new BaseError(ERR_IN_PROGRESS, "OTA is in progress."));
            return;
        }
        this.callback = callback;
        device = getConnectedDevice();
        target = device == null ? null : FakeEarbuds.find(device.getAddress());
        if (target == null || !target.isAttached()) {
            error(new BaseError(ERR_NO_DEVICE, "No device connected."));
            return;
        }
        try {
            image = readFile(firmwareFilePath);
        } catch (IOException e) {
            error(new BaseError(ERR_FILE, "Firmware file unreadable: " + e.getMessage()));
            return;
        }
        if (image.length == 0) {
            error(new BaseError(ERR_FILE, "Firmware file is empty."));
            return;
        }
        ota = true;
        offset = 0;
        if (callback != null) {
            callback.onStartOTA();
            callback.onProgress(0, 100f);
        }
        String[] version = versionOf(firmwareFilePath, target.getVersionName(), target.getVersionCode());
        target.otaBegin(version[0], Integer.parseInt(version[1]));
        handler.post(this::sendBlock);
    }

    private void sendBlock() {
        if (!ota) return;
        handler.removeCallbacks(timeoutTask);
        if (!target.isAttached()) {
            ota = false;
            error(new BaseError(ERR_DEVICE, "Device disconnected during OTA."));
            return;
        }
        int len = Math.min(BLOCK_SIZE, image.length - offset);
        if (!target.otaWrite(image, offset, len)) {
            ota = false;
            error(new BaseError(ERR_DEVICE, "Device refused the firmware block."));
            return;
        }
        offset += len;
        if (callback != null) callback.onProgress(1, offset * 100f / image.length);
        if (offset < image.length) {
            handler.postDelayed(timeoutTask, TIMEOUT_MS);
            handler.post(this::sendBlock);
            return;
        }
        if (!target.otaFinish()) {
            ota = false;
            error(new BaseError(ERR_DEVICE, "Device rejected the firmware image."));
            return;
        }
        refreshTargetInfo();
    }

    /** The earbuds restarted on the new image: read their target info again, then finish. */
    private void refreshTargetInfo() {
        JL_BluetoothManager manager = JL_BluetoothManager.getInstance(context);
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        manager.sendCommandAsync(device, CommandBuilder.buildGetDeviceInfoCmd(-1), TIMEOUT_MS, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice d, CommandBase command) {
                handler.removeCallbacks(timeoutTask);
                if (command.getStatus() == 0 && command.getResponse() instanceof TargetInfoResponse) {
                    DeviceStatusManager.getInstance().updateDeviceTargetInfo(device, (TargetInfoResponse) command.getResponse());
                }
                finish();
            }

            @Override
            public void onErrCode(BluetoothDevice d, com.jieli.bluetooth.bean.base.BaseError error) {
                handler.removeCallbacks(timeoutTask);
                JL_Log.w(TAG, "target info after OTA failed : " + error);
                finish();
            }
        });
    }

    private void finish() {
        if (!ota) return;
        ota = false;
        image = null;
        if (callback != null) callback.onStopOTA();
    }

    public void cancelOTA() {
        if (!ota) return;
        ota = false;
        handler.removeCallbacks(timeoutTask);
        image = null;
        if (callback != null) callback.onCancelOTA();
    }

    /** The step timeout: fails a running update. */
    public static void t(BluetoothOTAManager manager) {
        if (manager == null || !manager.ota) return;
        manager.ota = false;
        manager.image = null;
        manager.error(new BaseError(ERR_TIMEOUT, "OTA timed out."));
    }

    private void error(BaseError error) {
        JL_Log.e(TAG, "OTA error : " + error.getMessage());
        handler.removeCallbacks(timeoutTask);
        if (callback != null) callback.onError(error);
    }

    public void release() {
        cancelOTA();
        handler.removeCallbacksAndMessages(null);
        callback = null;
    }

    private static byte[] readFile(String path) throws IOException {
        if (path == null) throw new IOException("no file path");
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            return in.readAllBytes();
        }
    }

    /**
     * The new version: read from a "_x.y.z" at the end of the file name (the app names downloads
     * firmware_upgrade_series_model_version), else the old version with its code raised by one.
     * The earbuds name their version with one leading part before the firmware's own (the app shows
     * what follows the first dot), so that part is kept: "1.1.0.0" takes "1.0.36" as "1.1.0.36".
     */
    static String[] versionOf(String path, String oldName, int oldCode) {
        String name = path == null ? "" : new File(path).getName();
        Matcher m = Pattern.compile("_v?(\\d+(?:\\.\\d+)*)(?:\\.[A-Za-z]+)?$").matcher(name);
        if (m.find()) {
            String v = m.group(1);
            int code = 0;
            for (String part : v.split("\\.")) code = code * 100 + Math.min(99, Integer.parseInt(part));
            int dot = oldName == null ? -1 : oldName.indexOf('.');
            return new String[]{(dot > 0 ? oldName.substring(0, dot + 1) : "") + v, String.valueOf(code)};
        }
        return new String[]{oldName, String.valueOf(oldCode + 1)};
    }
}
