/*
 * Implements the tws operations on top of LightControlImpl by sending RCSP commands built by
 * CommandBuilder for device settings (ADV info), voice modes, noise features, adaptive ANC and
 * double connection, each wrapped in a callback that turns the command reply into a result.
 * Commands pushed by the device arrive through mBluetoothCallback and are dispatched in
 * handleTwsCmd, which updates the status-manager cache and fans events out to OnTwsEventListener
 * and OnRcspEventListener registrations. Adaptive ANC runs are tracked per device address in
 * mANCStateMap: startAdaptiveANC adds an entry, and pushed adaptive data, a command error or a
 * connection change ends it. A settings write that returns result 0 through ModifySettingsCallback
 * triggers a full settings reload, which refreshes the cached ADV info and the vid, pid and uid of
 * the target info. The constructor registers both listeners, and destroy must be called to remove
 * them.
 */
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.support.v4.media.f_2;
import android.text.TextUtils;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.double_connect.QueryPhoneBtInfoCmd;
import com.jieli.bluetooth.bean.command.tws.GetADVInfoCmd;
import com.jieli.bluetooth.bean.command.tws.NotifyAdvInfoCmd;
import com.jieli.bluetooth.bean.command.tws.RequestAdvOpCmd;
import com.jieli.bluetooth.bean.command.tws.SetADVInfoCmd;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.voice.AdaptiveData;
import com.jieli.bluetooth.bean.device.voice.SceneDenoising;
import com.jieli.bluetooth.bean.device.voice.SmartNoPick;
import com.jieli.bluetooth.bean.device.voice.VocalBooster;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;
import com.jieli.bluetooth.bean.device.voice.WindNoiseDetection;
import com.jieli.bluetooth.bean.parameter.NotifyAdvInfoParam;
import com.jieli.bluetooth.bean.parameter.RequestAdvOpParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.SetADVResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.bluetooth.interfaces.rcsp.ITwsOp;
import com.jieli.bluetooth.interfaces.rcsp.callback.BooleanRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.CommonResponseParser;
import com.jieli.bluetooth.interfaces.rcsp.callback.CustomRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnAdaptiveANCListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnTwsEventListener;
import com.jieli.bluetooth.tool.callback.TwsEventListenerHelper;
import com.jieli.bluetooth.utils.CHexConver;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth.utils.JL_Log;
import com.jieli.bluetooth.utils.ParseDataUtil;
import com.jieli.bluetooth.utils.TwsUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tws功能操作实现者
 *
 */
