// Stand-in for the Jieli Bluetooth SDK's RCSPController: the app's entry to the RCSP ops, passing every SDK event on to its BTRcspEventCallbacks.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallbackManager;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnTwsEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.BooleanRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth.utils.JL_Log;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.alarm.DefaultAlarmBell;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.bean.device.fm.ChannelInfo;
import com.jieli.bluetooth.bean.device.fm.FmStatusInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus;
import com.jieli.bluetooth.bean.device.light.LightControlInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.device.music.MusicNameInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.music.PlayModeInfo;
import com.jieli.bluetooth.bean.device.status.BatteryInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import java.util.List;

/**
 * One per process: {@link #init} builds the JL_BluetoothManager (and its transport) with the
 * option, then the whole op chain (TwsOpImpl and below) on top of it.
 */
public class RCSPController extends TwsOpImpl {
    private static final String TAG = "RCSPController";
    private static volatile RCSPController instance;

    private final BTRcspEventCallbackManager mCallbackManager = new BTRcspEventCallbackManager();

    private final BluetoothCallbackImpl mBtEventBridge = new BluetoothCallbackImpl() {
        @Override
        public void onAdapterStatus(boolean isOn, boolean hasBle) {
            mCallbackManager.onAdapterStatus(isOn, hasBle);
        }

        @Override
        public void onDiscoveryStatus(boolean isStarted, boolean isBle) {
            mCallbackManager.onDiscoveryStatus(isStarted, isBle);
        }

        @Override
        public void onDiscovery(BluetoothDevice device) {
            mCallbackManager.onDiscovery(device);
        }

        @Override
        public void onDiscovery(BluetoothDevice device, BleScanMessage message) {
            mCallbackManager.onDiscovery(device, message);
        }

        @Override
        public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
            mCallbackManager.onShowDialog(device, message);
        }

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
            mCallbackManager.onBondStatus(device, status);
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            JL_Log.i(TAG, "onConnection : " + BluetoothUtil.printBtDeviceInfo(device) + ", status : " + status);
            mCallbackManager.onConnection(device, status);
            if (status == 1) {
                TargetInfoResponse info = getDeviceInfo(device);
                if (info != null && info.getMandatoryUpgradeFlag() == 1) {
                    mCallbackManager.onMandatoryUpgrade(device);
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            mCallbackManager.onSwitchConnectedDevice(device);
        }

        @Override
        public void onA2dpStatus(BluetoothDevice device, int status) {
            mCallbackManager.onA2dpStatus(device, status);
        }

        @Override
        public void onHfpStatus(BluetoothDevice device, int status) {
            mCallbackManager.onHfpStatus(device, status);
        }

        @Override
        public void onSppStatus(BluetoothDevice device, int status) {
            mCallbackManager.onSppStatus(device, status);
        }

        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
            mCallbackManager.onDeviceCommand(device, command);
        }

