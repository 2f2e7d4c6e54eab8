// Stand-in for the Jieli Bluetooth SDK's ParseHelper: packs commands into RCSP packets and frames, and turns received packets back into commands.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.BaseParameter;
import com.jieli.bluetooth.bean.base.BasePacket;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommandWithResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.command.DataCmd;
import com.jieli.bluetooth.bean.command.UpdateSysInfoCmd;
import com.jieli.bluetooth.bean.command.SettingsMtuCmd;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.command.double_connect.QueryPhoneBtInfoCmd;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;
import com.jieli.bluetooth.bean.command.file_op.StopFileBrowseCmd;
import com.jieli.bluetooth.bean.command.file_op.StopLrcGetCmd;
import com.jieli.bluetooth.bean.command.tws.NotifyAdvInfoCmd;
import com.jieli.bluetooth.bean.command.tws.RequestAdvOpCmd;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.parameter.DataParam;
import com.jieli.bluetooth.bean.parameter.NotifyAdvInfoParam;
import com.jieli.bluetooth.bean.parameter.RequestAdvOpParam;
import com.jieli.bluetooth.bean.parameter.SettingsMtuParam;
import com.jieli.bluetooth.bean.parameter.StopFileBrowseParam;
import com.jieli.bluetooth.bean.parameter.UpdateSysInfoParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.CustomResponse;
import com.jieli.bluetooth.bean.response.FixedLenDataResponse;
import com.jieli.bluetooth.bean.response.FunctionResponse;
import com.jieli.bluetooth.bean.response.SetADVResponse;
import com.jieli.bluetooth.bean.response.SettingsMtuResponse;
import com.jieli.bluetooth.bean.response.SysInfoResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.JL_Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The RCSP frame: {@code FE DC BA | flag | opCode | len(2) | body | EF}; flag bit 7 = command,
 * bit 6 = an answer is wanted. A command body is {@code sn | [xmOpCode for opcode 1] | param};
 * an answer body is {@code status | sn | [xmOpCode for opcode 1] | payload}. Lists of attributes
 * and settings are LTV records {@code len | type | data} (len counts type and data).
 */
public final class ParseHelper {
    private static final String TAG = "ParseHelper";
    public static final byte[] PREFIX = {(byte) 0xFE, (byte) 0xDC, (byte) 0xBA};
    public static final byte END = (byte) 0xEF;

    private ParseHelper() {
    }

    // ---- frames ----

    public static boolean isFrameStart(byte[] data, int i) {
        return i + 2 < data.length && data[i] == PREFIX[0] && data[i + 1] == PREFIX[1] && data[i + 2] == PREFIX[2];
    }

    /** One whole frame to a packet; null when the frame is malformed. */
    public static BasePacket parseFrame(byte[] frame) {
        if (frame == null || frame.length < 9 || !isFrameStart(frame, 0) || frame[frame.length - 1] != END) return null;
        int flag = frame[3] & 0xFF;
        int opCode = frame[4] & 0xFF;
        int len = ((frame[5] & 0xFF) << 8) | (frame[6] & 0xFF);
        if (len != frame.length - 8) return null;
        byte[] body = Arrays.copyOfRange(frame, 7, 7 + len);
        BasePacket packet = new BasePacket();
        packet.setType((flag & 0x80) != 0 ? 1 : 0);
        packet.setHasResponse((flag & 0x40) != 0 ? 1 : 0);
        packet.setOpCode(opCode);
        int offset;
        if (packet.getType() == 1) {
            packet.setOpCodeSn(body[0] & 0xFF);
            offset = 1;
        } else {
            if (body.length < 2) return null;
            packet.setStatus(body[0] & 0xFF);
            packet.setOpCodeSn(body[1] & 0xFF);
            offset = 2;
        }
        if (opCode == 1 && body.length > offset) {
            packet.setXmOpCode(body[offset] & 0xFF);
            offset++;
        }
        packet.setParamData(Arrays.copyOfRange(body, Math.min(offset, body.length), body.length));
        return packet;
    }

