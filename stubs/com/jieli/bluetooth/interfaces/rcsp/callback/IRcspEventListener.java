// Stand-in for the Jieli Bluetooth SDK's IRcspEventListener: the device-state events of the RCSP ops.
package com.jieli.bluetooth.interfaces.rcsp.callback;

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
import java.util.List;

public interface IRcspEventListener {
    void onVolumeChange(BluetoothDevice device, VolumeInfo info);

    void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info);

    void onBatteryChange(BluetoothDevice device, BatteryInfo info);

    void onLightControlInfo(BluetoothDevice device, LightControlInfo info);

    void onPlayModeChange(BluetoothDevice device, PlayModeInfo info);

    void onReverberation(BluetoothDevice device, ReverberationParam param);

    void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info);

    void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info);

    void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo info);

    void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode);

    void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param);

    void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc info);

    void onEqPresetChange(BluetoothDevice device, EqPresetInfo info);

    void onFileFormatChange(BluetoothDevice device, String format);

    void onMusicNameChange(BluetoothDevice device, MusicNameInfo musicName);

    void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status);

    void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelInfoList);

    void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo connectedBtInfo);

    void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state);

    void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo);

    void onAlarmNotify(BluetoothDevice device, AlarmBean alarm);

    void onAlarmStop(BluetoothDevice device, AlarmBean alarm);

    void onFrequencyTx(BluetoothDevice device, float frequency);

    void onExpandFunction(BluetoothDevice device, int opCode, byte[] data);

    void onFmStatusChange(BluetoothDevice device, FmStatusInfo info);

    void onPhoneCallStatusChange(BluetoothDevice device, int status);

    void onAuxStatusChange(BluetoothDevice device, boolean isConnected);

    void onDeviceModeChange(BluetoothDevice device, int mode);

    void onPeripheralsModeChange(BluetoothDevice device, int mode);

    void onEqChange(BluetoothDevice device, EqInfo info);

    void onSoundCardEqChange(BluetoothDevice device, EqInfo info);

    void onHighAndBassChange(BluetoothDevice device, int high, int bass);

    void onSoundCardStatusChange(BluetoothDevice device, long deviceId, byte[] tlvData);

    void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModeList);

    void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> bellList);
}
