/*
 * Forms the base RCSP operation layer. At construction it registers a listener on the Bluetooth
 * manager. It feeds system-info attributes from incoming device commands and replies into
 * RcspDataHandler, which is built around the same RcspEventListenerManager that callers register
 * with. Outgoing commands are sent with the configured timeout and resent while the device answers
 * with status 3. Subclasses reuse sendRcspCommand and the shared fields, and destroy must be
 * called to unregister the listener and release registered event listeners.
 */
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.GetSysInfoCmd;
import com.jieli.bluetooth.bean.command.UpdateSysInfoCmd;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.parameter.UpdateSysInfoParam;
import com.jieli.bluetooth.bean.response.SysInfoResponse;
import com.jieli.bluetooth.constant.Command;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothOperation;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.IBaseOp;
import com.jieli.bluetooth.interfaces.rcsp.callback.BooleanRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.CommonResponseParser;
import com.jieli.bluetooth.interfaces.rcsp.callback.CustomRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth.tool.RcspDataHandler;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;
import com.jieli.bluetooth.utils.CHexConver;
import com.jieli.bluetooth.utils.CommandBuilder;

import java.util.List;

/**
 * BaseControl基础操作
 *
 */
class BaseOpImpl implements IBaseOp {
    private final String tag = "BaseOpImpl";
    protected final IBluetoothManager mBluetoothManager;
    /**
     * Shared by registerOnRcspEventListener, unregisterOnRcspEventListener and the data handler
     * built in the constructor.
     */
    protected final RcspEventListenerManager mRcspEventListenerManager = new RcspEventListenerManager();
    protected final RcspDataHandler mRcspDataHandler;
    protected final BluetoothOption mOption;
    /**
     * Bound to the main looper, so the delayed resends in sendRcspCommand run on the UI thread.
     */
    protected final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Routes the manager's incoming traffic: device-initiated commands go to handleRcspCommand,
     * and replies to commands sent from here go to handleRcspResponse.
     */
    private final BluetoothCallbackImpl mBluetoothCallback = new BluetoothCallbackImpl() {
        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
            handleRcspCommand(device, command);
        }