    /** A packet to the bytes that go over the link. */
    public static byte[] packSendBasePacket(BasePacket packet) {
        if (packet == null) return null;
        byte[] param = packet.getParamData() == null ? new byte[0] : packet.getParamData();
        boolean isCommand = packet.getType() == 1;
        boolean data = packet.getOpCode() == 1;
        int head = (isCommand ? 1 : 2) + (data ? 1 : 0);
        byte[] body = new byte[head + param.length];
        int i = 0;
        if (!isCommand) body[i++] = (byte) packet.getStatus();
        body[i++] = (byte) packet.getOpCodeSn();
        if (data) body[i++] = (byte) packet.getXmOpCode();
        System.arraycopy(param, 0, body, i, param.length);
        byte[] out = new byte[body.length + 8];
        System.arraycopy(PREFIX, 0, out, 0, 3);
        out[3] = (byte) ((isCommand ? 0x80 : 0) | (packet.getHasResponse() == 1 ? 0x40 : 0));
        out[4] = (byte) packet.getOpCode();
        out[5] = (byte) (body.length >> 8);
        out[6] = (byte) body.length;
        System.arraycopy(body, 0, out, 7, body.length);
        out[out.length - 1] = END;
        return out;
    }

    // ---- commands to packets ----

    /**
     * Flag 1 packs a command (its parameter bytes, an answer wanted when its type says so); flag 0
     * packs the answer to a device's command (status, the request's sequence number, the answer
     * bytes).
     */
    public static BasePacket convert2BasePacket(CommandBase command, int flag) {
        if (command == null) return null;
        BasePacket packet = new BasePacket();
        packet.setOpCode(command.getId());
        packet.setOpCodeSn(command.getOpCodeSn());
        byte[] payload;
        if (flag == 1) {
            packet.setType(1);
            packet.setHasResponse(command.isNeedResponse() ? 1 : 0);
            BaseParameter param = command.getParam();
            payload = param == null ? new byte[0] : param.getParamData();
        } else {
            packet.setType(0);
            packet.setHasResponse(0);
            packet.setStatus(command.getStatus());
            payload = responsePayload(command);
        }
        if (payload == null) payload = new byte[0];
        if (command.getId() == 1 && payload.length > 0) {
            packet.setXmOpCode(payload[0] & 0xFF);
            payload = Arrays.copyOfRange(payload, 1, payload.length);
        }
        packet.setParamData(payload);
        return packet;
    }

    private static byte[] responsePayload(CommandBase command) {
        CommonResponse response = command.getResponse();
        if (response instanceof SettingsMtuResponse) {
            int mtu = ((SettingsMtuResponse) response).getRealMtu();
            return new byte[]{(byte) (mtu >> 8), (byte) mtu};
        }
        if (response != null && response.getRawData() != null) return response.getRawData();
        BaseParameter param = command.getParam();
        if (param != null && !(command instanceof SettingsMtuCmd)) return param.getParamData();
        return new byte[0];
    }

    // ---- packets to commands ----

    /**
     * A device command becomes a new command object with its parameter parsed; an answer is
     * matched to the command sent (by opcode and sequence number), which gets the status and the
     * parsed response. Returns null for an answer to nothing sent or unreadable data.
     */
    public static CommandBase convert2Command(BluetoothDevice device, BasePacket packet) {
        if (packet == null) return null;
        try {
            if (packet.getType() == 1) {
                return deviceCommand(packet);
            }
            CommandBase command = CommandHelper.getInstance().getCommandBase(device, packet.getOpCode(), packet.getOpCodeSn());
            if (command == null) {
                JL_Log.w(TAG, "-convert2Command- no command waits for " + packet + ", device " + BluetoothUtil.printBtDeviceInfo(device));
                return null;
            }
            command.setStatus(packet.getStatus());
            if (packet.getStatus() == 0) {
                CommonResponse response = parseResponse(command, packet);
                if (response != null) setResponse(command, response);
            }
            return command;
        } catch (RuntimeException e) {
            JL_Log.e(TAG, "-convert2Command- " + e);
            return null;
        }
    }

