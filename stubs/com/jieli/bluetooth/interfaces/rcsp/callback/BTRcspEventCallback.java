// Stand-in for the Jieli Bluetooth SDK's BTRcspEventCallback: every event RCSPController passes on, as methods that do nothing, for overriding.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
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
import java.util.List;

public abstract class BTRcspEventCallback {
    public void run() {
    }

    public void onAdapterStatus(boolean adapterEnable, boolean isEnableBLE) {
    }

    public void onAuxStatusChange(BluetoothDevice device, boolean isConnected) {
    }

    public void onTwsStatusChange(BluetoothDevice device, boolean isConnected) {
    }

    public void onDeviceVadEnd(BluetoothDevice device) {
    }

    public void onDeviceVoiceData(BluetoothDevice device, VoiceData voiceData) {
    }

    public void onDeviceData(BluetoothDevice device, byte[] datas) {
    }

    public void onDeviceVoiceData(BluetoothDevice device, byte[] datas) {
    }

    public void onDiscovery(BluetoothDevice device) {
    }

    public void onDiscoveryStatus(boolean enable, boolean isEnableBLE) {
    }

    public void onMandatoryUpgrade(BluetoothDevice device) {
    }

    public void onHfpStatus(BluetoothDevice device, int status) {
    }

    public void onSppStatus(BluetoothDevice device, int status) {
    }

    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
    }

    public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus hearingStatus) {
    }

    public void onDeviceModeChange(BluetoothDevice device, int mode) {
    }

    public void onPeripheralsModeChange(BluetoothDevice device, int mode) {
    }

    public void onBondStatus(BluetoothDevice device, int status) {
    }

    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
    }

    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo) {
    }

    public void onSoundCardEqChange(BluetoothDevice device, EqInfo eqInfo) {
    }

    public void onA2dpStatus(BluetoothDevice device, int status) {
    }

    public void onPlayModeChange(BluetoothDevice device, PlayModeInfo modeInfo) {
    }

    public void onDeviceSettingsInfo(BluetoothDevice device, int key, ADVInfoResponse data) {
    }

    public void onDeviceCommand(BluetoothDevice device, CommandBase cmd) {
    }

    public void onDeviceResponse(BluetoothDevice device, CommandBase cmd) {
    }

    public void onExpandFunction(BluetoothDevice device, int key, byte[] data) {
    }

    public void onError(BaseError error) {
    }

    public void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmInfo) {
    }

    public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> list) {
    }

    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarmBean) {
    }

    public void onAlarmStop(BluetoothDevice device, AlarmBean alarmBean) {
    }

    public void onFileFormatChange(BluetoothDevice device, String fileExt) {
    }

    public void onLightControlInfo(BluetoothDevice device, LightControlInfo controlInfo) {
    }

    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo musicInfo) {
    }

    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo musicStatus) {
    }

    public void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo) {
    }

    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState connectionState) {
    }

    public void onFmStatusChange(BluetoothDevice device, FmStatusInfo fmStatusInfo) {
    }

    public void onMusicNameChange(BluetoothDevice device, MusicNameInfo nameInfo) {
    }

    public void onSearchDevice(BluetoothDevice device, SearchDevParam param) {
    }

    public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelList) {
    }

    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info) {
    }

    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
    }

    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
    }

    public void onShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage) {
    }

    public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc func) {
    }

    public void onSwitchConnectedDevice(BluetoothDevice device) {
    }

    public void onDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
    }

    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo btInfo) {
    }

    public void onBatteryChange(BluetoothDevice device, BatteryInfo batteryInfo) {
    }

    public void onReverberation(BluetoothDevice device, ReverberationParam param) {
    }

    public void onFrequencyTx(BluetoothDevice device, float frequency) {
    }

    public void onPeripheralsConnectStatusChange(BluetoothDevice device, boolean connected, String address) {
    }

    public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info) {
    }

    public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param) {
    }

    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
    }

    public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
    }

    public void onDeviceRequestOp(BluetoothDevice device, int op) {
    }

    public void onSoundCardStatusChange(BluetoothDevice device, long statusType, byte[] statusData) {
    }
}
