// Stand-in for the Jieli Bluetooth SDK's CommandBuilder: builds the RCSP command objects the SDK ops and this app send.
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.DataCmd;
import com.jieli.bluetooth.bean.command.FunctionCmd;
import com.jieli.bluetooth.bean.command.GetFixedLenDataCmd;
import com.jieli.bluetooth.bean.command.GetSysInfoCmd;
import com.jieli.bluetooth.bean.command.GetTargetInfoCmd;
import com.jieli.bluetooth.bean.command.RebootDeviceCmd;
import com.jieli.bluetooth.bean.command.SetFixedLenDataCmd;
import com.jieli.bluetooth.bean.command.SetSysInfoCmd;
import com.jieli.bluetooth.bean.command.SettingsMtuCmd;
import com.jieli.bluetooth.bean.command.SwitchDeviceModeCmd;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.command.double_connect.QueryPhoneBtInfoCmd;
import com.jieli.bluetooth.bean.command.double_connect.SetPhoneConnectionCmd;
import com.jieli.bluetooth.bean.command.tws.GetADVInfoCmd;
import com.jieli.bluetooth.bean.command.tws.SetADVInfoCmd;
import com.jieli.bluetooth.bean.command.tws.SetDeviceNotifyAdvInfoCmd;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingFrequenciesInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingFrequencyInfo;
import com.jieli.bluetooth.bean.device.voice.AdaptiveData;
import com.jieli.bluetooth.bean.device.voice.SceneDenoising;
import com.jieli.bluetooth.bean.device.voice.SmartNoPick;
import com.jieli.bluetooth.bean.device.voice.VocalBooster;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;
import com.jieli.bluetooth.bean.device.voice.WindNoiseDetection;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.parameter.DataParam;
import com.jieli.bluetooth.bean.parameter.FixedLenDataParam;
import com.jieli.bluetooth.bean.parameter.FunctionParam;
import com.jieli.bluetooth.bean.parameter.GetADVInfoParam;
import com.jieli.bluetooth.bean.parameter.GetSysInfoParam;
import com.jieli.bluetooth.bean.parameter.GetTargetInfoParam;
import com.jieli.bluetooth.bean.parameter.RebootDeviceParam;
import com.jieli.bluetooth.bean.parameter.SearchDevParam;
import com.jieli.bluetooth.bean.parameter.SetADVInfoParam;
import com.jieli.bluetooth.bean.parameter.SetDeviceNotifyAdvInfoParam;
import com.jieli.bluetooth.bean.parameter.SetSysInfoParam;
import com.jieli.bluetooth.bean.parameter.SettingsMtuParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * System-info functions: 0x00 BT music (ID3 attributes 0 title, 1 artist, 2 album, 6 total time,
 * 7 play status, 8 current time), 0x03 AUX, 0xFF public (0 battery, 1 volume, 4 EQ, 13 current
 * voice mode, 14 voice mode list, 15..19 voice functions, 20 hearing assist, 27 dual connection).
 */
public final class CommandBuilder {
    public static final byte FUNCTION_BT = 0x00;
    public static final byte FUNCTION_AUX = 0x03;
    public static final byte FUNCTION_LIGHT = 0x05;
    public static final byte FUNCTION_PUBLIC = (byte) 0xFF;

    public static final int ATTR_BATTERY = 0;
    public static final int ATTR_VOLUME = 1;
    public static final int ATTR_EQ = 4;
    public static final int ATTR_CUR_VOICE_MODE = 13;
    public static final int ATTR_VOICE_MODE_LIST = 14;
    public static final int ATTR_ADAPTIVE_ANC = 15;
    public static final int ATTR_SMART_NO_PICK = 16;
    public static final int ATTR_SCENE_DENOISING = 17;
    public static final int ATTR_WIND_NOISE = 18;
    public static final int ATTR_VOCAL_BOOSTER = 19;
    public static final int ATTR_HEARING_ASSIST = 20;
    public static final int ATTR_DOUBLE_CONNECT = 27;

    public static final int MUSIC_PLAY_OR_PAUSE = 1;
    public static final int MUSIC_PREV = 2;
    public static final int MUSIC_NEXT = 3;
    public static final int MUSIC_ID3_PUSH = 0x10;

    public static final int CMD_SEARCH_DEVICE = 25;

    private CommandBuilder() {
    }

    // ---- generic ----

    public static CustomCmd buildCustomCmd(byte[] data) {
        return new CustomCmd(new CustomParam(data == null ? new byte[0] : data));
    }

    /** A data packet (opcode 1) that carries data for the given command. */
    public static CommandBase buildDataCmd(CommandBase command, byte[] data) {
        if (command == null || data == null) return null;
        return new DataCmd(new DataParam(command.getId(), data));
    }