@SuppressWarnings("unused")
class TwsOpImpl extends LightControlImpl implements ITwsOp {
    private final String tag = TwsOpImpl.class.getSimpleName();
    /**
     * One adaptive ANC run per device, keyed by BluetoothDevice.getAddress(); an entry exists only
     * between startAdaptiveANC and the end of that run.
     */
    private final Map<String, AdaptiveANCState> mANCStateMap = new HashMap<>();
    private final BluetoothCallbackImpl mBluetoothCallback = new BluetoothCallbackImpl() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // Any status other than 1 drops the device's adaptive ANC entry, so a run left marked
            // working cannot block a later startAdaptiveANC with error 4113.
            if (status != 1 && null != device) {
                mANCStateMap.remove(device.getAddress());
            }
        }

        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
            // Every command the device sends goes through handleTwsCmd, which ignores ids other
            // than 49, 194 and 196.
            handleTwsCmd(device, command);
        }
    };

    private final OnRcspEventListener mRcspEventListener = new OnRcspEventListener() {
        @Override
        public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc voiceFunc) {
            if (null == voiceFunc) return;
            // Only type 1 is handled, and its VoiceFunc is cast to AdaptiveData.
            switch (voiceFunc.getType()) {
                case 1:
                    AdaptiveANCState adaptiveANCState = getAdaptiveANCState(device);
                    AdaptiveData data = (AdaptiveData) voiceFunc;
                    // The finish is reported only while a run started here is marked working and
                    // the pushed data no longer reports working.
                    // Other adaptive data pushes are ignored, which also removes the state entry.
                    if (null != adaptiveANCState && adaptiveANCState.getState() == AdaptiveANCState.STATE_WORKING
                            && data.getState() != AdaptiveANCState.STATE_WORKING) {
                        // The code carried by the pushed data becomes the listener's onFinish
                        // code, and the device's entry is removed in notifyAdaptiveANCFinish.
                        notifyAdaptiveANCFinish(device, data.getCode());
                    }
                    break;
                default:
                    // do nothing.
                    break;
            }
        }
    };

    /**
     * Holds the OnTwsEventListener registrations and forwards device settings, broadcast, tws
     * status and request-op events to them.
     */
    private final TwsEventListenerHelper mTwsEventListenerHelper = new TwsEventListenerHelper();

    public TwsOpImpl(IBluetoothManager bluetoothManager, BluetoothOption bluetoothOption) {
        super(bluetoothManager, bluetoothOption);
        // Both registrations are undone in destroy; without that call this object keeps receiving
        // device events.
        bluetoothManager.addEventListener(mBluetoothCallback);
        registerOnRcspEventListener(mRcspEventListener);
    }

    @Override
    public void addOnTwsEventListener(OnTwsEventListener listener) {
        mTwsEventListenerHelper.addCallback(listener);
    }

    @Override
    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<Integer> callback) {
        // An empty or null name fails at once with error 4097, and no command is sent.
        if (TextUtils.isEmpty(name)) {
            if (null != callback) {
                callback.onError(device, new BaseError(4097, "Device name cannot be empty."));
            }
            return;
        }
        // The name is sent as settings type 1 using String.getBytes() with the platform default
        // charset; ModifySettingsCallback reloads all settings when the device returns result 0.
        modifyDeviceSettingsInfo(device, 1, name.getBytes(), new ModifySettingsCallback(callback));
    }

    @Override
    public void configKeySettings(BluetoothDevice device, List<ADVInfoResponse.KeySettings> KeySettings, OnRcspActionCallback<Integer> callback) {
        if (null == KeySettings || KeySettings.isEmpty()) {
            if (null != callback) {
                callback.onError(device, new BaseError(4097, "List of key settings cannot be empty."));
            }
            return;
        }
        // The toData() bytes of each entry are concatenated in list order into one payload; an
        // IOException only prints its stack trace, and the loop moves on to the next entry.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (ADVInfoResponse.KeySettings keySettings : KeySettings) {
            try {
                outputStream.write(keySettings.toData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Sent as settings type 2, with the same reload-on-success wrapper as the device name.
        modifyDeviceSettingsInfo(device, 2, outputStream.toByteArray(), new ModifySettingsCallback(callback));
    }

    @Override
    public void configLedSettings(BluetoothDevice device, List<ADVInfoResponse.LedSettings> ledSettings, OnRcspActionCallback<Integer> callback) {
        if (null == ledSettings || ledSettings.isEmpty()) {
            if (null != callback) {
                callback.onError(device, new BaseError(4097, "List of led settings cannot be empty."));
            }
            return;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (ADVInfoResponse.LedSettings ledSetting : ledSettings) {
            try {
                outputStream.write(ledSetting.toData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Sent as settings type 3, with the same reload-on-success wrapper.
        modifyDeviceSettingsInfo(device, 3, outputStream.toByteArray(), new ModifySettingsCallback(callback));
    }

    @Override
    public void controlAdvBroadcast(BluetoothDevice device, boolean on, OnRcspActionCallback<Boolean> callback) {
        // Both branches share one wrapper, so the caller gets a Boolean whether the start command
        // or the stop command was sent.
        BooleanRcspActionCallback booleanRcspActionCallback = new BooleanRcspActionCallback(callback);
        if (on) {
            sendRcspCommand(device, CommandBuilder.buildSetDeviceNotifyADVInfoCmd(1), booleanRcspActionCallback);
        } else {
            sendRcspCommand(device, CommandBuilder.buildStopDeviceNotifyADVInfoCmd(), booleanRcspActionCallback);
        }
    }

    @Override
    public void destroy() {
        // Listeners are removed and the helper is released before super.destroy(), so no event
        // from this class reaches a listener once the base class is torn down.
        mANCStateMap.clear();
        unregisterOnRcspEventListener(mRcspEventListener);
        mBluetoothManager.removeEventListener(mBluetoothCallback);
        mTwsEventListenerHelper.release();
        super.destroy();
    }

    @Override
    public ADVInfoResponse getADVInfo(BluetoothDevice device) {
        // Reads only the cached ADV info kept by the status manager and sends no command; a null
        // device returns null.
        if (null == device) return null;
        return getStatusManager().getAdvInfo(device);
    }

    @Override
    public void getAdaptiveANCData(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        // The support check reads the cached target info, so a device with no target info yet is
        // reported as unsupported (4118).
        if (!isSupportAdaptiveANC(device)) {
            if (null != callback) {
                callback.onError(device, new BaseError(4118, "Unsupported function."));
            }
            return;
        }
        sendRcspCommand(device, CommandBuilder.buildGetAdaptiveDataCmd(), new BooleanRcspActionCallback(callback));
    }

    public void getAllDeviceSettingsInfo(BluetoothDevice device, OnRcspActionCallback<ADVInfoResponse> callback) {
        // Mask -1 asks for every setting; in the parser of getDeviceSettingsInfo only this mask
        // updates the cached ADV info and the target info.
        getDeviceSettingsInfo(device, -1, callback);
    }

    @Override
    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetAllVoiceModes(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetCurrentVoiceMode(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<ADVInfoResponse> callback) {
        // The parser runs when the reply arrives: it reports every response to the tws listeners,
        // and only a full (-1) request also refreshes the caches before the result is passed on.
        sendRcspCommand(device, CommandBuilder.buildGetADVInfoCmd(mask), new CustomRcspActionCallback<>(callback, new CommonResponseParser<ADVInfoResponse>() {
            @Override
            public ADVInfoResponse obtainResult(BluetoothDevice device, CommandBase cmd) {
                GetADVInfoCmd getADVInfoCmd = (GetADVInfoCmd) cmd;
                ADVInfoResponse advInfo = getADVInfoCmd.getResponse();
                // The mask is read back from the command that was sent, with 0 when it has no
                // param; for example a request with mask 2 notifies listeners with mask 2 and
                // leaves the caches as they are.
                int settingsMask = (null == getADVInfoCmd.getParam() ? 0 : getADVInfoCmd.getParam().getMask());
                mTwsEventListenerHelper.onDeviceSettingsInfo(device, settingsMask, advInfo);
                if (settingsMask == -1) {
                    getStatusManager().updateDeviceAdvInfo(device, advInfo); // 保存当前最新的ADV信息
                    // The vid, pid and uid reported in the ADV info overwrite those in the target
                    // info, which is then stored again; with no target info for the device this
                    // step is skipped.
                    TargetInfoResponse targetInfo = getBluetoothManager().getDeviceInfo(device);
                    if (null != targetInfo) {
                        targetInfo.setVid(advInfo.getVid());
                        targetInfo.setPid(advInfo.getPid());
                        targetInfo.setUid(advInfo.getUid());
                        getStatusManager().updateDeviceTargetInfo(device, targetInfo);
                    }
                }
                return advInfo;
            }
        }));
    }

    @Override
    public void getSceneDenoising(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetSceneDenoisingCmd(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void getSmartNoPick(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetSmartNoPickCmd(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void getVocalBooster(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetVocalBoosterCmd(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void getWindNoiseDetection(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetWindNoiseDetectionCmd(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public boolean isSupportAdaptiveANC(BluetoothDevice device) {
        // Each isSupport* check returns false when no target info is cached for the device, and
        // otherwise reads the matching flag from it.
        TargetInfoResponse targetInfoResponse = getDeviceInfo(device);
        return null != targetInfoResponse && targetInfoResponse.isSupportAdaptiveANC();
    }

    @Override
    public boolean isSupportDoubleConnection(BluetoothDevice device) {
        TargetInfoResponse targetInfoResponse = getDeviceInfo(device);
        return null != targetInfoResponse && targetInfoResponse.isSupportDoubleConnection();
    }

    @Override
    public boolean isSupportSceneDenoising(BluetoothDevice device) {
        TargetInfoResponse targetInfoResponse = getDeviceInfo(device);
        return null != targetInfoResponse && targetInfoResponse.isSupportSceneDenoising();
    }

    @Override
    public boolean isSupportSmartNoPick(BluetoothDevice device) {
        TargetInfoResponse targetInfoResponse = getDeviceInfo(device);
        return null != targetInfoResponse && targetInfoResponse.isSupportSmartNoPick();
    }

    @Override
    public boolean isSupportVocalBooster(BluetoothDevice device) {
        TargetInfoResponse targetInfoResponse = getDeviceInfo(device);
        return null != targetInfoResponse && targetInfoResponse.isSupportVocalBooster();
    }

    @Override
    public boolean isSupportWindNoiseDetection(BluetoothDevice device) {
        TargetInfoResponse targetInfoResponse = getDeviceInfo(device);
        return null != targetInfoResponse && targetInfoResponse.isSupportWindNoiseDetection();
    }

    @Override
    public void modifyDeviceSettingsInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<Integer> callback) {
        // The type and data are packed into one LTV packet by ParseDataUtil.packLTVPacket; the
        // result is SetADVResponse.getResult(), or null when the reply has none. This method does
        // not reload settings itself: the public config methods get that by wrapping their
        // callback in ModifySettingsCallback.
        sendRcspCommand(device, CommandBuilder.buildSetADVInfoCmd(ParseDataUtil.packLTVPacket(type, data)), new CustomRcspActionCallback<>(callback, new CommonResponseParser<Integer>() {
            @Override
            public Integer obtainResult(BluetoothDevice device, CommandBase cmd) {
                SetADVResponse setADVResponse = ((SetADVInfoCmd) cmd).getResponse();
                if (null == setADVResponse) return null;
                return setADVResponse.getResult();
            }
        }));
    }

    @Override
    public void queryConnectedPhoneBtInfo(BluetoothDevice device, DeviceBtInfo btInfo, OnRcspActionCallback<ConnectedBtInfo> callback) {
        sendRcspCommand(device, CommandBuilder.buildQueryConnectedPhoneBtInfoCmd(btInfo), new CustomRcspActionCallback<>(callback, new CommonResponseParser<ConnectedBtInfo>() {
            @Override
            public ConnectedBtInfo obtainResult(BluetoothDevice device, CommandBase cmd) {
                // A reply that is missing, has a non-zero status or an id other than 49 yields a
                // null result and leaves the cached info unchanged.
                if (null == cmd || cmd.getStatus() != 0 || cmd.getId() != 49) {
                    return null;
                }
                QueryPhoneBtInfoCmd.Response response = ((QueryPhoneBtInfoCmd) cmd).getResponse();
                if (null == response) return null;
                // The same steps as the id 49 push in handleTwsCmd: store the info on the device's
                // DeviceInfo, then notify the RCSP event listeners.
                ConnectedBtInfo connectedBtInfo = response.getConnectedBtInfo();
                DeviceInfo deviceInfo = getDeviceInfo(device);
                if (null != deviceInfo) {
                    deviceInfo.setConnectedBtInfo(connectedBtInfo);
                }
                mRcspEventListenerManager.onConnectedBtInfo(device, connectedBtInfo);
                return connectedBtInfo;
            }
        }));
    }

    @Override
    public void queryDoubleConnectionState(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        // Goes through the system-info query with mask 134217728; the callback only carries a
        // Boolean.
        getDevSysInfo(device, -1, 134217728, callback);
    }

    @Override
    public void removeOnTwsEventListener(OnTwsEventListener listener) {
        mTwsEventListenerHelper.removeCallback(listener);
    }

    @Override
    public void setAdaptiveANCData(BluetoothDevice device, AdaptiveData adaptiveData,
                                   OnRcspActionCallback<Boolean> callback) {
        // A null data fails with 4097 before the support check, so that case never reports 4118.
        if (null == adaptiveData) {
            if (null != callback) {
                callback.onError(device, new BaseError(4097, "AdaptiveData is null."));
            }
            return;
        }
        if (!isSupportAdaptiveANC(device)) {
            if (null != callback) {
                callback.onError(device, new BaseError(4118, "Unsupported function."));
            }
            return;
        }
        sendRcspCommand(device, CommandBuilder.buildSetAdaptiveDataCmd(adaptiveData), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode mode, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildSetCurrentVoiceMode(mode), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void setDoubleConnectionState(BluetoothDevice device, DoubleConnectionState state, OnRcspActionCallback<Boolean> callback) {
        // A null state returns without calling the callback, so a caller waiting on it gets no
        // reply.
        if (null == state) {
            return;
        }
        ArrayList<AttrBean> attrBeans = new ArrayList<>();
        AttrBean attrBean = f_2.h((byte) 27);
        // The state's serialized bytes become the data of a single attribute, sent as a
        // one-element list through setDevSysInfo.
        attrBean.setAttrData(state.toData());
        attrBeans.add(attrBean);
        setDevSysInfo(device, -1, attrBeans, callback);
    }

    @Override
    public void setSceneDenoising(BluetoothDevice device, SceneDenoising sceneDenoising, OnRcspActionCallback<Boolean> callback) {
        // Each noise-feature setter follows the same rule: a null argument fails with 4097 and
        // sends nothing; otherwise the built command is sent and the caller gets a Boolean.
        if (null == sceneDenoising) {
            if (null != callback) {
                callback.onError(device, new BaseError(4097, "SceneDenoising is null."));
            }
            return;
        }
        sendRcspCommand(device, CommandBuilder.buildSetSceneDenoisingCmd(sceneDenoising), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void setSmartNoPickParam(BluetoothDevice device, SmartNoPick smartNoPick, OnRcspActionCallback<Boolean> callback) {
        if (null == smartNoPick) {
            if (null != callback) {
                callback.onError(device, new BaseError(4097, "SmartNoPick is null."));
            }
            return;
        }
        sendRcspCommand(device, CommandBuilder.buildSetSmartNoPickCmd(smartNoPick), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void setVocalBooster(BluetoothDevice device, VocalBooster vocalBooster, OnRcspActionCallback<Boolean> callback) {
        if (null == vocalBooster) {
            if (null != callback) {
                callback.onError(device, new BaseError(4097, "VocalBooster is null."));
            }
            return;
        }
        sendRcspCommand(device, CommandBuilder.buildSetVocalBoosterCmd(vocalBooster), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void setWindNoiseDetection(BluetoothDevice device, WindNoiseDetection windNoiseDetection,
                                      OnRcspActionCallback<Boolean> callback) {
        if (null == windNoiseDetection) {
            if (null != callback) {
                callback.onError(device, new BaseError(4097, "WindNoiseDetection is null."));
            }
            return;
        }
        sendRcspCommand(device, CommandBuilder.buildSetWindNoiseDetectionCmd(windNoiseDetection), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void startAdaptiveANC(BluetoothDevice device, OnAdaptiveANCListener listener) {
        // Early failures go to listener.onFinish with a code and never touch the map: 4097 for a
        // null device, 4118 when the device is unsupported, 4113 while a run is already marked.
        if (null == device) {
            if (null != listener) {
                listener.onFinish(4097);
            }
            return;
        }
        if (!isSupportAdaptiveANC(device)) {
            if (null != listener) {
                listener.onFinish(4118);
            }
            return;
        }
        AdaptiveANCState adaptiveANCState = getAdaptiveANCState(device);
        if (null != adaptiveANCState && adaptiveANCState.getState() != AdaptiveANCState.STATE_IDLE) {
            JL_Log.i(tag, "startAdaptiveANC : Adaptive ANC is in progress.");
            if (null != listener) {
                listener.onFinish(4113);
            }
            return;
        }
        // The request asks the device to turn adaptive ANC on in the working state (1).
        AdaptiveData adaptiveData = new AdaptiveData();
        adaptiveData.setOn(true);
        adaptiveData.setState(AdaptiveANCState.STATE_WORKING);
        if (null == adaptiveANCState) {
            adaptiveANCState = new AdaptiveANCState(listener);
        }
        adaptiveANCState.setState(AdaptiveANCState.STATE_WORKING);
        // The entry is stored before the command is sent, so the pushed adaptive data that ends
        // the run, handled in mRcspEventListener, finds it marked working.
        mANCStateMap.put(device.getAddress(), adaptiveANCState);
        setAdaptiveANCData(device, adaptiveData, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                // A failed send ends the run at once: onFinish gets the error's sub code and the
                // entry is removed.
                notifyAdaptiveANCFinish(device, error.getSubCode());
            }

            @Override
            public void onSuccess(BluetoothDevice device, Boolean message) {
                // The entry is looked up again instead of using the local one, because a push or a
                // disconnect may have removed it before this reply arrived; in that case onStart
                // is not called.
                AdaptiveANCState mAdaptiveANCState = getAdaptiveANCState(device);
                if (null != mAdaptiveANCState && null != mAdaptiveANCState.getListener()) {
                    mAdaptiveANCState.getListener().onStart();
                }
            }
        });
    }

    @Override
    public void updateConnectedTime(BluetoothDevice device, int timeoutSecond, OnRcspActionCallback<Integer> callback) {
        // Sent as settings type 7 with timeoutSecond converted by CHexConver.intToBigBytes; the
        // callback is passed straight through, so unlike the other writes a result of 0 does not
        // trigger a settings reload.
        modifyDeviceSettingsInfo(device, 7, CHexConver.intToBigBytes(timeoutSecond), callback);
    }

    @Override
    public void updateFunctionValue(BluetoothDevice device, int type, byte value, OnRcspActionCallback<Integer> callback) {
        // Sends a one-byte payload under the caller's type, for example type 5 with value 1
        // becomes an LTV packet with the single data byte 0x01, and a result of 0 reloads all
        // settings.
        modifyDeviceSettingsInfo(device, type, new byte[]{value}, new ModifySettingsCallback(callback));
    }

    private AdaptiveANCState getAdaptiveANCState(BluetoothDevice device) {
        // A null device returns null, which callers treat the same as having no run in progress.
        return null == device ? null : mANCStateMap.get(device.getAddress());
    }

    private void handleTwsCmd(BluetoothDevice device, CommandBase command) {
        if (device == null || command == null) {
            return;
        }
        switch (command.getId()) {
            case 49:
                QueryPhoneBtInfoCmd queryPhoneBtInfoCmd = (QueryPhoneBtInfoCmd) command;
                // Only an id 49 command whose param is a NotifyParam is handled here; any other
                // param leaves the cached info untouched.
                if (null == queryPhoneBtInfoCmd.getParam()
                        || !(queryPhoneBtInfoCmd.getParam() instanceof QueryPhoneBtInfoCmd.NotifyParam)) {
                    break;
                }
                QueryPhoneBtInfoCmd.NotifyParam notifyParam = (QueryPhoneBtInfoCmd.NotifyParam) queryPhoneBtInfoCmd.getParam();
                DeviceInfo deviceInfo = getDeviceInfo(device);
                if (null != deviceInfo) {
                    deviceInfo.setConnectedBtInfo(notifyParam.getConnectedBtInfo());
                }
                mRcspEventListenerManager.onConnectedBtInfo(device, notifyParam.getConnectedBtInfo());
                break;
            case 194: // 广播消息
                NotifyAdvInfoCmd notifyAdvInfoCmd = (NotifyAdvInfoCmd) command;
                NotifyAdvInfoParam notifyAdvInfoParam = notifyAdvInfoCmd.getParam();
                if (null != notifyAdvInfoParam) {
                    // The broadcast is converted twice: into a DevBroadcastMsg for the listeners
                    // and into an ADVInfoResponse for the cache and the tws status.
                    DevBroadcastMsg devBroadcastMsg = TwsUtil.convertBroadcastFromAdvInfo(notifyAdvInfoParam);
                    mTwsEventListenerHelper.onDeviceBroadcast(device, devBroadcastMsg);
                    boolean cacheTwsConnected = false;
                    ADVInfoResponse advInfoResponse = TwsUtil.convertADVInfoFromBroadcast(notifyAdvInfoParam);
                    // Tws counts as connected only when both left and right quantities are above
                    // zero; for example left 80 and right 0 gives false.
                    boolean twsConnected = advInfoResponse.getLeftDeviceQuantity() > 0 && advInfoResponse.getRightDeviceQuantity() > 0;
                    ADVInfoResponse cacheADVInfo = getStatusManager().getAdvInfo(device); //类中维护的ADV信息
                    if (null != cacheADVInfo) {
                        cacheTwsConnected = cacheADVInfo.getLeftDeviceQuantity() > 0 && cacheADVInfo.getRightDeviceQuantity() > 0;
                        // The cache is rewritten only when the new info differs, and then with the
                        // merge of the cached and the new info rather than the new info alone.
                        if (!TwsUtil.equalsADVInfo(cacheADVInfo, advInfoResponse)) {
                            getStatusManager().updateDeviceAdvInfo(device, TwsUtil.mergeADVInfo(cacheADVInfo, advInfoResponse));
                        }
                        JL_Log.d(tag, "-handleTwsCmd- isTwsConnected : " + twsConnected + ", cacheTwsConnected : " + cacheTwsConnected);
                        // A status event fires only when the state flips; for example cached left
                        // 60 and right 70 (connected) followed by left 60 and right 0 sends
                        // onTwsStatusChange(false).
                        if (cacheTwsConnected != twsConnected) {
                            mTwsEventListenerHelper.onTwsStatusChange(device, twsConnected);
                        }
                    } else {
                        // With nothing cached the broadcast info is stored as is and its status is
                        // always reported, even when it is false.
                        getStatusManager().updateDeviceAdvInfo(device, advInfoResponse);
                        mTwsEventListenerHelper.onTwsStatusChange(device, twsConnected);
                    }
                    // The address history gets the broadcast's vid, uid, pid and version on every
                    // broadcast, whether or not the cached info changed.
                    getAddrManager().updateHistoryBtDeviceInfo(device, notifyAdvInfoParam.getVid(), notifyAdvInfoParam.getUid(), notifyAdvInfoParam.getPid());
                    getAddrManager().updateHistoryBtDeviceInfo(device, notifyAdvInfoParam.getVersion());
                }
                break;
            case 196:
                RequestAdvOpCmd requestAdvOpCmd = (RequestAdvOpCmd) command;
                RequestAdvOpParam requestAdvOpParam = requestAdvOpCmd.getParam();
                if (null != requestAdvOpParam) {
                    // The listeners hear the requested op first, and then the same command object
                    // is sent back as the reply with status 0 and no param; a command with no
                    // param gets no reply.
                    mTwsEventListenerHelper.onDeviceRequestOp(device, requestAdvOpParam.getOp());
                    requestAdvOpCmd.setStatus(0);
                    requestAdvOpCmd.setParam(null);
                    sendRcspResponse(device, requestAdvOpCmd);
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    private void notifyAdaptiveANCFinish(BluetoothDevice device, int code) {
        // With no entry for the device nothing happens; with an entry but no listener the entry is
        // still removed.
        AdaptiveANCState adaptiveANCState = getAdaptiveANCState(device);
        if (null != adaptiveANCState) {
            if (null != adaptiveANCState.getListener()) {
                adaptiveANCState.getListener().onFinish(code);
            }
            mANCStateMap.remove(device.getAddress());
        }
    }

    /**
     * 适应环境降噪状态
     */
    public static class AdaptiveANCState {
        /**
         * A new state starts at STATE_IDLE (0) because an int field defaults to zero;
         * startAdaptiveANC sets it to STATE_WORKING before storing it.
         */
        private static final int STATE_IDLE = 0;
        private static final int STATE_WORKING = 1;

        /**
         * Fixed when the run starts; it may be null, and every caller checks for null before
         * calling it.
         */
        private final OnAdaptiveANCListener listener;
        private int state;

        public AdaptiveANCState(OnAdaptiveANCListener listener) {
            this.listener = listener;
        }

        public OnAdaptiveANCListener getListener() {
            return listener;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "AdaptiveANCState{" +
                    "state=" + state +
                    ", listener=" + listener +
                    '}';
        }
    }

    /**
     * Wraps a caller callback for settings writes: errors are passed through unchanged, and on
     * success a result of 0 starts a full settings reload, so the cached ADV info and target info
     * pick up the change.
     */
    public class ModifySettingsCallback implements OnRcspActionCallback<Integer> {
        final OnRcspActionCallback<Integer> callback;

        public ModifySettingsCallback(OnRcspActionCallback<Integer> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(BluetoothDevice device, BaseError error) {
            if (null != callback) {
                callback.onError(device, error);
            }
        }

        @Override
        public void onSuccess(BluetoothDevice device, Integer message) {
            // A missing result counts as 0, so a reply with no SetADVResponse is reported as 0 and
            // still triggers the reload.
            int result = (null == message ? 0 : message);
            if (null != callback) {
                callback.onSuccess(device, result);
            }
            if (result == 0) {
                // The reload requests mask -1 with no caller callback attached, so the caches are
                // refreshed and the tws listeners get the new settings.
                getAllDeviceSettingsInfo(device, null);
            }
        }
    }
}