    private static CommandBase deviceCommand(BasePacket packet) {
        byte[] d = packet.getParamData() == null ? new byte[0] : packet.getParamData();
        CommandBase command;
        switch (packet.getOpCode()) {
            case 1:
                command = new DataCmd(new DataParam(packet.getXmOpCode(), d));
                break;
            case 9:
                command = new UpdateSysInfoCmd(new UpdateSysInfoParam(d.length > 0 ? d[0] : 0, parseAttrs(d, 1)));
                break;
            case 13:
                command = new StopFileBrowseCmd(new StopFileBrowseParam(d.length > 0 ? d[0] : 0));
                break;
            case 16:
                command = new StopLrcGetCmd();
                break;
            case 49:
                command = new QueryPhoneBtInfoCmd(new QueryPhoneBtInfoCmd.NotifyParam(parseConnectedBtInfo(d)));
                break;
            case 194:
                command = new NotifyAdvInfoCmd(parseNotifyAdvInfo(d));
                break;
            case 196:
                command = new RequestAdvOpCmd(new RequestAdvOpParam(d.length > 0 ? d[0] & 0xFF : 0));
                break;
            case 209:
                command = new SettingsMtuCmd(new SettingsMtuParam(d.length >= 2 ? ((d[0] & 0xFF) << 8) | (d[1] & 0xFF) : 0));
                break;
            case 255:
                command = new CustomCmd(new CustomParam(d));
                break;
            default:
                command = new CommandBase(packet.getOpCode(), "UnknownCmd");
                break;
        }
        command.setOpCodeSn(packet.getOpCodeSn());
        boolean hasParam = command.getParam() != null;
        if (packet.getHasResponse() == 1) {
            command.setType(hasParam ? CommandBase.TYPE_PARAM_AND_RESPONSE : CommandBase.TYPE_NO_PARAM_HAVE_RESPONSE);
        } else {
            command.setType(hasParam ? CommandBase.TYPE_PARAM_NO_RESPONSE : CommandBase.TYPE_NO_PARAM_NO_RESPONSE);
        }
        return command;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void setResponse(CommandBase command, CommonResponse response) {
        if (command instanceof CommandWithParamAndResponse) {
            ((CommandWithParamAndResponse) command).setResponse(response);
        } else if (command instanceof CommandWithResponse) {
            ((CommandWithResponse) command).setResponse(response);
        }
    }

    private static CommonResponse parseResponse(CommandBase command, BasePacket packet) {
        byte[] d = packet.getParamData() == null ? new byte[0] : packet.getParamData();
        CommonResponse response;
        switch (command.getId()) {
            case 3:
                response = parseTargetInfo(d);
                break;
            case 7:
                response = new SysInfoResponse(d.length > 0 ? d[0] : 0, parseAttrs(d, 1));
                break;
            case 14:
                response = new FunctionResponse(d.length > 0 ? d[0] : 0, d.length > 1 ? Arrays.copyOfRange(d, 1, d.length) : new byte[0]);
                break;
            case 19:
                response = new FixedLenDataResponse(d.length > 0 ? d[0] & 0xFF : 0, d.length > 1 ? Arrays.copyOfRange(d, 1, d.length) : new byte[0]);
                break;
            case 49:
                response = new QueryPhoneBtInfoCmd.Response(parseConnectedBtInfo(d));
                break;
            case 192:
                response = new SetADVResponse(d.length > 0 ? d[0] & 0xFF : 0);
                break;
            case 193:
                response = parseADVInfo(d);
                break;
            case 209:
                response = new SettingsMtuResponse(d.length >= 2 ? ((d[0] & 0xFF) << 8) | (d[1] & 0xFF) : 0);
                break;
            case 255:
                response = new CustomResponse(d);
                break;
            default:
                response = new CommonResponse();
                break;
        }
        if (response != null) {
            response.setRawData(d);
            if (packet.getOpCode() == 1) response.setXmOpCode(packet.getXmOpCode());
        }
        return response;
    }

    // ---- payload parsers ----

    /** LTV attributes from offset on. */
    public static List<AttrBean> parseAttrs(byte[] data, int offset) {
        List<AttrBean> list = new ArrayList<>();
        int i = offset;
        while (data != null && i < data.length) {
            int len = data[i] & 0xFF;
            if (len == 0 || i + 1 + len > data.length) break;
            list.add(new AttrBean(data[i + 1], Arrays.copyOfRange(data, i + 2, i + 1 + len)));
            i += 1 + len;
        }
        return list;
    }

    public static byte[] packAttrs(List<AttrBean> attrs) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        if (attrs != null) {
            for (AttrBean attr : attrs) {
                byte[] b = attr.toData();
                out.write(b, 0, b.length);
            }
        }
        return out.toByteArray();
    }

