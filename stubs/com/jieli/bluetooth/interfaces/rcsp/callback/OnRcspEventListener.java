// Stand-in for the Jieli Bluetooth SDK's OnRcspEventListener: an IRcspEventListener whose methods do nothing, for overriding.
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

public abstract class OnRcspEventListener implements IRcspEventListener {
    @Override
    public void onVolumeChange(BluetoothDevice device, VolumeInfo info) {
    }

    @Override
    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info) {
    }

    @Override
    public void onBatteryChange(BluetoothDevice device, BatteryInfo info) {
    }

    @Override
    public void onLightControlInfo(BluetoothDevice device, LightControlInfo info) {
    }

    @Override
    public void onPlayModeChange(BluetoothDevice device, PlayModeInfo info) {
    }

    @Override
    public void onReverberation(BluetoothDevice device, ReverberationParam param) {
    }

    @Override
    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
    }

    @Override
    public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info) {
    }

    @Override
    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo info) {
    }

    @Override
    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
    }

    @Override
    public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param) {
    }

    @Override
    public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc info) {
    }

    @Override
    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo info) {
    }

    @Override
    public void onFileFormatChange(BluetoothDevice device, String format) {
    }

    @Override
    public void onMusicNameChange(BluetoothDevice device, MusicNameInfo musicName) {
    }

    @Override
    public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status) {
    }

    @Override
    public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelInfoList) {
    }

    @Override
    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo connectedBtInfo) {
    }

    @Override
    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state) {
    }

    @Override
    public void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo) {
    }

    @Override
    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarm) {
    }

    @Override
    public void onAlarmStop(BluetoothDevice device, AlarmBean alarm) {
    }

    @Override
    public void onFrequencyTx(BluetoothDevice device, float frequency) {
    }

    @Override
    public void onExpandFunction(BluetoothDevice device, int opCode, byte[] data) {
    }

    @Override
    public void onFmStatusChange(BluetoothDevice device, FmStatusInfo info) {
    }

    @Override
    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
    }

    @Override
    public void onAuxStatusChange(BluetoothDevice device, boolean isConnected) {
    }

    @Override
    public void onDeviceModeChange(BluetoothDevice device, int mode) {
    }

    @Override
    public void onPeripheralsModeChange(BluetoothDevice device, int mode) {
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo info) {
    }

    @Override
    public void onSoundCardEqChange(BluetoothDevice device, EqInfo info) {
    }

    @Override
    public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
    }

    @Override
    public void onSoundCardStatusChange(BluetoothDevice device, long deviceId, byte[] tlvData) {
    }

    @Override
    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModeList) {
    }

    @Override
    public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> bellList) {
    }
}
