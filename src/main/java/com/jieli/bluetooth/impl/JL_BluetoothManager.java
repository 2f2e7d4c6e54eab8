/*
 * Central Bluetooth manager singleton that sits between a low-level IBluetoothOperation and
 * registered event listeners. Connection, scan, bond, profile and data events from the operation
 * arrive in mBtCallback and are forwarded through BtManagerCallbackHelper, and connection changes
 * also update DeviceStatusManager and can trigger a storage query. Raw bytes from a device enter
 * through receiveDataFromDevice and are reassembled into packets by that device's DataHandler.
 * They are then converted to commands and routed to data, command or response handlers, which
 * update device state, reply to the device and post file-browse and lyric events to the main
 * thread. Outgoing commands, responses and data are packed into BasePackets and queued with
 * addDataInfo, commands taking the DataHandler's next sequence number. configure must run before
 * sending or handling connections, because mBluetoothOption starts null and those paths read it.
 */
package com.jieli.bluetooth.impl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.DataInfo;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.BasePacket;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.GetSysInfoCmd;
import com.jieli.bluetooth.bean.command.NotifyCommunicationWayCmd;
import com.jieli.bluetooth.bean.command.SettingsMtuCmd;
import com.jieli.bluetooth.bean.command.UpdateSysInfoCmd;
import com.jieli.bluetooth.bean.command.external_flash.GetExternalFlashMsgCmd;
import com.jieli.bluetooth.bean.command.file_op.StopFileBrowseCmd;
import com.jieli.bluetooth.bean.command.file_op.StopLrcGetCmd;
import com.jieli.bluetooth.bean.command.tws.GetADVInfoCmd;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.evvivo.audio.data.HistoryBluetoothDevice;
import com.jieli.bluetooth.bean.parameter.GetADVInfoParam;
import com.jieli.bluetooth.bean.parameter.NotifyCommunicationWayParam;
import com.jieli.bluetooth.bean.parameter.SettingsMtuParam;
import com.jieli.bluetooth.bean.parameter.UpdateSysInfoParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.ExternalFlashMsgResponse;
import com.jieli.bluetooth.bean.response.SettingsMtuResponse;
import com.jieli.bluetooth.bean.response.SysInfoResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.constant.Command;
import com.jieli.bluetooth.interfaces.IActionCallback;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothOperation;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.tool.CommandHelper;
import com.jieli.bluetooth.tool.DataHandler;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth.tool.FileBrowseOperatorImpl;
import com.jieli.bluetooth.tool.LrcReadOperatorImpl;
import com.jieli.bluetooth.tool.ParseHelper;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CHexConver;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth.utils.CommonUtil;
import com.jieli.bluetooth.utils.JL_Log;
import com.jieli.bluetooth.utils.ParseDataUtil;
import com.jieli.filebrowse.FileBrowseManager;
import com.jieli.filebrowse.bean.SDCardBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 蓝牙管理实现类
 */
@SuppressLint("StaticFieldLeak")
public class JL_BluetoothManager implements IBluetoothManager {
    private final static String TAG = JL_BluetoothManager.class.getSimpleName();
    /**
     * Last scan mode requested: 1 selects the classic device scan and any other value the BLE
     * scan. stopScan and the discovery filter read it, so it must match the scan most recently
     * started.
     */
    private int mScanType = 0;

    /**
     * Receives the events the operation layer reports and forwards them to listeners through
     * mCallbackHelper, adding filtering, connection bookkeeping and a storage refresh on the way.
     * It is registered in the constructor and unregistered in destroy.
     */
    private final BluetoothCallbackImpl mBtCallback = new BluetoothCallbackImpl() {
        @Override
        public void onAdapterStatus(boolean bEnabled, boolean bHasBle) {
            JL_Log.i(TAG, "-onAdapterStatus- bEnabled : " + bEnabled + " ,bHasBle : " + bHasBle);
            mCallbackHelper.onAdapterStatus(bEnabled, bHasBle);
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            JL_Log.w(TAG, "onConnection >> " + BluetoothUtil.printBtDeviceInfo(device) + ",status : " + status);
            handleDeviceConnection(device, status);
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice connected) {
            // Before the switch is announced, the file-browse listener gets an empty card list so
            // it drops the previous device's cards; getDeviceStorageStatus then fetches the cards
            // of the newly selected device.
            if (mBluetoothOption.getFileBrowse() != null) {
                mBluetoothOption.getFileBrowse().onSdCardChange(new ArrayList<>());
            }
            mCallbackHelper.onSwitchConnectedDevice(connected);
            getDeviceStorageStatus(connected);
        }

        @Override
        public void onDiscovery(BluetoothDevice device, BleScanMessage scanMessage) {
            // Scan results with a null device are dropped rather than forwarded.
            if(null != device){
                mCallbackHelper.onDiscovery(device, scanMessage);
            }
        }

        @Override
        public void onDiscovery(BluetoothDevice device) {
            if (device == null) return;
            // Without the connect permission, no result from this discovery path is reported at
            // all.
            if (CommonUtil.checkHasConnectPermission(mContext)) {
                // scan type 0 reports non-classic devices, scan type 1 reports non-LE devices
                if ((mScanType == 0 && device.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC)
                        || mScanType == 1 && device.getType() != BluetoothDevice.DEVICE_TYPE_LE) {
                    mCallbackHelper.onDiscovery(device);
                }
            }
        }

        @Override
        public void onDiscoveryStatus(boolean started, boolean isBle) {
            mCallbackHelper.onDiscoveryStatus(started, isBle);
        }

        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase commandBase) {
            mCallbackHelper.onDeviceCommand(device, commandBase);
        }

        @Override
        public void onShowDialog(BluetoothDevice device, BleScanMessage scanMessage) {
            mCallbackHelper.onShowDialog(device, scanMessage);
        }

        @Override
        public void onDeviceData(BluetoothDevice device, byte[] data) {
            mCallbackHelper.onDeviceData(device, data);
        }

