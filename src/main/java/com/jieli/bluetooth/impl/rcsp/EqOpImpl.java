/*
 * Provides equalizer, expanded-data and hearing-assist operations for a device, layered on the
 * inherited music controls. Setters that take a parameter object report BaseError 4097 to the
 * callback and send nothing when that object is null. Otherwise each method builds one command
 * with CommandBuilder and sends it with a Boolean result. Reverberation and dynamic-limiter
 * settings both go through setExpandDataInfo with different type numbers. getHearingAssistInfo is
 * the only method that decodes a reply itself, turning system-info attributes into a
 * HearingAssistInfo.
 */
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.GetSysInfoCmd;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingFrequenciesInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingFrequencyInfo;
import com.jieli.bluetooth.bean.response.SysInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.bluetooth.interfaces.rcsp.IEqOp;
import com.jieli.bluetooth.interfaces.rcsp.callback.BooleanRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.CommonResponseParser;
import com.jieli.bluetooth.interfaces.rcsp.callback.CustomRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.CHexConver;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth.utils.JL_Log;

/**
 * 均衡器及其他参数设置类
 *
 */
class EqOpImpl extends MusicControlImpl implements IEqOp {

    public EqOpImpl(IBluetoothManager bluetoothManager, BluetoothOption option) {
        super(bluetoothManager, option);
    }