    public static GetTargetInfoCmd buildGetDeviceInfoCmd(int mask) {
        return new GetTargetInfoCmd(new GetTargetInfoParam(mask, (byte) 0));
    }

    public static GetSysInfoCmd buildGetSysInfoCmd(byte function, int mask) {
        return new GetSysInfoCmd(new GetSysInfoParam(function, mask));
    }

    public static GetSysInfoCmd buildGetPublicSysInfoCmd(int mask) {
        return buildGetSysInfoCmd(FUNCTION_PUBLIC, mask);
    }

    public static SetSysInfoCmd buildSetSysInfoCmd(byte function, List<AttrBean> attrs) {
        return new SetSysInfoCmd(new SetSysInfoParam(function, attrs == null ? new ArrayList<>() : attrs));
    }

    public static SetSysInfoCmd buildSetPublicSysInfoCmd(int type, byte[] data) {
        return buildSetSysInfoCmd(FUNCTION_PUBLIC, Collections.singletonList(new AttrBean((byte) type, data)));
    }

    public static SwitchDeviceModeCmd buildSwitchModeCmd(byte function) {
        return new SwitchDeviceModeCmd(new FunctionParam(function, (byte) 0, new byte[0]));
    }

    public static RebootDeviceCmd buildRebootCmd() {
        return new RebootDeviceCmd(new RebootDeviceParam(0));
    }

    /** Restores the factory settings, after which the device restarts. */
    public static RebootDeviceCmd buildFactoryResetCmd() {
        return new RebootDeviceCmd(new RebootDeviceParam(2));
    }

    public static FunctionCmd buildFunctionCmd(byte function, int cmd, byte[] extend) {
        return new FunctionCmd(new FunctionParam(function, (byte) cmd, extend == null ? new byte[0] : extend));
    }

    public static SettingsMtuCmd buildSettingsMtuCmd(int mtu) {
        return new SettingsMtuCmd(new SettingsMtuParam(mtu));
    }

    // ---- TWS / ADV ----

    public static GetADVInfoCmd buildGetADVInfoCmd(int mask) {
        return new GetADVInfoCmd(new GetADVInfoParam(mask));
    }

    public static SetADVInfoCmd buildSetADVInfoCmd(byte[] ltvData) {
        return new SetADVInfoCmd(new SetADVInfoParam(ltvData));
    }

    public static SetDeviceNotifyAdvInfoCmd buildSetDeviceNotifyADVInfoCmd(int op) {
        return new SetDeviceNotifyAdvInfoCmd(new SetDeviceNotifyAdvInfoParam(op));
    }

    public static SetDeviceNotifyAdvInfoCmd buildStopDeviceNotifyADVInfoCmd() {
        return buildSetDeviceNotifyADVInfoCmd(0);
    }

    public static QueryPhoneBtInfoCmd buildQueryConnectedPhoneBtInfoCmd(DeviceBtInfo btInfo) {
        return new QueryPhoneBtInfoCmd(new QueryPhoneBtInfoCmd.QueryParam(btInfo));
    }

    public static SetPhoneConnectionCmd buildSetPhoneConnectionCmd(DeviceBtInfo phone, boolean connect) {
        return new SetPhoneConnectionCmd(new SetPhoneConnectionCmd.Param(phone, connect));
    }

    // ---- voice ----

    public static GetSysInfoCmd buildGetAllVoiceModes() {
        return buildGetPublicSysInfoCmd(1 << ATTR_VOICE_MODE_LIST);
    }

    public static GetSysInfoCmd buildGetCurrentVoiceMode() {
        return buildGetPublicSysInfoCmd(1 << ATTR_CUR_VOICE_MODE);
    }

    public static SetSysInfoCmd buildSetCurrentVoiceMode(VoiceMode mode) {
        byte[] data = mode == null ? new byte[0]
                : new byte[]{(byte) mode.getMode(), (byte) mode.getLeftCurVal(), (byte) mode.getRightCurVal()};
        return buildSetPublicSysInfoCmd(ATTR_CUR_VOICE_MODE, data);
    }

    private static SetSysInfoCmd buildSetVoiceFunc(int attr, VoiceFunc func) {
        return buildSetPublicSysInfoCmd(attr, func == null ? new byte[0] : func.toData());
    }

    public static GetSysInfoCmd buildGetAdaptiveDataCmd() {
        return buildGetPublicSysInfoCmd(1 << ATTR_ADAPTIVE_ANC);
    }

    public static SetSysInfoCmd buildSetAdaptiveDataCmd(AdaptiveData data) {
        return buildSetVoiceFunc(ATTR_ADAPTIVE_ANC, data);
    }

