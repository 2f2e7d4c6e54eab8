// Stand-in for the Jieli Bluetooth SDK's RcspDataHandler: turns system-info attributes from the device into RCSP events.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.status.BatteryInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.utils.CHexConver;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth.utils.ParseDataUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcspDataHandler {
    /** Frequencies of the ten EQ bands. */
    public static final int[] EQ_FREQS = {32, 64, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    private final IRcspEventListener listener;
    private final Map<String, ID3MusicInfo> id3Cache = new HashMap<>();

    public RcspDataHandler(IRcspEventListener listener) {
        this.listener = listener;
    }

    public void parseAttrMessage(BluetoothDevice device, byte function, List<AttrBean> attrs) {
        if (device == null || attrs == null || attrs.isEmpty()) return;
        if (function == CommandBuilder.FUNCTION_PUBLIC) {
            for (AttrBean attr : attrs) parsePublic(device, attr);
        } else if (function == CommandBuilder.FUNCTION_BT) {
            parseMusic(device, attrs);
        }
    }

    private void parsePublic(BluetoothDevice device, AttrBean attr) {
        byte[] d = attr.getAttrData() == null ? new byte[0] : attr.getAttrData();
        switch (attr.getType() & 0xFF) {
            case CommandBuilder.ATTR_BATTERY:
                if (d.length >= 1) listener.onBatteryChange(device, new BatteryInfo(d[0] & 0x7F, (d[0] & 0x80) != 0));
                break;
            case CommandBuilder.ATTR_VOLUME:
                if (d.length >= 1) listener.onVolumeChange(device, new VolumeInfo(d[0] & 0xFF, d.length > 1 ? d[1] & 0xFF : 16, false));
                break;
            case 2:
                listener.onDevStorageInfoChange(device, new DevStorageInfo(ParseDataUtil.coverAttrBeanDataToSdCardBean(d)));
                break;
            case CommandBuilder.ATTR_EQ:
                if (d.length >= 1) {
                    EqInfo eq = new EqInfo();
                    eq.setDynamic((d[0] & 0x80) != 0);
                    eq.setMode(d[0] & 0x7F);
                    byte[] gains = Arrays.copyOfRange(d, 1, d.length);
                    eq.setValue(gains);
                    eq.setFreqs(Arrays.copyOf(EQ_FREQS, Math.min(EQ_FREQS.length, Math.max(gains.length, EQ_FREQS.length))));
                    listener.onEqChange(device, eq);
                }
                break;
            case CommandBuilder.ATTR_CUR_VOICE_MODE:
                if (d.length >= 1) {
                    listener.onCurrentVoiceMode(device, new VoiceMode(d[0] & 0xFF, 0, 0,
                            d.length > 1 ? d[1] & 0xFF : 0, d.length > 2 ? d[2] & 0xFF : 0));
                }
                break;
            case CommandBuilder.ATTR_VOICE_MODE_LIST: {
                List<VoiceMode> modes = new ArrayList<>();
                for (byte b : d) modes.add(new VoiceMode(b & 0xFF, 0, 0, 0, 0));
                listener.onVoiceModeList(device, modes);
                break;
            }
            case CommandBuilder.ATTR_DOUBLE_CONNECT:
                if (d.length >= 2) listener.onDoubleConnectionChange(device, new DoubleConnectionState(d[0] & 0xFF, d[1] != 0));
                break;
            default:
                break;
        }
    }

    private void parseMusic(BluetoothDevice device, List<AttrBean> attrs) {
        ID3MusicInfo info = id3Cache.get(device.getAddress());
        if (info == null) {
            info = new ID3MusicInfo();
            id3Cache.put(device.getAddress(), info);
        }
        boolean statusChanged = false;
        for (AttrBean attr : attrs) {
            byte[] d = attr.getAttrData() == null ? new byte[0] : attr.getAttrData();
            switch (attr.getType() & 0xFF) {
                case 0:
                    info.setTitle(new String(d, StandardCharsets.UTF_8));
                    break;
                case 1:
                    info.setArtist(new String(d, StandardCharsets.UTF_8));
                    break;
                case 2:
                    info.setAlbum(new String(d, StandardCharsets.UTF_8));
                    break;
                case 3:
                    if (d.length >= 1) info.setNumber(d[0] & 0xFF);
                    break;
                case 4:
                    if (d.length >= 1) info.setTotal(d[0] & 0xFF);
                    break;
                case 5:
                    info.setGenre(new String(d, StandardCharsets.UTF_8));
                    break;
                case 6:
                    if (d.length >= 4) info.setTotalTime(CHexConver.bytesToInt(d, 0, 4));
                    break;
                case 7:
                    if (d.length >= 1) {
                        info.setPlayStatus(d[0] != 0);
                        statusChanged = true;
                    }
                    break;
                case 8:
                    if (d.length >= 4) info.setCurrentTime(CHexConver.bytesToInt(d, 0, 4));
                    break;
                default:
                    break;
            }
        }
        listener.onID3MusicInfo(device, info);
        if (statusChanged) {
            MusicStatusInfo status = new MusicStatusInfo();
            status.setPlayStatus(info.isPlayStatus());
            status.setCurrentTime(info.getCurrentTime());
            status.setTotalTime(info.getTotalTime());
            listener.onMusicStatusChange(device, status);
        }
    }

    public void clear(BluetoothDevice device) {
        if (device != null) id3Cache.remove(device.getAddress());
    }
}
