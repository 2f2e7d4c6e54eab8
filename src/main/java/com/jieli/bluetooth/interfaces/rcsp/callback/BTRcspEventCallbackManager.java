/*
 * Fans each device event out to a list of registered BTRcspEventCallback listeners, and is itself
 * a BTRcspEventCallback, so it can sit wherever a single listener is expected. Every overridden
 * event method wraps its arguments in an EventHandler lambda and passes it to callbackEvent.
 * callbackEvent wraps that in a CallbackRunnable over the shared callbacks list, then runs it at
 * once on the main thread or posts it to the main-looper handler from any other thread. The
 * runnable reads the list only when it runs, so a listener added or removed between posting and
 * running is counted at run time. The static notify helpers bypass all of this and call one event
 * on one given callback, and release empties the list and drops queued events.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.alarm.DefaultAlarmBell;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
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
import com.jieli.bluetooth.bean.parameter.SearchDevParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 藍牙回調管理器
 * BTRcspEventCallbackManager
 */
public class BTRcspEventCallbackManager extends BTRcspEventCallback {

    /**
     * Registered listeners in insertion order; every event fans out to each of them in this order.
     * The list is a CopyOnWriteArrayList, so callers' threads may add/remove while dispatch
     * reads it on the main thread.
     */
    private final List<BTRcspEventCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Handler bound to the main looper whatever thread builds the manager. Events raised off the
     * main thread through callbackEvent are queued here, so listeners receive them on the main
     * thread in posting order, and release removes whatever is still queued.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * 任务执行器
     */
    public static class CallbackRunnable implements Runnable {
        /**
         * Holds the manager's live list itself, not a copy, so which listeners are called is
         * decided when run executes rather than when the runnable is built. An event posted from a
         * worker thread therefore reaches a listener registered just before the main thread gets
         * to it.
         */
        final List<BTRcspEventCallback> mCallbacks;
        final EventHandler mHandler;

        /**
         * Accepts null for either argument; the check is left to run, which then does nothing.
         */
        public CallbackRunnable(List<BTRcspEventCallback> callbacks, EventHandler handler) {
            mCallbacks = callbacks;
            mHandler = handler;
        }

        /**
         * Calls the handler once per listener, in list order, on whichever thread invokes run. A
         * null handler, a null list or an empty list makes it return without calling anything.
         */
        @Override
        public void run() {
            List<BTRcspEventCallback> callbacks = mCallbacks;
            if (mHandler == null || callbacks == null || callbacks.isEmpty()) {
                return;
            }
            // Copies the list before looping, so the set of listeners for this one event is fixed:
            // a listener that adds or removes itself from inside its handler changes only later
            // events, not the rest of this loop.
            List<BTRcspEventCallback> list = new ArrayList<>(callbacks);
            for (BTRcspEventCallback eventCallback : list) {
                // Exceptions from a listener are not caught here, so one that throws ends the loop
                // and the listeners after it do not get this event; the exception then leaves run,
                // on the main thread or to callbackEvent's caller.
                mHandler.onHandle(eventCallback);
            }
        }
    }

    /**
     * One action applied to each listener in turn. Every override below builds it as a lambda that
     * captures its own arguments and calls the same-named method on the listener, so all listeners
     * receive the identical argument objects.
     */
    public interface EventHandler {
        void onHandle(BTRcspEventCallback eventCallback);
    }

    /**
     * Registers a listener at most once, appended after those already present. Returns false only
     * for null; for a listener already in the list it returns true without adding. synchronized
     * keeps the contains check and the add together, so two threads adding the same listener leave
     * one entry. Example: adding A, then B, then A again leaves [A, B], and all three calls return
     * true.
     */
    public synchronized boolean addBTRcspEventCallback(BTRcspEventCallback callback) {
        if (callback == null) {
            return false;
        }
        // contains compares with equals, so an instance equal to one already registered counts as
        // present and is not added.
        boolean isContains = callbacks.contains(callback);
        if (!isContains) {
            return callbacks.add(callback);
        }
        return true;
    }