        @Override
        public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
            handleRcspResponse(device, command);
        }
    };

    public BaseOpImpl(IBluetoothManager bluetoothManager, BluetoothOption option) {
        mBluetoothManager = bluetoothManager;
        mOption = option;
        // The handler is built before the listener is added, so a command arriving right after
        // registration finds it ready.
        mRcspDataHandler = new RcspDataHandler(mRcspEventListenerManager);
        mBluetoothManager.addEventListener(mBluetoothCallback);
    }

    /**
     * 解析蓝牙命令数据
     *
     * @param device  {@link BluetoothDevice}
     * @param command 蓝牙命令
     */
    private void handleRcspCommand(BluetoothDevice device, CommandBase command) {
        // Null commands and ids rejected by Command.isValidCmd are ignored. Only id 9 is handled,
        // and it is cast to UpdateSysInfoCmd, so the manager must deliver that class for this id.
        if (command != null && Command.isValidCmd(command.getId())) {
            switch (command.getId()) {
                case 9: {//固件更新系统信息
                    UpdateSysInfoParam param = ((UpdateSysInfoCmd) command).getParam();
                    if (param != null) {
                        mRcspDataHandler.parseAttrMessage(device, param.getFunction(), param.getAttrBeanList());
                    }
                }
                break;
            }
        }
    }

    /**
     * 解析蓝牙回复数据
     *
     * @param device   {@link BluetoothDevice}
     * @param command {@link CommandBase}
     */
    private void handleRcspResponse(BluetoothDevice device, CommandBase command) {
        // Only id 7 replies are parsed, and only when the status is 0; failed replies and replies
        // without a response body leave RcspDataHandler untouched.
        if (command != null && Command.isValidCmd(command.getId())) {
            switch (command.getId()) {
                case 7: { //获取系统信息
                    if (command.getStatus() == 0) { // 成功
                        SysInfoResponse response = ((GetSysInfoCmd) command).getResponse();
                        if (response != null) {
                            mRcspDataHandler.parseAttrMessage(device, response.getFunction(), response.getAttrs());
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void destroy() {
        // Unregisters first, so no command arrives while the listener manager is being released.
        mBluetoothManager.removeEventListener(mBluetoothCallback);
        mRcspEventListenerManager.release();
    }

    public DeviceAddrManager getAddrManager() {
        return DeviceAddrManager.getInstance();
    }

    /**
     * The cast assumes the manager passed to the constructor is a JL_BluetoothManager; any other
     * IBluetoothManager makes this and getBtOperation throw ClassCastException.
     */
    public JL_BluetoothManager getBluetoothManager() {
        return (JL_BluetoothManager) mBluetoothManager;
    }

    @Override
    public BluetoothOption getBluetoothOption() {
        return mOption;
    }

    /**
     * 获取{@link IBluetoothOperation}对象
     *
     * @return {@link IBluetoothOperation}
     */
    public IBluetoothOperation getBtOperation() {
        return getBluetoothManager().getBluetoothOperation();
    }

    @Override
    public void getCurrentDevModeInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        // Both this and getDevStorageInfo are getDevSysInfo with function -1; they differ only in
        // the feature value passed.
        getDevSysInfo(device, -1, 64, callback);
    }

    @Override
    public void getDevStorageInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        getDevSysInfo(device, -1, 4, callback);
    }

    @Override
    public void getDevSysInfo(BluetoothDevice device, int function, int feature, OnRcspActionCallback<Boolean> callback) {
        // The function is narrowed to one byte by CHexConver.intToByte before it goes into the
        // command.
        sendRcspCommand(device, CommandBuilder.buildGetSysInfoCmd(CHexConver.intToByte(function), feature), new BooleanRcspActionCallback(callback));
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return getStatusManager().getDeviceInfo(device);
    }

    /**
     * 获取{@link DeviceStatusManager}对象
     *
     * @return {@link DeviceStatusManager}
     */
    public DeviceStatusManager getStatusManager() {
        return DeviceStatusManager.getInstance();
    }

    /**
     * 重启设备
     *
     * @param device   {@link BluetoothDevice}
     * @param callback 操作回调
     */
    @Override
    public void rebootDevice(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildRebootCmd(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void registerOnRcspEventListener(OnRcspEventListener listener) {
        mRcspEventListenerManager.registerRcspEventListener(listener);
    }

    @Override
    public void requestDeviceInfo(BluetoothDevice device, int propertyMode, OnRcspActionCallback<DeviceInfo> callback) {
        // The parser ignores the reply's content and returns the DeviceInfo that
        // DeviceStatusManager holds for the device at the moment the reply is handled.
        sendRcspCommand(device, CommandBuilder.buildGetDeviceInfoCmd(propertyMode), new CustomRcspActionCallback<>(callback, new CommonResponseParser<DeviceInfo>() {
            @Override
            public DeviceInfo obtainResult(BluetoothDevice device, CommandBase command) {
                return getDeviceInfo(device);
            }
        }));
    }

    /**
     * 发送RCSP命令
     *
     * @param device   {@link BluetoothDevice}
     * @param command  蓝牙命令
     * @param callback 回调
     */
    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        // Uses the timeout from the BluetoothOption given at construction.
        sendRcspCommand(device, command, mOption.getTimeoutMs(), callback);
    }

    public void sendRcspResponse(BluetoothDevice device, CommandBase command) {
        // Sends a reply to a device-initiated command, with no callback and no retry.
        mBluetoothManager.sendCommandResponse(device, command);
    }

    @Override
    public void setDevSysInfo(BluetoothDevice device, int function, List<AttrBean> attrBeanList, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildSetSysInfoCmd(CHexConver.intToByte(function), attrBeanList), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void switchDeviceMode(BluetoothDevice device, int function, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildSwitchModeCmd(CHexConver.intToByte(function)), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void unregisterOnRcspEventListener(OnRcspEventListener listener) {
        mRcspEventListenerManager.unregisterRcspEventListener(listener);
    }

    /**
     * Wraps the caller's callback so that retries stay hidden from it, and the caller sees only
     * the final reply or error. The wrapper is a new object for each call, so its reTry counter is
     * never shared between commands.
     */
    public void sendRcspCommand(final BluetoothDevice device, final CommandBase command, final int timeoutMs, final RcspCommandCallback callback) {
        mBluetoothManager.sendCommandAsync(device, command, timeoutMs, new RcspCommandCallback() {
            // Counts status-3 replies for this one command. The first such reply makes it 1 and
            // resends, and the second makes it 2 and resends. The third makes it 3, fails the
            // check and is passed to the caller, so a command is sent at most three times.
            int reTry = 0;

            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase command) {
                // status 3: resend after 500 ms, up to 3 tries
                if (3 == command.getStatus() && ++reTry < 3) {
                    // The same wrapper is passed to the resend, so later replies keep counting on
                    // this instance.
                    RcspCommandCallback o = this;
                    // The resend reuses the same command object and timeout, and is posted 500 ms
                    // later on the main thread instead of being sent from inside this callback.
                    mUIHandler.postDelayed(() -> mBluetoothManager.sendCommandAsync(device, command, timeoutMs, o), 500);
                    return;
                }
                // Cleared on every final outcome, including errors, so the wrapper ends in its
                // initial state.
                reTry = 0;
                // A null caller callback is allowed; the reply is then dropped after any retries.
                if (callback != null) {
                    callback.onCommandResponse(device, command);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                reTry = 0;
                if (callback != null) {
                    callback.onErrCode(device, error);
                }
            }
        });
    }

}