    /** Target info records: 0 version name, 1 version code, 2 name, 3 vid/pid/uid, 4 EDR address, 5 BLE address, 6 function mask, 7 support flags, 8 SDK type. */
    public static TargetInfoResponse parseTargetInfo(byte[] d) {
        DeviceInfo info = new DeviceInfo();
        for (AttrBean attr : parseAttrs(d, 0)) {
            byte[] v = attr.getAttrData();
            switch (attr.getType()) {
                case 0:
                    info.setVersionName(new String(v, StandardCharsets.UTF_8));
                    break;
                case 1:
                    if (v.length >= 2) info.setVersionCode(((v[0] & 0xFF) << 8) | (v[1] & 0xFF));
                    break;
                case 2:
                    info.setName(new String(v, StandardCharsets.UTF_8));
                    break;
                case 3:
                    if (v.length >= 6) {
                        info.setVid(u16(v, 0));
                        info.setPid(u16(v, 2));
                        info.setUid(u16(v, 4));
                    }
                    break;
                case 4:
                    info.setEdrAddr(BluetoothUtil.hexDataCovetToAddress(v));
                    break;
                case 5:
                    info.setBleAddr(BluetoothUtil.hexDataCovetToAddress(v));
                    break;
                case 6:
                    if (v.length >= 4) info.setFunctionMask(u32(v, 0));
                    break;
                case 7:
                    if (v.length >= 1) {
                        info.setSupportDoubleConnection((v[0] & 0x01) != 0);
                        info.setSupportAdaptiveANC((v[0] & 0x02) != 0);
                        info.setSupportSceneDenoising((v[0] & 0x04) != 0);
                        info.setSupportSmartNoPick((v[0] & 0x08) != 0);
                        info.setSupportVocalBooster((v[0] & 0x10) != 0);
                        info.setSupportWindNoiseDetection((v[0] & 0x20) != 0);
                    }
                    break;
                case 8:
                    if (v.length >= 1) info.setSdkType(v[0] & 0xFF);
                    break;
                default:
                    break;
            }
        }
        return info;
    }