    public static GetSysInfoCmd buildGetSmartNoPickCmd() {
        return buildGetPublicSysInfoCmd(1 << ATTR_SMART_NO_PICK);
    }

    public static SetSysInfoCmd buildSetSmartNoPickCmd(SmartNoPick data) {
        return buildSetVoiceFunc(ATTR_SMART_NO_PICK, data);
    }

    public static GetSysInfoCmd buildGetSceneDenoisingCmd() {
        return buildGetPublicSysInfoCmd(1 << ATTR_SCENE_DENOISING);
    }

    public static SetSysInfoCmd buildSetSceneDenoisingCmd(SceneDenoising data) {
        return buildSetVoiceFunc(ATTR_SCENE_DENOISING, data);
    }

    public static GetSysInfoCmd buildGetWindNoiseDetectionCmd() {
        return buildGetPublicSysInfoCmd(1 << ATTR_WIND_NOISE);
    }

    public static SetSysInfoCmd buildSetWindNoiseDetectionCmd(WindNoiseDetection data) {
        return buildSetVoiceFunc(ATTR_WIND_NOISE, data);
    }

    public static GetSysInfoCmd buildGetVocalBoosterCmd() {
        return buildGetPublicSysInfoCmd(1 << ATTR_VOCAL_BOOSTER);
    }

    public static SetSysInfoCmd buildSetVocalBoosterCmd(VocalBooster data) {
        return buildSetVoiceFunc(ATTR_VOCAL_BOOSTER, data);
    }

    // ---- EQ and sound ----

    public static GetSysInfoCmd buildGetEqPresetAndEqValueCmd() {
        return buildGetPublicSysInfoCmd(1 << ATTR_EQ);
    }

    /** EQ attribute: mode, then one gain byte per band; bit 7 of the mode marks a dynamic EQ. */
    public static SetSysInfoCmd buildSetEqValueCmd(boolean dynamic, byte mode, byte[] value) {
        byte[] v = value == null ? new byte[0] : value;
        byte[] data = new byte[1 + v.length];
        data[0] = (byte) (dynamic ? (mode | 0x80) : mode);
        System.arraycopy(v, 0, data, 1, v.length);
        return buildSetPublicSysInfoCmd(ATTR_EQ, data);
    }

    public static GetFixedLenDataCmd buildGetFixedLenDataCmd() {
        return new GetFixedLenDataCmd(new FixedLenDataParam(0, new byte[0]));
    }

    public static SetFixedLenDataCmd buildSetFixedLenDataCmd(int type, byte[] data) {
        return new SetFixedLenDataCmd(new FixedLenDataParam(type, data));
    }

    public static GetSysInfoCmd buildGetHearingAssistInfo() {
        return buildGetPublicSysInfoCmd(1 << ATTR_HEARING_ASSIST);
    }

    public static SetSysInfoCmd buildSetHearingAssistFrequency(HearingFrequencyInfo info) {
        return buildSetPublicSysInfoCmd(ATTR_HEARING_ASSIST, info == null ? new byte[0] : info.toData());
    }

    public static SetSysInfoCmd buildSetHearingAssistFrequencies(HearingFrequenciesInfo info) {
        return buildSetPublicSysInfoCmd(ATTR_HEARING_ASSIST, info == null ? new byte[0] : info.toData());
    }

    // ---- AUX and music ----

    public static GetSysInfoCmd buildGetAuxPlayStatueCmd() {
        return buildGetSysInfoCmd(FUNCTION_AUX, -1);
    }

    public static FunctionCmd buildAuxPlayOrPauseCmd() {
        return buildFunctionCmd(FUNCTION_AUX, MUSIC_PLAY_OR_PAUSE, null);
    }

    public static GetSysInfoCmd buildGetID3MusicInfoCmd() {
        return buildGetSysInfoCmd(FUNCTION_BT, -1);
    }

    public static FunctionCmd buildMusicControlCmd(int code) {
        return buildFunctionCmd(FUNCTION_BT, code, null);
    }

    public static FunctionCmd buildID3PushCmd(boolean on) {
        return buildFunctionCmd(FUNCTION_BT, MUSIC_ID3_PUSH, new byte[]{(byte) (on ? 1 : 0)});
    }

    // ---- find the device ----

    /** op 1 rings (0 stops) for timeoutSec seconds; way 0 = both buds, 1 = left, 2 = right. */
    public static CommandBase buildSearchDevCmd(int op, int timeoutSec, int way, int player) {
        return new CommandWithParamAndResponse<SearchDevParam, CommonResponse>(CMD_SEARCH_DEVICE, "SearchDevCmd",
                new SearchDevParam(op, timeoutSec, way, player));
    }

}