        @Override
        public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
            mCallbackManager.onDeviceResponse(device, command);
        }

        @Override
        public void onDeviceData(BluetoothDevice device, byte[] data) {
            mCallbackManager.onDeviceData(device, data);
        }

        @Override
        public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
            mCallbackManager.onDeviceVoiceData(device, data);
        }

        @Override
        public void onDeviceVoiceData(BluetoothDevice device, VoiceData voiceData) {
            mCallbackManager.onDeviceVoiceData(device, voiceData);
        }

        @Override
        public void onDeviceVadEnd(BluetoothDevice device) {
            mCallbackManager.onDeviceVadEnd(device);
        }

        @Override
        public void onError(BaseError error) {
            mCallbackManager.onError(error);
        }
    };

    private final OnRcspEventListener mRcspEventBridge = new OnRcspEventListener() {
        @Override
        public void onVolumeChange(BluetoothDevice device, VolumeInfo info) {
            mCallbackManager.onVolumeChange(device, info);
        }

        @Override
        public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info) {
            mCallbackManager.onDevStorageInfoChange(device, info);
        }

        @Override
        public void onBatteryChange(BluetoothDevice device, BatteryInfo info) {
            mCallbackManager.onBatteryChange(device, info);
        }

        @Override
        public void onLightControlInfo(BluetoothDevice device, LightControlInfo info) {
            mCallbackManager.onLightControlInfo(device, info);
        }

        @Override
        public void onPlayModeChange(BluetoothDevice device, PlayModeInfo info) {
            mCallbackManager.onPlayModeChange(device, info);
        }

        @Override
        public void onReverberation(BluetoothDevice device, ReverberationParam param) {
            mCallbackManager.onReverberation(device, param);
        }

        @Override
        public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
            mCallbackManager.onID3MusicInfo(device, info);
        }

        @Override
        public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info) {
            mCallbackManager.onHearingAssistInfo(device, info);
        }

        @Override
        public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo info) {
            mCallbackManager.onMusicStatusChange(device, info);
        }

        @Override
        public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
            mCallbackManager.onCurrentVoiceMode(device, voiceMode);
        }

        @Override
        public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param) {
            mCallbackManager.onDynamicLimiter(device, param);
        }

        @Override
        public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc info) {
            mCallbackManager.onVoiceFunctionChange(device, info);
        }

        @Override
        public void onEqPresetChange(BluetoothDevice device, EqPresetInfo info) {
            mCallbackManager.onEqPresetChange(device, info);
        }

        @Override
        public void onFileFormatChange(BluetoothDevice device, String format) {
            mCallbackManager.onFileFormatChange(device, format);
        }

        @Override
        public void onMusicNameChange(BluetoothDevice device, MusicNameInfo musicName) {
            mCallbackManager.onMusicNameChange(device, musicName);
        }

        @Override
        public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status) {
            mCallbackManager.onHearingChannelsStatus(device, status);
        }

        @Override
        public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelInfoList) {
            mCallbackManager.onFmChannelsChange(device, channelInfoList);
        }

        @Override
        public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo connectedBtInfo) {
            mCallbackManager.onConnectedBtInfo(device, connectedBtInfo);
        }

        @Override
        public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state) {
            mCallbackManager.onDoubleConnectionChange(device, state);
        }

        @Override
        public void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo) {
            mCallbackManager.onAlarmListChange(device, alarmListInfo);
        }

        @Override
        public void onAlarmNotify(BluetoothDevice device, AlarmBean alarm) {
            mCallbackManager.onAlarmNotify(device, alarm);
        }

        @Override
        public void onAlarmStop(BluetoothDevice device, AlarmBean alarm) {
            mCallbackManager.onAlarmStop(device, alarm);
        }

        @Override
        public void onFrequencyTx(BluetoothDevice device, float frequency) {
            mCallbackManager.onFrequencyTx(device, frequency);
        }

        @Override
        public void onExpandFunction(BluetoothDevice device, int opCode, byte[] data) {
            mCallbackManager.onExpandFunction(device, opCode, data);
        }

        @Override
        public void onFmStatusChange(BluetoothDevice device, FmStatusInfo info) {
            mCallbackManager.onFmStatusChange(device, info);
        }

        @Override
        public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
            mCallbackManager.onPhoneCallStatusChange(device, status);
        }

        @Override
        public void onAuxStatusChange(BluetoothDevice device, boolean isConnected) {
            mCallbackManager.onAuxStatusChange(device, isConnected);
        }

        @Override
        public void onDeviceModeChange(BluetoothDevice device, int mode) {
            mCallbackManager.onDeviceModeChange(device, mode);
        }

        @Override
        public void onPeripheralsModeChange(BluetoothDevice device, int mode) {
            mCallbackManager.onPeripheralsModeChange(device, mode);
        }

        @Override
        public void onEqChange(BluetoothDevice device, EqInfo info) {
            mCallbackManager.onEqChange(device, info);
        }

        @Override
        public void onSoundCardEqChange(BluetoothDevice device, EqInfo info) {
            mCallbackManager.onSoundCardEqChange(device, info);
        }

        @Override
        public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
            mCallbackManager.onHighAndBassChange(device, high, bass);
        }

        @Override
        public void onSoundCardStatusChange(BluetoothDevice device, long deviceId, byte[] tlvData) {
            mCallbackManager.onSoundCardStatusChange(device, deviceId, tlvData);
        }

        @Override
        public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModeList) {
            mCallbackManager.onVoiceModeList(device, voiceModeList);
        }

        @Override
        public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> bellList) {
            mCallbackManager.onAlarmDefaultBellListChange(device, bellList);
        }
    };

    private final OnTwsEventListener mTwsEventBridge = new OnTwsEventListener() {
        @Override
        public void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected) {
            mCallbackManager.onTwsStatusChange(device, isTwsConnected);
        }

        @Override
        public void onDeviceRequestOp(BluetoothDevice device, int op) {
            mCallbackManager.onDeviceRequestOp(device, op);
        }

        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcast) {
            mCallbackManager.onDeviceBroadcast(device, broadcast);
        }

        @Override
        public void onDeviceSettingsInfo(BluetoothDevice device, int mask, ADVInfoResponse response) {
            mCallbackManager.onDeviceSettingsInfo(device, mask, response);
        }
    };

    private RCSPController(JL_BluetoothManager manager, BluetoothOption option) {
        super(manager, option);
        manager.addEventListener(mBtEventBridge);
        registerOnRcspEventListener(mRcspEventBridge);
        addOnTwsEventListener(mTwsEventBridge);
    }

    /** Builds the controller once; later calls keep the first one. */
    public static void init(Context context, BluetoothOption option) {
        if (instance != null) return;
        synchronized (RCSPController.class) {
            if (instance != null) return;
            BluetoothOption opt = option == null ? BluetoothOption.createDefaultOption() : option;
            JL_BluetoothManager manager = JL_BluetoothManager.getInstance(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            manager.configure(opt);
            instance = new RCSPController(manager, manager.getBluetoothOption());
        }
    }

    public static boolean isInit() {
        return instance != null;
    }

    public static RCSPController getInstance() {
        if (instance == null) throw new IllegalStateException("RCSPController is not initialised; call init first.");
        return instance;
    }

    public boolean addBTRcspEventCallback(BTRcspEventCallback callback) {
        return mCallbackManager.addBTRcspEventCallback(callback);
    }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        mCallbackManager.removeBTRcspEventCallback(callback);
    }

    /** The device the app talks to: the selected connected device, or null. */
    public BluetoothDevice getUsingDevice() {
        return mBluetoothManager.getConnectedDevice();
    }

    public boolean isUsingDevice(BluetoothDevice device) {
        return device != null && BluetoothUtil.deviceEquals(device, getUsingDevice());
    }

    public boolean isDeviceConnected() {
        return getUsingDevice() != null;
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return device != null && mBluetoothManager.isConnectedBtDevice(device);
    }

    public java.util.List<BluetoothDevice> getConnectedDeviceList() {
        return mBluetoothManager.getConnectedDeviceList();
    }

    public void connectDevice(BluetoothDevice device) {
        mBluetoothManager.connect(device);
    }

    public void disconnectDevice(BluetoothDevice device) {
        mBluetoothManager.disconnect(device);
    }

    /** Asks the earbuds to link (connect) or unlink another phone they know. */
    public void setPhoneConnection(BluetoothDevice device, DeviceBtInfo phone, boolean connect,
                                   OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildSetPhoneConnectionCmd(phone, connect), new BooleanRcspActionCallback(callback));
    }

    /** Restores the earbuds' factory settings; they restart afterwards, which drops the link. */
    public void restoreFactorySettings(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildFactoryResetCmd(), new BooleanRcspActionCallback(callback));
    }

    public int startBleScan(int timeoutMs) {
        return mBluetoothManager.scan(timeoutMs);
    }

    public int stopScan() {
        return mBluetoothManager.stopScan();
    }

    @Override
    public void destroy() {
        mBluetoothManager.removeEventListener(mBtEventBridge);
        unregisterOnRcspEventListener(mRcspEventBridge);
        removeOnTwsEventListener(mTwsEventBridge);
        mCallbackManager.release();
        super.destroy();
        mBluetoothManager.destroy();
        synchronized (RCSPController.class) {
            instance = null;
        }
    }
}