    @Override
    public void configEqInfo(BluetoothDevice device, EqInfo eqInfo, OnRcspActionCallback<Boolean> callback) {
        if (eqInfo == null) {
            if (callback != null) {
                callback.onError(device, new BaseError(4097, "eqInfo is null."));
            }
            return;
        }
        // The EQ mode is truncated to one byte by the cast, while the dynamic flag and value array
        // go to CommandBuilder as eqInfo returns them.
        sendRcspCommand(device, CommandBuilder.buildSetEqValueCmd(eqInfo.isDynamic(), (byte) eqInfo.getMode(), eqInfo.getValue()), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void getEqInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetEqPresetAndEqValueCmd(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void getExpandDataInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetFixedLenDataCmd(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void getHearingAssistInfo(BluetoothDevice device, OnRcspActionCallback<HearingAssistInfo> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetHearingAssistInfo(), new CustomRcspActionCallback<>(callback, new CommonResponseParser<HearingAssistInfo>() {
            @Override
            public HearingAssistInfo obtainResult(BluetoothDevice device, CommandBase command) {
                // Assumes the reply is a GetSysInfoCmd. Only attributes under function -1 are
                // searched, and the first one that decodes fully is returned.
                SysInfoResponse response = ((GetSysInfoCmd) command).getResponse();
                if (response.getFunction() == -1
                        && null != response.getAttrs()) {
                    for (AttrBean ab : response.getAttrs()) {
                        byte[] assitInfoBytes = ab.getAttrData();
                        // Only non-empty attributes of type 20 are considered; any other attribute
                        // is skipped rather than treated as an error.
                        if (null == assitInfoBytes
                                || assitInfoBytes.length == 0
                                || ab.getType() != 20) {
                            continue;
                        }
                        if (assitInfoBytes.length <= 3) { // 最少要求有tag + 值 3 个byte
                            continue;
                        }
                        // Attribute layout: one tag byte read unsigned, two size bytes, then a
                        // payload of that size that must fill the rest of the array exactly.
                        int tag = 0x00FF & assitInfoBytes[0];
                        int size = CHexConver.bytesToInt(assitInfoBytes[1], assitInfoBytes[2]);
                        // Example: a 9-byte attribute holding 0x50, size 6, version, channels 2
                        // and then four bytes passes both checks. Here 6 equals 9 - 3, and
                        // importParam and leftDataLen are both 4, giving two frequencies. Any
                        // other tag, or a size mismatch, moves on to the next attribute.
                        if (tag == 0x50 && size == (assitInfoBytes.length - 3)) {
                            // Version and channel count need two payload bytes, hence the
                            // five-byte minimum.
                            if (assitInfoBytes.length < 5) {
                                JL_Log.e("EqOpImpl", "Not enough data:" + assitInfoBytes.length);
                                continue;
                            }
                            HearingAssistInfo info = new HearingAssistInfo();
                            info.setVersion(assitInfoBytes[3]);
                            // Channels is a signed byte, so a count above 127 reads as negative
                            // and is rejected below.
                            byte channels = assitInfoBytes[4];
                            info.setChannels(channels);

                            // Two bytes per channel are required after the five header bytes.
                            int importParam = channels * 2;
                            int leftDataLen = assitInfoBytes.length - 5;

                            if (channels < 0) {
                                JL_Log.e("EqOpImpl", "Invalid channels:" + channels);
                                continue;
                            }
                            if (importParam > leftDataLen) {
                                JL_Log.e("EqOpImpl", "Not enough data:" + importParam + ", " + leftDataLen);
                                continue;
                            }

                            // Copies everything after the header; bytes beyond channels * 2 are
                            // copied but never read.
                            byte[] realAssitDatas = new byte[leftDataLen];
                            System.arraycopy(assitInfoBytes, 5, realAssitDatas, 0, realAssitDatas.length);

                            int[] frequencys = new int[channels];
                            int freqIndex = 0;
                            // Each channel's frequency comes from one consecutive byte pair,
                            // passed to CHexConver.bytesToInt in array order.
                            for (int i = 0; i < importParam; i += 2) {
                                byte dataHigh = realAssitDatas[i];
                                byte dataLow = realAssitDatas[i + 1];
                                frequencys[freqIndex] = CHexConver.bytesToInt(dataHigh, dataLow);
                                ++freqIndex;
                            }
                            // Returns at the first matching attribute; later ones are not
                            // examined.
                            info.setFrequencies(frequencys);
                            return info;
                        }
                    }
                }
                // Null when no attribute matches, including when the function is not -1 or the
                // attribute list is null.
                return null;
            }
        }));
    }

    @Override
    public void setDynamicLimiterParameter(BluetoothDevice device, DynamicLimiterParam limiterParam, OnRcspActionCallback<Boolean> callback) {
        if (limiterParam == null) {
            if (callback != null) {
                callback.onError(device, new BaseError(4097, "DynamicLimiterParam is null."));
            }
            return;
        }
        // Limiter data goes out as expanded data of type 2; the reverberation setter uses type 1.
        setExpandDataInfo(device, 2, limiterParam.toData(), callback);
    }

    /**
     * 发送消息
     *
     * @param type 消息类型
     * @param data 消息数据
     */
    @Override
    public void setExpandDataInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<Boolean> callback) {
        // Sends type and data as given; the limiter and reverberation setters are thin wrappers
        // over this.
        sendRcspCommand(device, CommandBuilder.buildSetFixedLenDataCmd(type, data), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void setHearingAssistFrequencies(BluetoothDevice device, HearingFrequenciesInfo info, OnRcspActionCallback<Boolean> callback) {
        if (info == null) {
            if (callback != null) {
                callback.onError(device, new BaseError(4097, "hearingFrequenciesInfo is null."));
            }
            return;
        }
        // The frequencies object is encoded as a whole by CommandBuilder; this method only guards
        // against null.
        sendRcspCommand(device, CommandBuilder.buildSetHearingAssistFrequencies(info), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void setHearingAssistFrequency(BluetoothDevice device, HearingFrequencyInfo info, OnRcspActionCallback<Boolean> callback) {
        if (info == null) {
            if (callback != null) {
                callback.onError(device, new BaseError(4097, "hearingFrequencyInfo is null."));
            }
            return;
        }
        sendRcspCommand(device, CommandBuilder.buildSetHearingAssistFrequency(info), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void setReverberationParameter(BluetoothDevice device, ReverberationParam reverberationParam, OnRcspActionCallback<Boolean> callback) {
        if (reverberationParam == null) {
            if (callback != null) {
                callback.onError(device, new BaseError(4097, "ReverberationParam is null."));
            }
            return;
        }
        setExpandDataInfo(device, 1, reverberationParam.toData(), callback);
    }

    @Override
    public void stopHearingAssistFitting(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        // Stopping is expressed as a single-frequency setting with channel 0, frequency 0 and both
        // channel switches off, sent through the same command as setHearingAssistFrequency.
        HearingFrequencyInfo info = new HearingFrequencyInfo();
        info.setChannel(0);
        info.setFrequency(0);
        info.setLeftChannelSwitch(false);
        info.setRightChannelSwitch(false);
        sendRcspCommand(device, CommandBuilder.buildSetHearingAssistFrequency(info), new BooleanRcspActionCallback(callback));
    }
}
