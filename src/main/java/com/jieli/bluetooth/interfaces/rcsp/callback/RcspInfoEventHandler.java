/*
 * Carries one device status update whose payload type depends on kind. On onHandle it casts the
 * payload and forwards it, with the device and callback, to one of the manager's notify methods.
 * The kinds cover playback, alarms, lighting, hearing, volume, FM, voice, EQ presets and effects,
 * battery, storage and double-connection info. All fields are final, so handing one instance to
 * several callbacks gives each the same data.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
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

/**
 * 根据 kind 将设备事件分发给对应的回调
 */
public final class RcspInfoEventHandler implements BTRcspEventCallbackManager.EventHandler {
    /**
     * Selects both the expected type of value and the notifier. Values 0 to 21 are mapped one by
     * one, and every other number, including negatives, goes to the device-broadcast path.
     */
    public final int kind;
    public final BluetoothDevice device;
    /**
     * Stored as Object so one handler type can carry every payload. The caller must pair it with
     * the matching kind, since each case casts it; a mismatch throws ClassCastException when the
     * event is delivered, not when it is built.
     */
    public final Object value;
    /**
     * kind is the last argument, after the payload.
     */
    public RcspInfoEventHandler(BluetoothDevice device, Object value, int kind) {
        this.kind = kind;
        this.device = device;
        this.value = value;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                PlayModeInfo playModeInfo = (PlayModeInfo) value;
                BTRcspEventCallbackManager.notifyPlayModeChange(device, playModeInfo, callback);
                return;
            case 1:
                AlarmListInfo alarmListInfo = (AlarmListInfo) value;
                BTRcspEventCallbackManager.notifyAlarmListChange(device, alarmListInfo, callback);
                return;
            // Kind 2 is the only case whose payload is a plain String, the file format.
            case 2:
                String format = (String) value;
                BTRcspEventCallbackManager.notifyFileFormatChange(device, format, callback);
                return;
            case 3:
                LightControlInfo lightControlInfo = (LightControlInfo) value;
                BTRcspEventCallbackManager.notifyLightControlInfo(device, lightControlInfo, callback);
                return;
            // Kinds 4, 5 and 11 all concern music (ID3 details, play status and track name), yet
            // each reaches a separate notifier.
            case 4:
                ID3MusicInfo id3MusicInfo = (ID3MusicInfo) value;
                BTRcspEventCallbackManager.notifyID3MusicInfo(device, id3MusicInfo, callback);
                return;
            case 5:
                MusicStatusInfo musicStatusInfo = (MusicStatusInfo) value;
                BTRcspEventCallbackManager.notifyMusicStatusChange(device, musicStatusInfo, callback);
                return;
            // Kinds 6 and 18 are both hearing-related but carry different types: channel status
            // here and assist info in kind 18.
            case 6:
                HearingChannelsStatus hearingChannelsStatus = (HearingChannelsStatus) value;
                BTRcspEventCallbackManager.notifyHearingChannelsStatus(device, hearingChannelsStatus, callback);
                return;
            case 7:
                VolumeInfo volumeInfo = (VolumeInfo) value;
                BTRcspEventCallbackManager.notifyVolumeChange(device, volumeInfo, callback);
                return;
            // Kinds 8 and 15 both cover double connection: the connection state here and the
            // connected Bluetooth info in kind 15.
            case 8:
                DoubleConnectionState doubleConnectionState = (DoubleConnectionState) value;
                BTRcspEventCallbackManager.notifyDoubleConnectionChange(device, doubleConnectionState, callback);
                return;
            case 9:
                FmStatusInfo fmStatusInfo = (FmStatusInfo) value;
                BTRcspEventCallbackManager.notifyFmStatusChange(device, fmStatusInfo, callback);
                return;
            // Kind 10 delivers a parsed VoiceData object; raw voice bytes go through
            // RcspBytesEventHandler instead.
            case 10:
                VoiceData voiceData = (VoiceData) value;
                BTRcspEventCallbackManager.notifyDeviceVoiceData(device, voiceData, callback);
                return;
            case 11:
                MusicNameInfo musicNameInfo = (MusicNameInfo) value;
                BTRcspEventCallbackManager.notifyMusicNameChange(device, musicNameInfo, callback);
                return;
            case 12:
                SearchDevParam searchDevParam = (SearchDevParam) value;
                BTRcspEventCallbackManager.notifySearchDevice(device, searchDevParam, callback);
                return;
            // Kinds 13 and 19 concern voice: the function set here and the current VoiceMode in
            // kind 19. The voice mode list travels through RcspListEventHandler kind 1 instead.
            case 13:
                VoiceFunc voiceFunc = (VoiceFunc) value;
                BTRcspEventCallbackManager.notifyVoiceFunctionChange(device, voiceFunc, callback);
                return;
            case 14:
                EqPresetInfo eqPresetInfo = (EqPresetInfo) value;
                BTRcspEventCallbackManager.notifyEqPresetChange(device, eqPresetInfo, callback);
                return;
            case 15:
                ConnectedBtInfo connectedBtInfo = (ConnectedBtInfo) value;
                BTRcspEventCallbackManager.notifyConnectedBtInfo(device, connectedBtInfo, callback);
                return;
            case 16:
                BatteryInfo batteryInfo = (BatteryInfo) value;
                BTRcspEventCallbackManager.notifyBatteryChange(device, batteryInfo, callback);
                return;
            // Kinds 17 and 21 carry effect parameters (reverberation and dynamic limiter). EQ
            // presets use kind 14, and EqInfo itself goes through RcspEqEventHandler.
            case 17:
                ReverberationParam reverberationParam = (ReverberationParam) value;
                BTRcspEventCallbackManager.notifyReverberation(device, reverberationParam, callback);
                return;
            case 18:
                HearingAssistInfo hearingAssistInfo = (HearingAssistInfo) value;
                BTRcspEventCallbackManager.notifyHearingAssistInfo(device, hearingAssistInfo, callback);
                return;
            case 19:
                VoiceMode voiceMode = (VoiceMode) value;
                BTRcspEventCallbackManager.notifyCurrentVoiceMode(device, voiceMode, callback);
                return;
            case 20:
                DevStorageInfo devStorageInfo = (DevStorageInfo) value;
                BTRcspEventCallbackManager.notifyDevStorageInfoChange(device, devStorageInfo, callback);
                return;
            case 21:
                DynamicLimiterParam dynamicLimiterParam = (DynamicLimiterParam) value;
                BTRcspEventCallbackManager.notifyDynamicLimiter(device, dynamicLimiterParam, callback);
                return;
            // No range check is made on kind: an unknown kind is treated as a broadcast message,
            // so its value must then be a DevBroadcastMsg.
            default:
                DevBroadcastMsg devBroadcastMsg = (DevBroadcastMsg) value;
                BTRcspEventCallbackManager.notifyDeviceBroadcast(device, devBroadcastMsg, callback);
                return;
        }
    }
}