        @Override
        public void onDeviceVadEnd(BluetoothDevice device) {
            mCallbackHelper.onDeviceVadEnd(device);
        }

        @Override
        public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
            mCallbackHelper.onDeviceVoiceData(device, data);
        }

        @Override
        public void onDeviceVoiceData(BluetoothDevice device, VoiceData voiceData) {
            mCallbackHelper.onDeviceVoiceData(device, voiceData);
        }

        @Override
        public void onError(BaseError error) {
            // Null errors are ignored, so listeners never receive a null BaseError from this path.
            if (error != null) {
                mCallbackHelper.onError(error);
            }
        }

        @Override
        public void onA2dpStatus(BluetoothDevice device, int status) {
            mCallbackHelper.onA2dpStatus(device, status);
        }

        @Override
        public void onHfpStatus(BluetoothDevice device, int status) {
            mCallbackHelper.onHfpStatus(device, status);
        }

        @Override
        public void onSppStatus(BluetoothDevice device, int status) {
            mCallbackHelper.onSppStatus(device, status);
        }

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
            mCallbackHelper.onBondStatus(device, status);
        }
    };
    /**
     * Bound to the main looper: file-browse, lyric and SD-card dispatches are posted here, and the
     * same handler is given to BtManagerCallbackHelper.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final BtManagerCallbackHelper mCallbackHelper;
    private final IBluetoothOperation mIBluetoothOperation;
    /**
     * Null until configure runs. Sending RCSP commands, writing BLE data and handling connections
     * all read it, so configure has to be called before any of them.
     */
    private BluetoothOption mBluetoothOption;
    private final DeviceAddrManager mDeviceAddrManager;
    private final DeviceStatusManager mDeviceStatusManager;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance;
     * destroy resets it to null.
     */
    private static volatile JL_BluetoothManager instance;
    private final Context mContext;

    @Override
    public void configure(BluetoothOption bluetoothOption) {
        JL_Log.i(TAG, "---configure--- option : " + bluetoothOption);
        // A null option is replaced by the default one. The field is then read back from the
        // operation layer rather than assigned from the argument, so both refer to what the
        // operation stores. After that, the history record is synced under the new option.
        if (null == bluetoothOption) {
            bluetoothOption = BluetoothOption.createDefaultOption();
        }
        mIBluetoothOperation.setBluetoothOption(bluetoothOption);
        this.mBluetoothOption = mIBluetoothOperation.getBluetoothOption();
        mIBluetoothOperation.syncHistoryBtDeviceRecord();
    }

    /**
     * Builds the operation layer and registers mBtCallback on it. DeviceAddrManager is initialised
     * only if no earlier code did so. File-browse and lyric operators holding a reference to this
     * manager are installed in the FileBrowseManager singleton.
     */
    private JL_BluetoothManager(Context context) {
        CommonUtil.checkNotNull(context);
        this.mContext = context;
        this.mIBluetoothOperation = new BluetoothOperationImpl(context, null, this);
        this.mIBluetoothOperation.registerBluetoothCallback(mBtCallback);
        if (!DeviceAddrManager.isInit()) {
            DeviceAddrManager.init(context);
        }
        this.mDeviceAddrManager = DeviceAddrManager.getInstance();
        this.mDeviceStatusManager = DeviceStatusManager.getInstance();
        this.mCallbackHelper = new BtManagerCallbackHelper(mHandler);
        FileBrowseManager.getInstance().setFileBrowseOperator(new FileBrowseOperatorImpl(this));
        FileBrowseManager.getInstance().setLrcReadOperator(new LrcReadOperatorImpl(this));
    }

    @Override
    public void connect(BluetoothDevice device) {
        JL_Log.d(TAG, "---connect--- device : " + BluetoothUtil.printBtDeviceInfo(device));
        mIBluetoothOperation.connectBtDevice(device);
    }

    @Override
    public void disconnect(BluetoothDevice device) {
        JL_Log.d(TAG, "---disconnect--- device : " + BluetoothUtil.printBtDeviceInfo(device));
        mIBluetoothOperation.disconnectBtDevice(device);
    }

    @Override
    public void disconnect() {
        JL_Log.d(TAG, "---disconnect--- ");
        // Passes whichever device is currently selected, possibly null, to
        // disconnect(BluetoothDevice).
        disconnect(mIBluetoothOperation.getConnectedDevice());
    }

    @Override
    public boolean disconnectByProfiles(BluetoothDevice btDevice) {
        JL_Log.d(TAG, "---disconnectByProfiles--- device : " + BluetoothUtil.printBtDeviceInfo(btDevice));
        return mIBluetoothOperation.disconnectByProfiles(btDevice);
    }

    @Override
    public void errorEventCallback(BaseError error) {
        JL_Log.w(TAG, "-errorEventCallback- " + error);
        mCallbackHelper.onError(error);
    }

    @Override
    public boolean fastConnect() {
        JL_Log.d(TAG, "---fastConnect--- ");
        return mIBluetoothOperation.fastConnect();
    }

    @Override
    public void finalize() throws Throwable {
        // Destroys only while this object is still the singleton, so collecting a replaced manager
        // never clears the instance field of the current one.
        if (instance == this) {
            destroy();
        }
        super.finalize();
    }

    @Override
    public void startConnectByBreProfiles(BluetoothDevice device) {
        JL_Log.i(TAG, "---startConnectByBreProfiles--- device : " + BluetoothUtil.printBtDeviceInfo(device));
        mIBluetoothOperation.startConnectByBreProfiles(device);
    }

    @Override
    public int scan(int timeoutMs) {
        JL_Log.d(TAG, "---scan--- timeout : " + timeoutMs);
        // Always resets the mode to 0, which starts a BLE scan through scan(int, int).
        mScanType = 0;
        return scan(mScanType, timeoutMs);
    }

    @Override
    public int stopScan() {
        JL_Log.d(TAG, "---stopScan--- mScanType : " + mScanType);
        // Mirrors scan(int, int): mode 1 stops the classic device scan, and every other mode stops
        // the BLE scan.
        if (mScanType != 1) {
            JL_Log.w(TAG, "-stopScan- >>>>>>stopBLEScan ");
            return mIBluetoothOperation.stopBLEScan();
        } else {
            return mIBluetoothOperation.stopDeviceScan();
        }
    }

    @Override
    public void switchConnectedDevice(BluetoothDevice device) {
        JL_Log.d(TAG, "-switchConnectedDevice- ");
        // Only a device the operation layer reports as connected can become the current device;
        // any other device is ignored without an error.
        if (isConnectedBtDevice(device)) {
            JL_Log.d(TAG, "-setConnectedDevice-  ");
            mIBluetoothOperation.setConnectedDevice(device);
        }
    }

    @Override
    public void synchronizationBtDeviceStatus() {
        JL_Log.d(TAG, "---synchronizationBtDeviceStatus---");
        mIBluetoothOperation.synchronizationBtDeviceStatus();
    }

    @Override
    public int unPair(BluetoothDevice device) {
        JL_Log.d(TAG, "---unPair--- device ： " + BluetoothUtil.printBtDeviceInfo(device));
        // Returns 0 when tryToUnPair succeeds and the error code 4102 when it fails.
        if (!mIBluetoothOperation.tryToUnPair(device)) {
            return 4102;
        }
        return 0;
    }

    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        // Uses the timeout from the configured option; this is the sender getDeviceStorageStatus
        // relies on.
        sendCommandAsync(device, command, mBluetoothOption.getTimeoutMs(), callback);
    }

    @Override
    public boolean isMatchDevice(String addr1, String addr2) {
        return mDeviceAddrManager.isMatchDevice(addr1, addr2);
    }

    @Override
    public boolean isUseBtDevice(BluetoothDevice device) {
        // True only when the device is connected and DeviceAddrManager matches its address to the
        // current device.
        return mIBluetoothOperation.isConnectedDevice(device) && mDeviceAddrManager.isMatchDevice(device,
                mIBluetoothOperation.getConnectedDevice());
    }

    @Override
    public boolean openOrCloseBluetooth(boolean isOpen) {
        return isOpen ? mIBluetoothOperation.enableBluetooth() : mIBluetoothOperation.disableBluetooth();
    }

    @Override
    public void receiveDataFromDevice(BluetoothDevice device, byte[] data) {
        // Entry point for all bytes received from a device; the hex dump is logged before any
        // parsing.
        JL_Log.d(TAG, "-receiveDataFromDevice- device = " + BluetoothUtil.printBtDeviceInfo(device)
                + ",\n data = " + CHexConver.byte2HexStr(data));
        handleReceiveDevRcspData(device, data);
    }

    @Override
    public boolean addEventListener(IBluetoothEventListener eventListener) {
        return mCallbackHelper.addCallback(eventListener);
    }

    @Override
    public boolean removeEventListener(IBluetoothEventListener eventListener) {
        return mCallbackHelper.removeCallback(eventListener);
    }

    @Override
    public void removeHistoryDevice(HistoryBluetoothDevice device, IActionCallback<HistoryBluetoothDevice> callback) {
        JL_Log.d(TAG, "---removeHistoryDevice--- ");
        mIBluetoothOperation.removeHistoryDevice(device, callback);
    }

    @Override
    public boolean isBluetoothEnabled() {
        return mIBluetoothOperation.isBluetoothEnabled();
    }

    @Override
    public List<BluetoothDevice> getConnectedDeviceList() {
        return mIBluetoothOperation.getConnectedDeviceList();
    }

    @Override
    public ArrayList<BluetoothDevice> getFoundedBluetoothDevices() {
        JL_Log.d(TAG, "---getFoundedBluetoothDevices--- ");
        return mIBluetoothOperation.getDiscoveredBluetoothDevices();
    }

    @Override
    public List<HistoryBluetoothDevice> getHistoryBluetoothDeviceList() {
        JL_Log.d(TAG, "---getHistoryBluetoothDeviceList--- ");
        return mDeviceAddrManager.getHistoryBtDeviceList();
    }

    @Override
    public String getMappedDeviceAddress(String address) {
        return mDeviceAddrManager.getDeviceAddr(address);
    }

    @Override
    public BluetoothOption getBluetoothOption() {
        return mBluetoothOption;
    }

    @Override
    public void clearHistoryDeviceRecord() {
        JL_Log.d(TAG, "---clearHistoryDeviceRecord--- ");
        mDeviceAddrManager.clearHistoryDeviceList();
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return mIBluetoothOperation.getConnectedDevice();
    }

    @Override
    public boolean isConnectedBtDevice(BluetoothDevice device) {
        return mIBluetoothOperation.isConnectedDevice(device);
    }

    @Override
    public boolean isConnectedByProfile(BluetoothDevice device) {
        JL_Log.d(TAG, "---isConnectedByProfile--- device : " + BluetoothUtil.printBtDeviceInfo(device));
        // The operation returns a profile state, and only BluetoothProfile.STATE_CONNECTED maps to
        // true, so connecting or disconnecting states give false.
        return mIBluetoothOperation.isConnectedByProfile(device) == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public void destroy() {
        // Unregisters the callback before destroying the operation and then releases listeners.
        // The singleton is cleared last, so the next getInstance builds a fresh manager.
        mIBluetoothOperation.unregisterBluetoothCallback(mBtCallback);
        mIBluetoothOperation.destroy();
        mCallbackHelper.release();
        instance = null;
    }

    @Override
    public void sendData(BluetoothDevice device, CommandBase command, byte[] data) {
        // Builds a data command from the command and payload, gives it the next sequence number
        // and queues it. Each failure goes to the listeners' onError: a null device or command, or
        // an uncertified device, gives 12290; a failed build gives 4097; a failed packet
        // conversion gives 12293.
        if (command == null || device == null || !mIBluetoothOperation.checkDeviceIsCertify(device)) {
            BaseError error = new BaseError(3, 12290, "send command failed.");
            if (command != null) error.setOpCode(command.getId());
            mCallbackHelper.onError(error);
            return;
        }
        CommandBase cmd = CommandBuilder.buildDataCmd(command, data);
        if (cmd == null) {
            JL_Log.i(TAG, "-sendData- dataCmd is null.");
            BaseError error = new BaseError(3, 4097, "parameter error..");
            error.setOpCode(command.getId());
            mCallbackHelper.onError(error);
            return;
        }
        DataHandler handler = mIBluetoothOperation.getDataHandler(device);
        // With no DataHandler the sequence number falls back to 0 instead of failing.
        cmd.setOpCodeSn(handler == null ? 0 : handler.autoIncSN());
        // Unlike sendRcspCommandAsync, registration with CommandHelper happens before packet
        // conversion, so it is done even when the conversion below fails.
        CommandHelper.getInstance().putCommandBase(device, cmd);
        BasePacket basePacket = ParseHelper.convert2BasePacket(cmd, 1);
        if (basePacket == null) {
            JL_Log.i(TAG, "-sendData- convert2BasePacket is null.");
            BaseError error = new BaseError(3,
                    12293, "command format is error..");
            error.setOpCode(command.getId());
            mCallbackHelper.onError(error);
            return;
        }
        DataInfo dataInfo = new DataInfo()
                .setDevice(device)
                .setType(0)
                .setBasePacket(basePacket);
        mIBluetoothOperation.addDataInfo(device, dataInfo);
    }

    @Override
    @Deprecated
    public void sendCommandResponse(CommandBase command) {
        // Targets whichever device is current at call time.
        sendCommandResponse(mIBluetoothOperation.getConnectedDevice(), command);
    }

    @Override
    @Deprecated
    public void sendCommandAsync(CommandBase command, int timeoutMs, CommandCallback callback) {
        // Routes the legacy CommandCallback into the shared sender, with no RcspCommandCallback.
        sendRcspCommandAsync(mIBluetoothOperation.getConnectedDevice(), command, timeoutMs, callback, null);
    }

    @Override
    @Deprecated
    public void sendData(CommandBase command, byte[] data) {
        sendData(mIBluetoothOperation.getConnectedDevice(), command, data);
    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        // Writes raw bytes with no packet framing. A BLE-connected device gets a write to the
        // option's BLE service and write UUIDs, and any other device gets the SPP write. A null
        // device or null data returns false without writing.
        boolean ret = false;
        if (device != null && data != null) {
            if (mIBluetoothOperation.isConnectedBLEDevice(device)) {
                ret = mIBluetoothOperation.writeDataToBLEDevice(device,
                        mBluetoothOption.getBleServiceUUID(),
                        mBluetoothOption.getBleWriteUUID(),
                        data);
            } else {
                ret = mIBluetoothOperation.writeDataToSppDevice(device, data);
            }
        }
        JL_Log.d(TAG, "-sendDataToDevice- device : " + BluetoothUtil.printBtDeviceInfo(device) +
                ", data : " + CHexConver.byte2HexStr(data) + ", ret : " + ret);
        return ret;
    }

    @Override
    public void sendCommandAsync(BluetoothDevice device, CommandBase command, int timeoutMs, RcspCommandCallback callback) {
        // Current API path: errors go to the RcspCommandCallback, while the legacy CommandCallback
        // slot is null.
        sendRcspCommandAsync(device, command, timeoutMs, null, callback);
    }

    private boolean isUseBLE(BluetoothDevice device) {
        return BluetoothUtil.isUseBle(mBluetoothOption, device);
    }

    @Override
    public int scan(int way, int timeoutMs) {
        // The mode is stored before the scan starts so stopScan and discovery filtering agree with
        // it. 1 starts the classic device scan; 0 and any other value start the BLE scan.
        mScanType = way;
        JL_Log.d(TAG, "---scan--- type : " + way + ",timeout : " + timeoutMs);
        if (mScanType == 1) {
            return mIBluetoothOperation.startDeviceScan(timeoutMs);
        } else {
            return mIBluetoothOperation.startBLEScan(timeoutMs);
        }
    }

    @SuppressLint("MissingPermission")
    private void sendRcspCommandAsync(BluetoothDevice device, CommandBase command, int timeout, CommandCallback callback, RcspCommandCallback rcspCmdCallback) {
        // Shared sender for both callback styles. Validation failures are reported only to
        // rcspCmdCallback with 12290, so a legacy CommandCallback caller receives no error on that
        // path. A packet conversion failure goes instead to the listeners' onError with 4097. On
        // success the command is registered with CommandHelper and queued with its timeout and
        // both callbacks.
        boolean isDeviceAuth = mIBluetoothOperation.checkDeviceIsCertify(device);
        JL_Log.d(TAG, String.format(Locale.getDefault(), "-sendCommandAsync- device : %s, isDeviceAuth : %s, timeout : %d, \ncmd : %s, callback : %s", BluetoothUtil.printBtDeviceInfo(device), isDeviceAuth, timeout, command, rcspCmdCallback));
        if (command == null || device == null || !isDeviceAuth) {
            JL_Log.e(TAG, "-sendCommandAsync- send command failed");
            if (rcspCmdCallback != null) {
                BaseError error = new BaseError(3,
                        12290, "send command failed.");
                if (command != null) {
                    error.setOpCode(command.getId());
                }
                rcspCmdCallback.onErrCode(device, error);
            }
            return;
        }
        DataHandler handler = mIBluetoothOperation.getDataHandler(device);
        int sn = (handler == null) ? 0 : handler.autoIncSN();
        // The sequence number is written into the command before conversion so that the packet
        // carries it.
        command.setOpCodeSn(sn);
        BasePacket basePacket = ParseHelper.convert2BasePacket(command, 1);
        if (basePacket == null) {
            JL_Log.e(TAG, "-sendCommandAsync- basePacket is null...");
            BaseError error = new BaseError(3, 4097, "parameter error..");
            error.setOpCode(command.getId());
            mCallbackHelper.onError(error);
            return;
        }
        CommandHelper.getInstance().putCommandBase(device, command);
        DataInfo dataInfo = new DataInfo()
                .setDevice(device).setType(0)
                .setBasePacket(basePacket).setTimeoutMs(timeout)
                .setCallback(callback).setRcspCmdCallback(rcspCmdCallback);
        mIBluetoothOperation.addDataInfo(device, dataInfo);
    }

    @Override
    public void sendCommandResponse(BluetoothDevice device, CommandBase command) {
        // Replies to a command sent by the device. No new sequence number is taken: the command
        // keeps the one its caller set, which the unknown-command reply in handleRcspCommand
        // copies from the incoming packet. Conversion uses flag 0, where outgoing commands use 1.
        // Validation errors give 12290 and a conversion failure gives 12293, both through the
        // listeners' onError.
        if (command == null || device == null || !mIBluetoothOperation.checkDeviceIsCertify(device)) {
            BaseError error = new BaseError(3, 12290, "send command failed.");
            if (command != null) error.setOpCode(command.getId());
            mCallbackHelper.onError(error);
            return;
        }
        BasePacket basePacket = ParseHelper.convert2BasePacket(command, 0);
        if (basePacket == null) {
            JL_Log.i(TAG, "-sendCommandResponse- basePacket is null");
            BaseError error = new BaseError(3, 12293, "command format is error..");
            error.setOpCode(command.getId());
            mCallbackHelper.onError(error);
            return;
        }
        JL_Log.i(TAG, "-sendCommandResponse- response cmd : " + basePacket.toString());
        DataInfo dataInfo = new DataInfo()
                .setDevice(device)
                .setType(0)
                .setBasePacket(basePacket);
        mIBluetoothOperation.addDataInfo(device, dataInfo);
    }

    private void handleDeviceConnection(BluetoothDevice device, int connectStatus) {
        // For statuses 1 and 4, a device in low power mode whose stored status is already 1 is
        // dropped with no state update and no callback. This keeps the connected status from being
        // reported twice. Otherwise the new status is stored, the file-browse listener is told,
        // and listeners are notified last, when DeviceStatusManager already holds the new status.
        if ((connectStatus == 1 || connectStatus == 4)) {
            boolean isLowPowerMode = mDeviceStatusManager.isEnterLowPowerMode(device);
            JL_Log.d(TAG, "-handleDeviceConnection- isEnterLowPowerMode : " + isLowPowerMode);
            if (isLowPowerMode) {
                int connectState = mDeviceStatusManager.getDeviceConnectStatus(device);
                if (connectState == 1) {
                    JL_Log.e(TAG, String.format(Locale.getDefault(), "-handleDeviceConnection-" +
                            " device[%s] in low power mode, no need repeat callback connected status.", BluetoothUtil.printBtDeviceInfo(device)));
                    return;
                }

            }
            // Storage is queried only for the current device, or when none is selected, so a
            // device that connects while another is current triggers no query.
            if (getConnectedDevice() == null || getConnectedDevice().equals(device)) {
                getDeviceStorageStatus(device);
            }
        }
        mDeviceStatusManager.updateDeviceConnectStatus(device, connectStatus);
        if (mBluetoothOption.getFileBrowse() != null) {
            mBluetoothOption.getFileBrowse().onBluetoothConnectionChange(device, connectStatus);
        }
        mCallbackHelper.onConnection(device, connectStatus);
    }

    @SuppressLint("MissingPermission")
    private void handleRcspCommand(BluetoothDevice device, BasePacket basePacket, CommandBase command) {
        // Handles a command sent by the device. If Command.isValidCmd rejects the opcode and the
        // packet asks for a reply, a response with status 2 is sent under the packet's sequence
        // number. Rejected commands never reach listeners. Every valid command reaches listeners
        // through onDeviceCommand, after any reply made here.
        int opCode = basePacket.getOpCode();
        JL_Log.d(TAG, "-handleRcspCommand- opCode : " + opCode);
        if (!Command.isValidCmd(opCode)) {
            if (basePacket.getHasResponse() == 1) {
                CommandBase responseCmd = new CommandBase(opCode, "unknownCommand");
                responseCmd.setOpCodeSn(basePacket.getOpCodeSn());
                responseCmd.setStatus(2);
                sendCommandResponse(device, responseCmd);
            }
            return;
        }
        switch (opCode) {
            case 9:
            case 13:
            case 16:
                handlerFileBrowseCmd(device, command);
                break;
            case 209:
                // Opcode 209 arrives as a SettingsMtuCmd: the MTU it carries is stored for the
                // device and echoed back in the response. Status 0 is sent even when the parameter
                // is null, and in that case the reply has no response body.
                SettingsMtuCmd settingsMtuCmd = (SettingsMtuCmd) command;
                SettingsMtuParam param = settingsMtuCmd.getParam();
                if (null != param) {
                    int lastMtu = param.getMtu();
                    this.mDeviceStatusManager.updateDeviceMaxCommunicationMtu(device, lastMtu);
                    settingsMtuCmd.setResponse(new SettingsMtuResponse(lastMtu));
                }
                settingsMtuCmd.setStatus(0);
                sendCommandResponse(device, settingsMtuCmd);
                break;
        }
        mCallbackHelper.onDeviceCommand(device, command);
    }

    @SuppressLint("MissingPermission")
    private void handleRcspData(BluetoothDevice device, BasePacket basePacket) {
        // Routes data packets by their xm opcode: 12 and 15 carry file and lyric bytes posted to
        // the main thread, 4 carries voice, and anything else goes to listeners as raw data.
        int responseCmd = basePacket.getXmOpCode();
        JL_Log.d(TAG, "-handleRcspData- responseCmd : " + responseCmd);
        switch (responseCmd) {
            case 12:
                byte[] fileSizeData = basePacket.getParamData();
                // The payload is captured now and handed to the file-browse listener later on the
                // main thread.
                mHandler.post(() -> dispatchFileData(fileSizeData));
                break;
            case 15:
                byte[] lrcData = basePacket.getParamData();
                mHandler.post(() -> dispatchLrcData(lrcData));
                break;
            case 4:
                JL_Log.d(TAG, "-handleRcspData- voice data.");
                // Voice packets get a fixed description (data type 1, channel 1, format 2, 16000
                // Hz) that is stored per device. Listeners receive both the raw bytes and the
                // described VoiceData.
                VoiceData voiceData = new VoiceData().setDataType(1)
                        .setChannel(1)
                        .setFormat(2)
                        .setSampleRate(16000).setData(basePacket.getParamData());
                mDeviceStatusManager.updateDeviceVoiceConfig(device, voiceData);
                mCallbackHelper.onDeviceVoiceData(device, basePacket.getParamData());
                mCallbackHelper.onDeviceVoiceData(device, voiceData);
                break;
            default:
                mCallbackHelper.onDeviceData(device, basePacket.getParamData());
                break;
        }
    }

    private void dispatchFileData(byte[] data) {
        // Like the other dispatch methods below, it is posted through mHandler by the handlers in
        // this class and does nothing when the matching listener is absent from the option.
        if (mBluetoothOption.getFileBrowse() != null) {
            mBluetoothOption.getFileBrowse().onFileDataReceive(data);
        }
    }

    private void dispatchLrcData(byte[] lrcData) {
        if (mBluetoothOption.getOnLrcCallback() != null) {
            mBluetoothOption.getOnLrcCallback().onLrcDataReceive(lrcData);
        }
    }

    private void dispatchLrcResponseFailed(int stat) {
        // Used when a response to opcode 16 carries a nonzero status. It reports through the same
        // onLrcReadFailed as dispatchLrcReadFailed, which serves the stop command sent by the
        // device.
        if (mBluetoothOption.getOnLrcCallback() != null) {
            mBluetoothOption.getOnLrcCallback().onLrcReadFailed(stat);
        }
    }

    private void dispatchFileReadStop(int reason) {
        if (mBluetoothOption.getFileBrowse() != null) {
            // Reason 1 becomes true and reason 0 false; only those two reasons reach this method.
            mBluetoothOption.getFileBrowse().onFileReadStop(reason == 1);
        }
    }

    private void dispatchFlayCallback() {
        if (mBluetoothOption.getFileBrowse() != null) {
            mBluetoothOption.getFileBrowse().OnFlayCallback(true);
        }
    }

    /** The posted flay-callback task, as androidx.activity.d_2 (kind 9) runs it. */
    public static void e(JL_BluetoothManager manager) {
        // Calls dispatchFlayCallback on the given manager, which passes true to the file-browse
        // OnFlayCallback when one is configured; it runs on the caller's thread, not through
        // mHandler.
        manager.dispatchFlayCallback();
    }

    private void dispatchFileReadFailed(int stat) {
        if (mBluetoothOption.getFileBrowse() != null) {
            mBluetoothOption.getFileBrowse().onFileReadFailed(stat);
        }
    }

    private void dispatchLrcReadFailed(int reason) {
        if (mBluetoothOption.getOnLrcCallback() != null) {
            mBluetoothOption.getOnLrcCallback().onLrcReadFailed(reason);
        }
    }

    private void dispatchSdCardChange(List<SDCardBean> sdCardBeans) {
        if (mBluetoothOption.getFileBrowse() != null) {
            mBluetoothOption.getFileBrowse().onSdCardChange(sdCardBeans);
        }
    }

    @SuppressLint("MissingPermission")
    private void handleRcspResponse(BluetoothDevice device, BasePacket basePacket, CommandBase command) {
        // Handles the device's replies to commands sent from here. Listeners get onDeviceResponse
        // first, then selected opcodes update local state: communication way, ADV info, MTU and
        // external flash data. Opcode 16 can also report a lyric failure, and opcode 231
        // disconnects.
        JL_Log.d(TAG, "-handleRcspResponse- opCode : " + basePacket.getOpCode());
        mCallbackHelper.onDeviceResponse(device, command);
        int opCode = basePacket.getOpCode();
        switch (opCode) {
            case 11:
                // When the device accepts a communication way that differs from the current
                // protocol, the history record gets the address for the new way. Way 0 uses the
                // device's own address if it is BLE-connected, else the EDR address from the
                // device info if valid, else the mapped address. Other ways mirror this with SPP
                // and the BLE address. For example, an SPP-connected device switching to way 0
                // with a valid EDR address stores that EDR address.
                NotifyCommunicationWayCmd notifyCommunicationWayCmd = (NotifyCommunicationWayCmd) command;
                if (command.getStatus() == 0) {
                    NotifyCommunicationWayParam param = notifyCommunicationWayCmd.getParam();
                    if (null != param) {
                        int changeConnectWay = param.getWay();
                        int deviceConnectWay = BluetoothUtil.getDeviceProtocol(mBluetoothOption, device);
                        JL_Log.d(TAG, "switch_mode : changeConnectWay = " + changeConnectWay + ", deviceConnectWay = " + deviceConnectWay);
                        if(deviceConnectWay != changeConnectWay) {
                            // getDeviceInfo returns a DeviceInfo, used here as a
                            // TargetInfoResponse; without stored info nothing is updated.
                            TargetInfoResponse response = getDeviceInfo(device);
                            if (null != response) {
                                String targetDevAddr;
                                if(changeConnectWay == 0){
                                    if (getBluetoothOperation().isConnectedBLEDevice(device)) {
                                        targetDevAddr = device.getAddress();
                                    } else if (BluetoothAdapter.checkBluetoothAddress(response.getEdrAddr())) {
                                        targetDevAddr = response.getEdrAddr();
                                    } else {
                                        targetDevAddr = mDeviceAddrManager.getDeviceAddr(device.getAddress());
                                    }
                                } else {
                                    if (getBluetoothOperation().isConnectedSppDevice(device)) {
                                        targetDevAddr = device.getAddress();
                                    } else if (BluetoothAdapter.checkBluetoothAddress(response.getBleAddr())) {
                                        targetDevAddr = response.getBleAddr();
                                    } else {
                                        targetDevAddr = mDeviceAddrManager.getDeviceAddr(device.getAddress());
                                    }
                                }
                                JL_Log.i(TAG, "switch_mode : changeConnectWay = " + changeConnectWay + ", targetAddr = " + targetDevAddr + ", device = " + BluetoothUtil.printBtDeviceInfo(device));
                                // Addresses that fail BluetoothAdapter.checkBluetoothAddress,
                                // including a null mapped address, leave the history untouched.
                                if (BluetoothAdapter.checkBluetoothAddress(targetDevAddr)) {
                                    mDeviceAddrManager.updateHistoryBtDeviceInfo(device, changeConnectWay, targetDevAddr);
                                }
                            }
                        }
                    }
                }
                break;
            case 193:
                if (command.getStatus() == 0) {
                    // The history entry updated is the current device's, taken from
                    // getConnectedDevice. The per-device ADV info is stored for the replying
                    // device, and only when the request mask was -1.
                    CommandBase getAdvCmd = command;
                    ADVInfoResponse advInfoResponse = ((GetADVInfoCmd) getAdvCmd).getResponse();
                    if (advInfoResponse != null) {
                        mDeviceAddrManager.updateHistoryBtDeviceInfo(getConnectedDevice(), advInfoResponse.getVid(), advInfoResponse.getUid(), advInfoResponse.getPid());
                        if (getAdvCmd.getParam() != null && ((GetADVInfoParam) getAdvCmd.getParam()).getMask() == -1) {
                            mDeviceStatusManager.updateDeviceAdvInfo(device, advInfoResponse);
                        }
                    }
                }
                break;
            case 209:
                SettingsMtuCmd settingsMtuCmd = (SettingsMtuCmd) command;
                if (command.getStatus() == 0) {
                    SettingsMtuResponse realMtuResponse = (SettingsMtuResponse) settingsMtuCmd.getResponse();
                    if (null != realMtuResponse) {
                        this.mDeviceStatusManager.updateDeviceMaxCommunicationMtu(device, realMtuResponse.getRealMtu());
                    }
                }
                break;
            case 214:
                // The external flash info is stored whenever a response object exists, without
                // checking the command status.
                ExternalFlashMsgResponse response = ((GetExternalFlashMsgCmd) command).getResponse();
                if (response != null) {
                    JL_Log.i(TAG, "getDevExtFlashMsg ok, response : " + response);
                    this.mDeviceStatusManager.updateExtFlashMsg(device, response);
                }
                break;
            case 16:
                if (command.getStatus() != 0) {
                    int stat = command.getStatus();
                    mHandler.post(() -> dispatchLrcResponseFailed(stat));
                }
                break;
            case 227:
                // Opcode 227 sets the stored MTU to 530 whatever the response contains.
                this.mDeviceStatusManager.updateDeviceMaxCommunicationMtu(device, 530);
                break;
            case 231:
                // This branch checks the packet status rather than the command status, and on 0
                // disconnects the current device.
                if (basePacket.getStatus() == 0) {
                    IBluetoothOperation btOp = this.mIBluetoothOperation;
                    btOp.disconnectBtDevice(btOp.getConnectedDevice());
                }
                break;
        }
    }

    private void handlerFileBrowseCmd(BluetoothDevice device, CommandBase command) {
        // Handles file-browse commands 9, 13 and 16 pushed by the device. Listener updates are
        // posted to the main thread, and 13 and 16 are acknowledged with status 0 after their
        // dispatch is posted.
        if (command != null) {
            switch (command.getId()) {
                case 9:
                    UpdateSysInfoCmd updateSysInfoCmd = (UpdateSysInfoCmd) command;
                    UpdateSysInfoParam param = updateSysInfoCmd.getParam();
                    // Only function 0xFF, compared after masking to an unsigned byte, carries the
                    // storage attributes handled here.
                    int function = param.getFunction() & 0xFF;
                    if (function == 0xFF) {
                        List<AttrBean> attrBeanList = param.getAttrBeanList();
                        for (AttrBean attrBean : attrBeanList) {
                            int type = attrBean.getType() & 0xFF;
                            if (type == 0x02) {
                                List<SDCardBean> sdCardBeans = ParseDataUtil.coverAttrBeanDataToSdCardBean(attrBean.getAttrData());
                                // Support flags come from the current device's info, not from the
                                // command's device; without that info this attribute is skipped.
                                TargetInfoResponse response = getDeviceInfo(getConnectedDevice());
                                if (response == null) continue;
                                // A card is kept only if the device info says its slot is
                                // supported: index 0 needs USB support, 1 needs SD0, 2 needs SD1,
                                // and 4 needs bit 8 of the function mask. For example, indices 0,
                                // 1 and 4 with USB support, no SD0 and a mask of 0x09 keep cards 0
                                // and 4.
                                List<SDCardBean> items = new ArrayList<>();
                                for (SDCardBean sdCardBean : sdCardBeans) {
                                    if (sdCardBean.getIndex() == 0 && response.isSupportUsb()) {
                                        items.add(sdCardBean);
                                    } else if (sdCardBean.getIndex() == 1 && response.isSupportSd0()) {
                                        items.add(sdCardBean);
                                    } else if (sdCardBean.getIndex() == 2 && response.isSupportSd1()) {
                                        items.add(sdCardBean);
                                    } else if (sdCardBean.getIndex() == 4 && (response.getFunctionMask() & 8) == 8) {
                                        items.add(sdCardBean);
                                    }
                                }
                                for (SDCardBean item : items) {
                                    item.setDevice(device);
                                }
                                // Each attribute gets its own new list, so every posted dispatch
                                // keeps its own cards.
                                mHandler.post(() -> dispatchSdCardChange(items));
                            }
                        }
                    }

                    break;
                case 13:
                    StopFileBrowseCmd stopFileBrowseCmd = (StopFileBrowseCmd) command;
                    byte reason = stopFileBrowseCmd.getParam().getReason();
                    // reason is a signed byte, so raw values 128 to 255 arrive negative and fall
                    // to the failure branch with a negative code.
                    switch (reason) {
                        case 0:
                        case 1:
                            mHandler.post(() -> dispatchFileReadStop(reason));
                            break;
                        case 2:
                            mHandler.post(() -> dispatchFlayCallback());
                            break;
                        default:
                            mHandler.post(() -> dispatchFileReadFailed(reason));
                            break;
                    }
                    // The acknowledgement is sent on this thread while the dispatch above is only
                    // posted, so the device can receive it before the listener runs.
                    stopFileBrowseCmd.setStatus(0);
                    sendCommandResponse(device, stopFileBrowseCmd);
                    break;
                case 16:
                    StopLrcGetCmd stopLrcGetCmd = (StopLrcGetCmd) command;
                    // The failure signal is the command's own status field from parsing; it is
                    // reset to 0 before the same object is sent back as the acknowledgement.
                    int stat = stopLrcGetCmd.getStatus();
                    if (stat != 0) {
                        mHandler.post(() -> dispatchLrcReadFailed(stat));
                    }
                    stopLrcGetCmd.setStatus(0);
                    sendCommandResponse(device, stopLrcGetCmd);
                    break;
            }
        }
    }

    private void handleReceiveDevRcspData(BluetoothDevice device, byte[] data) {
        // Reassembles packets with the device's DataHandler; a missing handler or a null packet
        // list drops the bytes. Packets that fail conversion raise a 12293 error through
        // errorEventCallback and are skipped.
        DataHandler handler = mIBluetoothOperation.getDataHandler(device);
        if (handler == null) return;
        ArrayList<BasePacket> basePackets = handler.findPacketData(device, data);
        if (basePackets == null) return;
        for (BasePacket packet : basePackets) {
            int opCode = packet.getOpCode();
            boolean isCommand = packet.getType() == 1;
            CommandBase command = ParseHelper.convert2Command(device, packet);
            if (command == null) {
                JL_Log.w(TAG, "-handleReceiveDevRcspData- convert rcsp command failed.");
                errorEventCallback(new BaseError(3, 12293, "parse data error"));
                continue;
            }

            // For the current device, opcode 1 is data, packet type 1 is a command from the
            // device, and anything else is a response to a command sent from here.
            if (BluetoothUtil.deviceEquals(getConnectedDevice(), device)) {
                if (opCode == 1) {
                    handleRcspData(device, packet);
                } else if (isCommand) {
                    handleRcspCommand(device, packet, command);
                } else {
                    handleRcspResponse(device, packet, command);
                }
            } else {
                // From any other device only command 194 is handled. The return then ends the
                // loop, so processing of the batch stops at the first converted packet from a
                // non-current device and later packets are dropped.
                if (isCommand && 194 == opCode) {
                    handleRcspCommand(device, packet, command);
                } else {
                    JL_Log.d(TAG, String.format(Locale.getDefault(), "-handleReceiveDevRcspData-" +
                                    " connectedDevice[%s] is not the device. Device : %s ",
                            BluetoothUtil.printBtDeviceInfo(getConnectedDevice()),
                            BluetoothUtil.printBtDeviceInfo(device)));
                }
                return;
            }
        }
    }

    @Override
    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return mDeviceStatusManager.getDeviceInfo(device);
    }

    public IBluetoothOperation getBluetoothOperation() {
        return this.mIBluetoothOperation;
    }

    private void getDeviceStorageStatus(BluetoothDevice device) {
        // Requests system info with buildGetPublicSysInfoCmd(4). On status 0, each type 0x02
        // attribute is turned into SD cards tagged with the device. The cards go to the
        // file-browse listener directly rather than through mHandler, and unlike in
        // handlerFileBrowseCmd they are not filtered by support flags. Errors are only logged.
        sendRcspCommand(device, CommandBuilder.buildGetPublicSysInfoCmd(4), new RcspCommandCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase command) {
                GetSysInfoCmd targetCmd = (GetSysInfoCmd) command;
                if (targetCmd.getStatus() == 0) {
                    SysInfoResponse param = (SysInfoResponse) targetCmd.getResponse();
                    if (null != param && null != param.getAttrs()) {
                        List<AttrBean> attrs = param.getAttrs();
                        for (AttrBean attr : attrs) {
                            int type = attr.getType() & 0xFF;
                            if (type == 0x02) {
                                List<SDCardBean> sdCardBeans = ParseDataUtil.coverAttrBeanDataToSdCardBean(attr.getAttrData());
                                for (SDCardBean sdCardBean : sdCardBeans) {
                                    sdCardBean.setDevice(device);
                                }
                                if (mBluetoothOption.getFileBrowse() != null) {
                                    mBluetoothOption.getFileBrowse().onSdCardChange(sdCardBeans);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                JL_Log.e("sen", "dev info sysInfoResponse:" + error.toString());
            }
        });
    }

    public static JL_BluetoothManager getInstance(Context context) {
        // Lazy singleton with double-checked locking. The context is used only by the call that
        // creates the instance; later calls ignore it until destroy clears the instance.
        if (instance == null) {
            synchronized (JL_BluetoothManager.class) {
                if (instance == null) {
                    instance = new JL_BluetoothManager(context);
                }
            }
        }
        return instance;
    }
}