    /**
     * Chooses the delivery path by comparing the current thread with the main looper's thread. On
     * the main thread the listeners run before this method returns; on any other thread it returns
     * at once and the listeners run later on the main thread. A null handler is ignored.
     */
    private void callbackEvent(EventHandler handler) {
        if (null == handler) return;
        Runnable runnable = new CallbackRunnable(this.callbacks, handler);
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            // Synchronous path: nothing is queued, so release cannot cancel an event that is
            // already being delivered here.
            runnable.run();
        } else {
            // Every posted runnable goes to the same handler, so events raised from one worker
            // thread reach listeners in the order they were raised, after whatever is already
            // queued on the main looper.
            mUIHandler.post(runnable);
        }
    }

    /**
     * Passing null as the token removes every queued callback and message of this handler, so
     * events posted but not yet run are dropped rather than delivered. The list and handler stay
     * usable, so listeners added after release receive later events.
     */
    public void release() {
        this.callbacks.clear();
        mUIHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Null is ignored, and removing a listener that is not registered changes nothing. An event
     * already posted but not yet run skips a listener removed in the meantime, because the list is
     * read at run time.
     */
    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        if (callback == null) return;
        if (!this.callbacks.isEmpty()) {
            this.callbacks.remove(callback);
        }
    }

    /**
     * Adapter state carries no device. Like every override in this class, it forwards its
     * arguments unchanged to each registered listener through callbackEvent.
     */
    @Override
    public void onAdapterStatus(boolean adapterEnable, boolean isEnableBLE) {
        callbackEvent( callback ->  {
            callback.onAdapterStatus(adapterEnable, isEnableBLE);
        });
    }

    @Override
    public void onAuxStatusChange(BluetoothDevice device, boolean isConnected) {
        // AUX and TWS changes below use the same boolean-plus-device shape but are separate
        // events; a listener receives only the one raised.
        callbackEvent( callback ->  {
            callback.onAuxStatusChange(device, isConnected);
        });
    }

    @Override
    public void onTwsStatusChange(BluetoothDevice device, boolean isConnected) {
        callbackEvent( callback ->  {
            callback.onTwsStatusChange(device, isConnected);
        });
    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {
        callbackEvent( callback ->  {
            callback.onDeviceVadEnd(device);
        });
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData voiceData) {
        callbackEvent( callback ->  {
            callback.onDeviceVoiceData(device, voiceData);
        });
    }

    /**
     * The same byte array reference is passed to every listener, so a change one listener makes to
     * its contents is seen by the listeners after it.
     */
    @Override
    public void onDeviceData(BluetoothDevice device, byte[] datas) {
        callbackEvent( callback ->  {
            callback.onDeviceData(device, datas);
        });
    }

    /**
     * Byte-array overload, kept apart from the VoiceData one above only by parameter type; it
     * forwards to each listener's byte-array method, not the VoiceData one.
     */
    @Deprecated
    @Override
    public void onDeviceVoiceData(BluetoothDevice device, byte[] datas) {
        callbackEvent( callback ->  {
            callback.onDeviceVoiceData(device, datas);
        });
    }

    /**
     * One-argument discovery. The overload with a BleScanMessage further down is a separate event
     * and is dispatched separately.
     */
    @Override
    public void onDiscovery(BluetoothDevice device) {
        callbackEvent( callback ->  {
            callback.onDiscovery(device);
        });
    }

    @Override
    public void onDiscoveryStatus(boolean enable, boolean isEnableBLE) {
        callbackEvent( callback ->  {
            callback.onDiscoveryStatus(enable, isEnableBLE);
        });
    }

    @Override
    public void onMandatoryUpgrade(BluetoothDevice device) {
        callbackEvent( callback ->  {
            callback.onMandatoryUpgrade(device);
        });
    }

    @Override
    public void onHfpStatus(BluetoothDevice device, int status) {
        callbackEvent( callback ->  {
            callback.onHfpStatus(device, status);
        });
    }

    @Override
    public void onSppStatus(BluetoothDevice device, int status) {
        callbackEvent( callback ->  {
            callback.onSppStatus(device, status);
        });
    }

    @Override
    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
        callbackEvent( callback ->  {
            callback.onPhoneCallStatusChange(device, status);
        });
    }

    @Override
    public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus hearingStatus) {
        callbackEvent( callback ->  {
            callback.onHearingChannelsStatus(device, hearingStatus);
        });
    }

    @Override
    public void onDeviceModeChange(BluetoothDevice device, int mode) {
        callbackEvent( callback ->  {
            callback.onDeviceModeChange(device, mode);
        });
    }

    @Override
    public void onPeripheralsModeChange(BluetoothDevice device, int mode) {
        callbackEvent( callback ->  {
            callback.onPeripheralsModeChange(device, mode);
        });
    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {
        callbackEvent( callback ->  {
            callback.onBondStatus(device, status);
        });
    }

    /**
     * The int status is passed through unchecked, as are the other int status, mode and op
     * arguments in this class.
     */
    @Override
    public void onConnection(BluetoothDevice device, int status) {
        callbackEvent( callback ->  {
            callback.onConnection(device, status);
        });
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
        callbackEvent( callback ->  {
            callback.onEqChange(device, eqInfo);
        });
    }

    @Override
    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo) {
        callbackEvent( callback ->  {
            callback.onEqPresetChange(device, eqPresetInfo);
        });
    }

    @Override
    public void onSoundCardEqChange(BluetoothDevice device, EqInfo eqInfo) {
        callbackEvent( callback ->  {
            callback.onSoundCardEqChange(device, eqInfo);
        });
    }

    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {
        callbackEvent( callback ->  {
            callback.onA2dpStatus(device, status);
        });
    }

    @Override
    public void onPlayModeChange(BluetoothDevice device, PlayModeInfo modeInfo) {
        callbackEvent( callback ->  {
            callback.onPlayModeChange(device, modeInfo);
        });
    }

    @Override
    public void onDeviceSettingsInfo(BluetoothDevice device, int key, ADVInfoResponse data) {
        callbackEvent( callback ->  {
            callback.onDeviceSettingsInfo(device, key, data);
        });
    }

    /**
     * Device commands and device responses are separate events carrying the same CommandBase type,
     * so a listener that handles both can tell them apart only by which method was called.
     */
    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase cmd) {
        callbackEvent( callback ->  {
            callback.onDeviceCommand(device, cmd);
        });
    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase cmd) {
        callbackEvent( callback ->  {
            callback.onDeviceResponse(device, cmd);
        });
    }

    @Override
    public void onExpandFunction(BluetoothDevice device, int key, byte[] data) {
        callbackEvent( callback ->  {
            callback.onExpandFunction(device, key, data);
        });
    }

    /**
     * Errors go through the same dispatch path as device events, so an error raised off the main
     * thread also reaches listeners on the main thread.
     */
    @Override
    public void onError(BaseError error) {
        callbackEvent( callback ->  {
            callback.onError(error);
        });
    }

    @Override
    public void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmInfo) {
        callbackEvent( callback ->  {
            callback.onAlarmListChange(device, alarmInfo);
        });
    }

    @Override
    public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> list) {
        callbackEvent( callback ->  {
            callback.onAlarmDefaultBellListChange(device, list);
        });
    }

    @Override
    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarmBean) {
        callbackEvent( callback ->  {
            callback.onAlarmNotify(device, alarmBean);
        });
    }

    @Override
    public void onAlarmStop(BluetoothDevice device, AlarmBean alarmBean) {
        callbackEvent( callback ->  {
            callback.onAlarmStop(device, alarmBean);
        });
    }

    @Override
    public void onFileFormatChange(BluetoothDevice device, String fileExt) {
        callbackEvent( callback ->  {
            callback.onFileFormatChange(device, fileExt);
        });
    }

    @Override
    public void onLightControlInfo(BluetoothDevice device, LightControlInfo controlInfo) {
        callbackEvent( callback ->  {
            callback.onLightControlInfo(device, controlInfo);
        });
    }

    @Override
    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo musicInfo) {
        callbackEvent( callback ->  {
            callback.onID3MusicInfo(device, musicInfo);
        });
    }

    @Override
    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo musicStatus) {
        callbackEvent( callback ->  {
            callback.onMusicStatusChange(device, musicStatus);
        });
    }

    @Override
    public void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo) {
        callbackEvent( callback ->  {
            callback.onVolumeChange(device, volumeInfo);
        });
    }

    @Override
    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState connectionState) {
        callbackEvent( callback ->  {
            callback.onDoubleConnectionChange(device, connectionState);
        });
    }

    @Override
    public void onFmStatusChange(BluetoothDevice device, FmStatusInfo fmStatusInfo) {
        callbackEvent( callback ->  {
            callback.onFmStatusChange(device, fmStatusInfo);
        });
    }

    @Override
    public void onMusicNameChange(BluetoothDevice device, MusicNameInfo nameInfo) {
        callbackEvent( callback ->  {
            callback.onMusicNameChange(device, nameInfo);
        });
    }

    @Override
    public void onSearchDevice(BluetoothDevice device, SearchDevParam param) {
        callbackEvent( callback ->  {
            callback.onSearchDevice(device, param);
        });
    }

    @Override
    public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelList) {
        callbackEvent( callback ->  {
            callback.onFmChannelsChange(device, channelList);
        });
    }

    @Override
    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info) {
        callbackEvent( callback ->  {
            callback.onDevStorageInfoChange(device, info);
        });
    }

    /**
     * The current voice mode and the full list of modes below are separate events; the list is
     * handed as the same object to every listener.
     */
    @Override
    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
        callbackEvent( callback ->  {
            callback.onCurrentVoiceMode(device, voiceMode);
        });
    }

    @Override
    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
        callbackEvent( callback ->  {
            callback.onVoiceModeList(device, voiceModes);
        });
    }

    @Override
    public void onShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage) {
        callbackEvent( callback ->  {
            callback.onShowDialog(device, bleScanMessage);
        });
    }

    @Override
    public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc func) {
        callbackEvent( callback ->  {
            callback.onVoiceFunctionChange(device, func);
        });
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice device) {
        callbackEvent( callback ->  {
            callback.onSwitchConnectedDevice(device);
        });
    }

    /**
     * BleScanMessage overload of onDiscovery; it does not also trigger the one-argument
     * onDiscovery.
     */
    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
        callbackEvent( callback ->  {
            callback.onDiscovery(device, bleScanMessage);
        });
    }

    @Override
    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo btInfo) {
        callbackEvent( callback ->  {
            callback.onConnectedBtInfo(device, btInfo);
        });
    }

    @Override
    public void onBatteryChange(BluetoothDevice device, BatteryInfo batteryInfo) {
        callbackEvent( callback ->  {
            callback.onBatteryChange(device, batteryInfo);
        });
    }

    @Override
    public void onReverberation(BluetoothDevice device, ReverberationParam param) {
        callbackEvent( callback ->  {
            callback.onReverberation(device, param);
        });
    }

    @Override
    public void onFrequencyTx(BluetoothDevice device, float frequency) {
        callbackEvent( callback ->  {
            callback.onFrequencyTx(device, frequency);
        });
    }

    /**
     * Carries both the BluetoothDevice and a separate String address, forwarded together and
     * unchanged.
     */
    @Override
    public void onPeripheralsConnectStatusChange(BluetoothDevice device, boolean connected, String address) {
        callbackEvent( callback ->  {
            callback.onPeripheralsConnectStatusChange(device, connected, address);
        });
    }

    @Override
    public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info) {
        callbackEvent( callback ->  {
            callback.onHearingAssistInfo(device, info);
        });
    }

    @Override
    public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param) {
        callbackEvent( callback ->  {
            callback.onDynamicLimiter(device, param);
        });
    }

    @Override
    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
        callbackEvent( callback ->  {
            callback.onDeviceBroadcast(device, msg);
        });
    }

    /**
     * The two int values travel in one event, so listeners always receive them as a pair.
     */
    @Override
    public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
        callbackEvent( callback ->  {
            callback.onHighAndBassChange(device, high, bass);
        });
    }

    @Override
    public void onDeviceRequestOp(BluetoothDevice device, int op) {
        callbackEvent( callback ->  {
            callback.onDeviceRequestOp(device, op);
        });
    }

    /**
     * The long status type and raw status bytes are passed through together; how to read them is
     * left to each listener.
     */
    @Override
    public void onSoundCardStatusChange(BluetoothDevice device, long statusType, byte[] statusData) {
        callbackEvent( callback ->  {
            callback.onSoundCardStatusChange(device, statusType, statusData);
        });
    }

    /**
     * Static helpers from here on call one event on one given callback, directly and on the
     * calling thread, with no listener list, no main-thread switch and no empty check. A null
     * callback throws NullPointerException.
     */
    public static void notifyAdapterStatus(boolean adapterEnable, boolean isEnableBLE, BTRcspEventCallback callback) {
        callback.onAdapterStatus(adapterEnable, isEnableBLE);
    }

    public static void notifyAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> list, BTRcspEventCallback callback) {
        callback.onAlarmDefaultBellListChange(device, list);
    }

    public static void notifyAlarmListChange(BluetoothDevice device, AlarmListInfo alarmInfo, BTRcspEventCallback callback) {
        callback.onAlarmListChange(device, alarmInfo);
    }

    public static void notifyAlarmNotify(BluetoothDevice device, AlarmBean alarmBean, BTRcspEventCallback callback) {
        callback.onAlarmNotify(device, alarmBean);
    }

    public static void notifyAlarmStop(BluetoothDevice device, AlarmBean alarmBean, BTRcspEventCallback callback) {
        callback.onAlarmStop(device, alarmBean);
    }

    public static void notifyAuxStatusChange(BluetoothDevice device, boolean isConnected, BTRcspEventCallback callback) {
        callback.onAuxStatusChange(device, isConnected);
    }

    public static void notifyBatteryChange(BluetoothDevice device, BatteryInfo batteryInfo, BTRcspEventCallback callback) {
        callback.onBatteryChange(device, batteryInfo);
    }

    public static void notifyBondStatus(BluetoothDevice device, int status, BTRcspEventCallback callback) {
        callback.onBondStatus(device, status);
    }

    public static void notifyConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo btInfo, BTRcspEventCallback callback) {
        callback.onConnectedBtInfo(device, btInfo);
    }

    public static void notifyConnection(BluetoothDevice device, int status, BTRcspEventCallback callback) {
        callback.onConnection(device, status);
    }

    public static void notifyCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, BTRcspEventCallback callback) {
        callback.onCurrentVoiceMode(device, voiceMode);
    }

    public static void notifyDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info, BTRcspEventCallback callback) {
        callback.onDevStorageInfoChange(device, info);
    }

    public static void notifyDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg, BTRcspEventCallback callback) {
        callback.onDeviceBroadcast(device, msg);
    }

    public static void notifyDeviceCommand(BluetoothDevice device, CommandBase cmd, BTRcspEventCallback callback) {
        callback.onDeviceCommand(device, cmd);
    }

    public static void notifyDeviceData(BluetoothDevice device, byte[] datas, BTRcspEventCallback callback) {
        callback.onDeviceData(device, datas);
    }

    public static void notifyDeviceModeChange(BluetoothDevice device, int mode, BTRcspEventCallback callback) {
        callback.onDeviceModeChange(device, mode);
    }

    public static void notifyDeviceRequestOp(BluetoothDevice device, int op, BTRcspEventCallback callback) {
        callback.onDeviceRequestOp(device, op);
    }

    public static void notifyDeviceResponse(BluetoothDevice device, CommandBase cmd, BTRcspEventCallback callback) {
        callback.onDeviceResponse(device, cmd);
    }

    public static void notifyDeviceSettingsInfo(BluetoothDevice device, int key, ADVInfoResponse data, BTRcspEventCallback callback) {
        callback.onDeviceSettingsInfo(device, key, data);
    }

    public static void notifyDeviceVadEnd(BluetoothDevice device, BTRcspEventCallback callback) {
        callback.onDeviceVadEnd(device);
    }

    /**
     * Routes to the VoiceData overload of onDeviceVoiceData; notifyDeviceVoiceDataBytes further
     * down routes to the byte-array one.
     */
    public static void notifyDeviceVoiceData(BluetoothDevice device, VoiceData voiceData, BTRcspEventCallback callback) {
        callback.onDeviceVoiceData(device, voiceData);
    }

    public static void notifyDiscovery(BluetoothDevice device, BTRcspEventCallback callback) {
        callback.onDiscovery(device);
    }

    /**
     * Targets the onDiscovery overload that takes a BleScanMessage, while notifyDiscovery above
     * targets the one-argument form.
     */
    public static void notifyDiscoveryMessage(BluetoothDevice device, BleScanMessage bleScanMessage, BTRcspEventCallback callback) {
        callback.onDiscovery(device, bleScanMessage);
    }

    public static void notifyDiscoveryStatus(boolean enable, boolean isEnableBLE, BTRcspEventCallback callback) {
        callback.onDiscoveryStatus(enable, isEnableBLE);
    }

    public static void notifyDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState connectionState, BTRcspEventCallback callback) {
        callback.onDoubleConnectionChange(device, connectionState);
    }

    public static void notifyDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param, BTRcspEventCallback callback) {
        callback.onDynamicLimiter(device, param);
    }

    public static void notifyEqChange(BluetoothDevice device, EqInfo eqInfo, BTRcspEventCallback callback) {
        callback.onEqChange(device, eqInfo);
    }

    public static void notifyEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo, BTRcspEventCallback callback) {
        callback.onEqPresetChange(device, eqPresetInfo);
    }

    public static void notifyError(BaseError error, BTRcspEventCallback callback) {
        callback.onError(error);
    }

    public static void notifyExpandFunction(BluetoothDevice device, int key, byte[] data, BTRcspEventCallback callback) {
        callback.onExpandFunction(device, key, data);
    }

    public static void notifyFileFormatChange(BluetoothDevice device, String fileExt, BTRcspEventCallback callback) {
        callback.onFileFormatChange(device, fileExt);
    }

    public static void notifyFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelList, BTRcspEventCallback callback) {
        callback.onFmChannelsChange(device, channelList);
    }

    public static void notifyFmStatusChange(BluetoothDevice device, FmStatusInfo fmStatusInfo, BTRcspEventCallback callback) {
        callback.onFmStatusChange(device, fmStatusInfo);
    }

    public static void notifyHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info, BTRcspEventCallback callback) {
        callback.onHearingAssistInfo(device, info);
    }

    public static void notifyHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus hearingStatus, BTRcspEventCallback callback) {
        callback.onHearingChannelsStatus(device, hearingStatus);
    }

    public static void notifyHfpStatus(BluetoothDevice device, int status, BTRcspEventCallback callback) {
        callback.onHfpStatus(device, status);
    }

    public static void notifyLightControlInfo(BluetoothDevice device, LightControlInfo controlInfo, BTRcspEventCallback callback) {
        callback.onLightControlInfo(device, controlInfo);
    }

    public static void notifyMandatoryUpgrade(BluetoothDevice device, BTRcspEventCallback callback) {
        callback.onMandatoryUpgrade(device);
    }

    public static void notifyMusicNameChange(BluetoothDevice device, MusicNameInfo nameInfo, BTRcspEventCallback callback) {
        callback.onMusicNameChange(device, nameInfo);
    }

    public static void notifyMusicStatusChange(BluetoothDevice device, MusicStatusInfo musicStatus, BTRcspEventCallback callback) {
        callback.onMusicStatusChange(device, musicStatus);
    }

    public static void notifyPeripheralsModeChange(BluetoothDevice device, int mode, BTRcspEventCallback callback) {
        callback.onPeripheralsModeChange(device, mode);
    }

    public static void notifyPhoneCallStatusChange(BluetoothDevice device, int status, BTRcspEventCallback callback) {
        callback.onPhoneCallStatusChange(device, status);
    }

    public static void notifyPlayModeChange(BluetoothDevice device, PlayModeInfo modeInfo, BTRcspEventCallback callback) {
        callback.onPlayModeChange(device, modeInfo);
    }

    public static void notifyReverberation(BluetoothDevice device, ReverberationParam param, BTRcspEventCallback callback) {
        callback.onReverberation(device, param);
    }

    public static void notifySearchDevice(BluetoothDevice device, SearchDevParam param, BTRcspEventCallback callback) {
        callback.onSearchDevice(device, param);
    }

    public static void notifyShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage, BTRcspEventCallback callback) {
        callback.onShowDialog(device, bleScanMessage);
    }

    public static void notifySoundCardEqChange(BluetoothDevice device, EqInfo eqInfo, BTRcspEventCallback callback) {
        callback.onSoundCardEqChange(device, eqInfo);
    }

    public static void notifySppStatus(BluetoothDevice device, int status, BTRcspEventCallback callback) {
        callback.onSppStatus(device, status);
    }

    public static void notifySwitchConnectedDevice(BluetoothDevice device, BTRcspEventCallback callback) {
        callback.onSwitchConnectedDevice(device);
    }

    public static void notifyTwsStatusChange(BluetoothDevice device, boolean isConnected, BTRcspEventCallback callback) {
        callback.onTwsStatusChange(device, isConnected);
    }

    public static void notifyVoiceFunctionChange(BluetoothDevice device, VoiceFunc func, BTRcspEventCallback callback) {
        callback.onVoiceFunctionChange(device, func);
    }

    public static void notifyVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes, BTRcspEventCallback callback) {
        callback.onVoiceModeList(device, voiceModes);
    }

    public static void notifyVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo, BTRcspEventCallback callback) {
        callback.onVolumeChange(device, volumeInfo);
    }

    public static void notifyA2dpStatus(BluetoothDevice device, int status, BTRcspEventCallback callback) {
        callback.onA2dpStatus(device, status);
    }

    /**
     * Targets the byte-array onDeviceVoiceData. With a name distinct from notifyDeviceVoiceData, a
     * null second argument cannot be ambiguous between the two.
     */
    public static void notifyDeviceVoiceDataBytes(BluetoothDevice device, byte[] datas, BTRcspEventCallback callback) {
        callback.onDeviceVoiceData(device, datas);
    }

    /**
     * Like every helper here, it returns nothing and catches nothing, so an exception from the
     * callback reaches the caller directly.
     */
    public static void notifyID3MusicInfo(BluetoothDevice device, ID3MusicInfo musicInfo, BTRcspEventCallback callback) {
        callback.onID3MusicInfo(device, musicInfo);
    }
}
