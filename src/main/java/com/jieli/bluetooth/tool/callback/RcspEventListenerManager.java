/*
 * Acts as a single IRcspEventListener that fans each event out to every registered listener. Each
 * interface method captures its arguments in a lambda and passes it to postCbEvent, which calls
 * the same method on each listener in registration order on the main thread. That happens at once
 * if the caller is already on the main thread, or later through the handler queue otherwise.
 * registerRcspEventListener and unregisterRcspEventListener maintain the inherited list. The
 * static dispatch methods take another route: each invokes one given listener directly on the
 * caller's thread, with no list and no queue.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.VoiceMode;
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
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;

import java.util.List;

public class RcspEventListenerManager extends CbBasicHelper<IRcspEventListener> implements IRcspEventListener {

    /**
     * Worked case: when called from a worker thread, this queues one runnable, and when it runs on
     * the main thread every listener registered by then receives the same device and info.
     */
    @Override
    public void onVolumeChange(BluetoothDevice device, VolumeInfo info) {
        postCbEvent(listener -> listener.onVolumeChange(device, info));
    }

    /**
     * When called off the main thread, this returns before any listener has run, so callers cannot
     * rely on listeners having seen the event.
     */
    @Override
    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info) {
        postCbEvent(listener -> listener.onDevStorageInfoChange(device, info));
    }

    /**
     * A battery event raised on the main thread runs at once, so it can reach listeners ahead of
     * an earlier event still waiting in the handler queue.
     */
    @Override
    public void onBatteryChange(BluetoothDevice device, BatteryInfo info) {
        postCbEvent(listener -> listener.onBatteryChange(device, info));
    }

    @Override
    public void onLightControlInfo(BluetoothDevice device, LightControlInfo info) {
        postCbEvent(listener -> listener.onLightControlInfo(device, info));
    }

    /**
     * If no listener is registered when the queued runnable runs, the event is dropped and is not
     * replayed to listeners added later.
     */
    @Override
    public void onPlayModeChange(BluetoothDevice device, PlayModeInfo info) {
        postCbEvent(listener -> listener.onPlayModeChange(device, info));
    }

    @Override
    public void onReverberation(BluetoothDevice device, ReverberationParam param) {
        postCbEvent(listener -> listener.onReverberation(device, param));
    }

    /**
     * The same info object is handed to each listener in turn, so a change one listener makes to
     * it is seen by the next.
     */
    @Override
    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
        postCbEvent(listener -> listener.onID3MusicInfo(device, info));
    }

    @Override
    public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info) {
        postCbEvent(listener -> listener.onHearingAssistInfo(device, info));
    }

    @Override
    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo info) {
        postCbEvent(listener -> listener.onMusicStatusChange(device, info));
    }

    /**
     * Listeners run one after another in one loop, so an exception thrown by one stops delivery to
     * the listeners after it.
     */
    @Override
    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
        postCbEvent(listener -> listener.onCurrentVoiceMode(device, voiceMode));
    }

    @Override
    public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param) {
        postCbEvent(listener -> listener.onDynamicLimiter(device, param));
    }

    @Override
    public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc info) {
        postCbEvent(listener -> listener.onVoiceFunctionChange(device, info));
    }

    @Override
    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo info) {
        postCbEvent(listener -> listener.onEqPresetChange(device, info));
    }

    /**
     * No argument is checked here, so a null format is forwarded unchanged to every listener.
     */
    @Override
    public void onFileFormatChange(BluetoothDevice device, String format) {
        postCbEvent(listener -> listener.onFileFormatChange(device, format));
    }

    @Override
    public void onMusicNameChange(BluetoothDevice device, MusicNameInfo musicName) {
        postCbEvent(listener -> listener.onMusicNameChange(device, musicName));
    }

    /**
     * The status object is captured by reference when the lambda is built, not read again at
     * delivery time.
     */
    @Override
    public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status) {
        postCbEvent(listener -> listener.onHearingChannelsStatus(device, status));
    }

    /**
     * The list reference is captured, not copied, so edits the caller makes to channelInfoList
     * before a queued delivery runs are visible to listeners.
     */
    @Override
    public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelInfoList) {
        postCbEvent(listener -> listener.onFmChannelsChange(device, channelInfoList));
    }

    @Override
    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo connectedBtInfo) {
        postCbEvent(listener -> listener.onConnectedBtInfo(device, connectedBtInfo));
    }

    /**
     * Each forwarder queues its own runnable, so events posted from the same thread reach
     * listeners in the order they were raised.
     */
    @Override
    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state) {
        postCbEvent(listener -> listener.onDoubleConnectionChange(device, state));
    }

    @Override
    public void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo) {
        postCbEvent(listener -> listener.onAlarmListChange(device, alarmListInfo));
    }

    @Override
    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarm) {
        postCbEvent(listener -> listener.onAlarmNotify(device, alarm));
    }

    @Override
    public void onAlarmStop(BluetoothDevice device, AlarmBean alarm) {
        postCbEvent(listener -> listener.onAlarmStop(device, alarm));
    }

    /**
     * The float is captured by value, so later changes on the caller's side cannot alter what
     * listeners receive.
     */
    @Override
    public void onFrequencyTx(BluetoothDevice device, float frequency) {
        postCbEvent(listener -> listener.onFrequencyTx(device, frequency));
    }

    /**
     * Every listener receives the same byte array reference, and writes the caller makes to it
     * before a queued delivery runs will show up there.
     */
    @Override
    public void onExpandFunction(BluetoothDevice device, int opCode, byte[] data) {
        postCbEvent(listener -> listener.onExpandFunction(device, opCode, data));
    }

    @Override
    public void onFmStatusChange(BluetoothDevice device, FmStatusInfo info) {
        postCbEvent(listener -> listener.onFmStatusChange(device, info));
    }

    /**
     * status is forwarded unchanged and is not interpreted here.
     */
    @Override
    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onPhoneCallStatusChange(device, status));
    }

    @Override
    public void onAuxStatusChange(BluetoothDevice device, boolean isConnected) {
        postCbEvent(listener -> listener.onAuxStatusChange(device, isConnected));
    }

    /**
     * mode is forwarded unchanged to each listener, as with the other int-valued events.
     */
    @Override
    public void onDeviceModeChange(BluetoothDevice device, int mode) {
        postCbEvent(listener -> listener.onDeviceModeChange(device, mode));
    }

    /**
     * Separate from onDeviceModeChange: each forwarder calls only its own listener method.
     */
    @Override
    public void onPeripheralsModeChange(BluetoothDevice device, int mode) {
        postCbEvent(listener -> listener.onPeripheralsModeChange(device, mode));
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo info) {
        postCbEvent(listener -> listener.onEqChange(device, info));
    }

    /**
     * Uses the same EqInfo type as onEqChange but reaches listeners through onSoundCardEqChange,
     * so the two events never mix.
     */
    @Override
    public void onSoundCardEqChange(BluetoothDevice device, EqInfo info) {
        postCbEvent(listener -> listener.onSoundCardEqChange(device, info));
    }

    /**
     * Both ints are captured at call time, and high and bass keep their order in the forwarded
     * call.
     */
    @Override
    public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
        postCbEvent(listener -> listener.onHighAndBassChange(device, high, bass));
    }

    /**
     * deviceId and tlvData travel together, and the tlvData array is shared by reference with all
     * listeners.
     */
    @Override
    public void onSoundCardStatusChange(BluetoothDevice device, long deviceId, byte[] tlvData) {
        postCbEvent(listener -> listener.onSoundCardStatusChange(device, deviceId, tlvData));
    }

    /**
     * The voiceModeList reference is shared among all listeners, so one listener altering it
     * affects those called after it.
     */
    @Override
    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModeList) {
        postCbEvent(listener -> listener.onVoiceModeList(device, voiceModeList));
    }

    /**
     * As with every forwarder, when called off the main thread this returns before listeners have
     * run.
     */
    @Override
    public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> bellList) {
        postCbEvent(listener -> listener.onAlarmDefaultBellListChange(device, bellList));
    }

    /**
     * addCallback takes IRcspEventListener, so this compiles only because OnRcspEventListener is
     * assignable to it. The boolean result is dropped, so a null or duplicate registration passes
     * without any signal.
     */
    public void registerRcspEventListener(OnRcspEventListener callback) {
        addCallback(callback);
    }

    /**
     * Removes one equal entry, and the result is dropped, so unregistering an unknown or null
     * listener has no visible effect.
     */
    public void unregisterRcspEventListener(OnRcspEventListener callback) {
        removeCallback(callback);
    }

    /**
     * Unlike the instance forwarders, this calls the given listener synchronously on the current
     * thread, skipping the registered list and the main-thread hop. callback must be non-null, or
     * a NullPointerException is thrown.
     */
    public static void dispatchAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> bellList, IRcspEventListener callback) {
        callback.onAlarmDefaultBellListChange(device, bellList);
    }

    public static void dispatchAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo, IRcspEventListener callback) {
        callback.onAlarmListChange(device, alarmListInfo);
    }

    /**
     * Delivers to exactly one listener, and registered listeners are not notified.
     */
    public static void dispatchAlarmNotify(BluetoothDevice device, AlarmBean alarm, IRcspEventListener callback) {
        callback.onAlarmNotify(device, alarm);
    }

    public static void dispatchAlarmStop(BluetoothDevice device, AlarmBean alarm, IRcspEventListener callback) {
        callback.onAlarmStop(device, alarm);
    }

    /**
     * Runs on whichever thread calls it, so a listener that touches views needs this to be called
     * from the main thread.
     */
    public static void dispatchAuxStatusChange(BluetoothDevice device, boolean isConnected, IRcspEventListener callback) {
        callback.onAuxStatusChange(device, isConnected);
    }

    public static void dispatchBatteryChange(BluetoothDevice device, BatteryInfo info, IRcspEventListener callback) {
        callback.onBatteryChange(device, info);
    }

    public static void dispatchConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo connectedBtInfo, IRcspEventListener callback) {
        callback.onConnectedBtInfo(device, connectedBtInfo);
    }

    public static void dispatchCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, IRcspEventListener callback) {
        callback.onCurrentVoiceMode(device, voiceMode);
    }

    public static void dispatchDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info, IRcspEventListener callback) {
        callback.onDevStorageInfoChange(device, info);
    }

    /**
     * mode is passed through unchanged, with no range check.
     */
    public static void dispatchDeviceModeChange(BluetoothDevice device, int mode, IRcspEventListener callback) {
        callback.onDeviceModeChange(device, mode);
    }

    public static void dispatchDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state, IRcspEventListener callback) {
        callback.onDoubleConnectionChange(device, state);
    }

    public static void dispatchDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param, IRcspEventListener callback) {
        callback.onDynamicLimiter(device, param);
    }

    public static void dispatchEqChange(BluetoothDevice device, EqInfo info, IRcspEventListener callback) {
        callback.onEqChange(device, info);
    }

    public static void dispatchEqPresetChange(BluetoothDevice device, EqPresetInfo info, IRcspEventListener callback) {
        callback.onEqPresetChange(device, info);
    }

    /**
     * The data array goes straight to the listener without copying.
     */
    public static void dispatchExpandFunction(BluetoothDevice device, int opCode, byte[] data, IRcspEventListener callback) {
        callback.onExpandFunction(device, opCode, data);
    }

    public static void dispatchFileFormatChange(BluetoothDevice device, String format, IRcspEventListener callback) {
        callback.onFileFormatChange(device, format);
    }

    public static void dispatchFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelInfoList, IRcspEventListener callback) {
        callback.onFmChannelsChange(device, channelInfoList);
    }

    public static void dispatchFmStatusChange(BluetoothDevice device, FmStatusInfo info, IRcspEventListener callback) {
        callback.onFmStatusChange(device, info);
    }

    public static void dispatchHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info, IRcspEventListener callback) {
        callback.onHearingAssistInfo(device, info);
    }

    public static void dispatchHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status, IRcspEventListener callback) {
        callback.onHearingChannelsStatus(device, status);
    }

    /**
     * The argument order matches onHighAndBassChange: high first, then bass.
     */
    public static void dispatchHighAndBassChange(BluetoothDevice device, int high, int bass, IRcspEventListener callback) {
        callback.onHighAndBassChange(device, high, bass);
    }

    public static void dispatchLightControlInfo(BluetoothDevice device, LightControlInfo info, IRcspEventListener callback) {
        callback.onLightControlInfo(device, info);
    }

    public static void dispatchMusicNameChange(BluetoothDevice device, MusicNameInfo musicName, IRcspEventListener callback) {
        callback.onMusicNameChange(device, musicName);
    }

    public static void dispatchMusicStatusChange(BluetoothDevice device, MusicStatusInfo info, IRcspEventListener callback) {
        callback.onMusicStatusChange(device, info);
    }

    /**
     * Returns only after the listener's onPeripheralsModeChange has finished, since nothing is
     * queued.
     */
    public static void dispatchPeripheralsModeChange(BluetoothDevice device, int mode, IRcspEventListener callback) {
        callback.onPeripheralsModeChange(device, mode);
    }

    public static void dispatchPhoneCallStatusChange(BluetoothDevice device, int status, IRcspEventListener callback) {
        callback.onPhoneCallStatusChange(device, status);
    }

    public static void dispatchPlayModeChange(BluetoothDevice device, PlayModeInfo info, IRcspEventListener callback) {
        callback.onPlayModeChange(device, info);
    }

    public static void dispatchReverberation(BluetoothDevice device, ReverberationParam param, IRcspEventListener callback) {
        callback.onReverberation(device, param);
    }

    /**
     * Targets onSoundCardEqChange, not onEqChange, even though both take EqInfo.
     */
    public static void dispatchSoundCardEqChange(BluetoothDevice device, EqInfo info, IRcspEventListener callback) {
        callback.onSoundCardEqChange(device, info);
    }

    public static void dispatchVoiceFunctionChange(BluetoothDevice device, VoiceFunc info, IRcspEventListener callback) {
        callback.onVoiceFunctionChange(device, info);
    }

    /**
     * The list reference reaches the listener as is.
     */
    public static void dispatchVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModeList, IRcspEventListener callback) {
        callback.onVoiceModeList(device, voiceModeList);
    }

    public static void dispatchVolumeChange(BluetoothDevice device, VolumeInfo info, IRcspEventListener callback) {
        callback.onVolumeChange(device, info);
    }

    /**
     * Like every dispatch method, this is a plain direct call, and any exception from the listener
     * propagates to the caller.
     */
    public static void dispatchID3MusicInfo(BluetoothDevice device, ID3MusicInfo info, IRcspEventListener callback) {
        callback.onID3MusicInfo(device, info);
    }
}