    /** ADV records: 0 vid/pid/uid, 1 name, 2 key settings (ear, action, function), 3 LED settings (scene, effect), 4 battery, 5 mic channel, 6 work mode, 7 connected time, 8 in-ear check, 9 language. */
    public static ADVInfoResponse parseADVInfo(byte[] d) {
        ADVInfoResponse info = new ADVInfoResponse();
        for (AttrBean attr : parseAttrs(d, 0)) {
            byte[] v = attr.getAttrData();
            switch (attr.getType()) {
                case 0:
                    if (v.length >= 6) {
                        info.setVid(u16(v, 0));
                        info.setPid(u16(v, 2));
                        info.setUid(u16(v, 4));
                    }
                    break;
                case 1:
                    info.setDeviceName(new String(v, StandardCharsets.UTF_8));
                    break;
                case 2: {
                    List<ADVInfoResponse.KeySettings> keys = new ArrayList<>();
                    for (int i = 0; i + 2 < v.length; i += 3) {
                        keys.add(new ADVInfoResponse.KeySettings().setKeyNum(v[i] & 0xFF).setAction(v[i + 1] & 0xFF).setFunction(v[i + 2] & 0xFF));
                    }
                    info.setKeySettingsList(keys);
                    break;
                }
                case 3: {
                    List<ADVInfoResponse.LedSettings> leds = new ArrayList<>();
                    for (int i = 0; i + 1 < v.length; i += 2) {
                        leds.add(new ADVInfoResponse.LedSettings().setScene(v[i] & 0xFF).setEffect(v[i + 1] & 0xFF));
                    }
                    info.setLedSettingsList(leds);
                    break;
                }
                case 4:
                    if (v.length >= 3) {
                        info.setLeftDeviceQuantity(v[0] & 0x7F).setLeftCharging((v[0] & 0x80) != 0);
                        info.setRightDeviceQuantity(v[1] & 0x7F).setRightCharging((v[1] & 0x80) != 0);
                        info.setChargingBinQuantity(v[2] & 0x7F).setDeviceCharging((v[2] & 0x80) != 0);
                    }
                    break;
                case 5:
                    if (v.length >= 1) info.setMicChannel(v[0] & 0xFF);
                    break;
                case 6:
                    if (v.length >= 1) info.setWorkModel(v[0] & 0xFF);
                    break;
                case 7:
                    if (v.length >= 4) info.setConnectedTime(u32(v, 0));
                    break;
                case 8:
                    if (v.length >= 1) info.setInEarSettings(v[0] & 0xFF);
                    break;
                case 9:
                    if (v.length >= 1) info.setLanguage(String.valueOf(v[0] & 0xFF));
                    break;
                default:
                    break;
            }
        }
        return info;
    }

    /** The broadcast (cmd 194): vid | pid | uid | version | seq | action | left | right | case (percent, bit 7 = charging). */
    public static NotifyAdvInfoParam parseNotifyAdvInfo(byte[] d) {
        NotifyAdvInfoParam p = new NotifyAdvInfoParam();
        if (d.length >= 6) {
            p.setVid(u16(d, 0));
            p.setPid(u16(d, 2));
            p.setUid(u16(d, 4));
        }
        if (d.length >= 9) {
            p.setVersion(d[6] & 0xFF);
            p.setSeq(d[7] & 0xFF);
            p.setAction(d[8] & 0xFF);
        }
        if (d.length >= 12) {
            p.setLeftDeviceQuantity(d[9] & 0x7F).setLeftCharging((d[9] & 0x80) != 0);
            p.setRightDeviceQuantity(d[10] & 0x7F).setRightCharging((d[10] & 0x80) != 0);
            p.setChargingBinQuantity(d[11] & 0x7F).setDeviceCharging((d[11] & 0x80) != 0);
        }
        return p;
    }

    /** The phones that hold a link: count, then per phone address(6) | name length(1) | name. */
    public static ConnectedBtInfo parseConnectedBtInfo(byte[] d) {
        List<DeviceBtInfo> list = new ArrayList<>();
        int count = d.length > 0 ? d[0] & 0xFF : 0;
        int i = 1;
        for (int n = 0; n < count && i + 7 <= d.length; n++) {
            String addr = BluetoothUtil.hexDataCovetToAddress(Arrays.copyOfRange(d, i, i + 6));
            int nameLen = d[i + 6] & 0xFF;
            int end = Math.min(d.length, i + 7 + nameLen);
            String name = new String(d, i + 7, end - (i + 7), StandardCharsets.UTF_8);
            list.add(new DeviceBtInfo(addr, name));
            i = end;
        }
        return new ConnectedBtInfo(list);
    }

    static int u16(byte[] d, int off) {
        return ((d[off] & 0xFF) << 8) | (d[off + 1] & 0xFF);
    }

    static int u32(byte[] d, int off) {
        return ((d[off] & 0xFF) << 24) | ((d[off + 1] & 0xFF) << 16) | ((d[off + 2] & 0xFF) << 8) | (d[off + 3] & 0xFF);
    }
}
