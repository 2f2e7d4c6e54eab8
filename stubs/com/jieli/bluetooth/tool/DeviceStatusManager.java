// Stand-in for the Jieli Bluetooth SDK's DeviceStatusManager: the per-device state the SDK caches (target info, ADV info, link status, MTU).
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.ExternalFlashMsgResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceStatusManager {
    private static volatile DeviceStatusManager instance;
    private final Map<String, DeviceStatus> statusMap = new ConcurrentHashMap<>();

    public static DeviceStatusManager getInstance() {
        if (instance == null) {
            synchronized (DeviceStatusManager.class) {
                if (instance == null) instance = new DeviceStatusManager();
            }
        }
        return instance;
    }

    private DeviceStatus status(BluetoothDevice device, boolean create) {
        if (device == null) return null;
        DeviceStatus s = statusMap.get(device.getAddress());
        if (s == null && create) {
            s = new DeviceStatus();
            statusMap.put(device.getAddress(), s);
        }
        return s;
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        DeviceStatus s = status(device, false);
        return s == null ? null : s.deviceInfo;
    }

    /** Stores the target info; a plain TargetInfoResponse is copied into the DeviceInfo kept for the device. */
    public void updateDeviceTargetInfo(BluetoothDevice device, TargetInfoResponse info) {
        DeviceStatus s = status(device, true);
        if (s == null || info == null) return;
        if (info instanceof DeviceInfo) {
            s.deviceInfo = (DeviceInfo) info;
            return;
        }
        DeviceInfo d = s.deviceInfo == null ? new DeviceInfo() : s.deviceInfo;
        d.setVersionName(info.getVersionName());
        d.setVersionCode(info.getVersionCode());
        d.setName(info.getName());
        d.setVid(info.getVid());
        d.setPid(info.getPid());
        d.setUid(info.getUid());
        d.setEdrAddr(info.getEdrAddr());
        d.setBleAddr(info.getBleAddr());
        d.setFunctionMask(info.getFunctionMask());
        d.setSdkType(info.getSdkType());
        d.setSupportDoubleConnection(info.isSupportDoubleConnection());
        d.setSupportAdaptiveANC(info.isSupportAdaptiveANC());
        s.deviceInfo = d;
    }

    public ADVInfoResponse getAdvInfo(BluetoothDevice device) {
        DeviceStatus s = status(device, false);
        return s == null ? null : s.advInfo;
    }

    public void updateDeviceAdvInfo(BluetoothDevice device, ADVInfoResponse info) {
        DeviceStatus s = status(device, true);
        if (s != null) s.advInfo = info;
    }

    /** 1 / 4 connected, 0 / 2 disconnected or failed, 3 connecting; 0 for an unknown device. */
    public int getDeviceConnectStatus(BluetoothDevice device) {
        DeviceStatus s = status(device, false);
        return s == null ? 0 : s.connectStatus;
    }

    /** A disconnect (0) or failure (2) drops everything cached for the device. */
    public void updateDeviceConnectStatus(BluetoothDevice device, int status) {
        if (device == null) return;
        if (status == 0 || status == 2) {
            statusMap.remove(device.getAddress());
            return;
        }
        DeviceStatus s = status(device, true);
        s.connectStatus = status;
    }

    public boolean isEnterLowPowerMode(BluetoothDevice device) {
        DeviceStatus s = status(device, false);
        return s != null && s.lowPowerMode;
    }

    public void updateEnterLowPowerMode(BluetoothDevice device, boolean lowPower) {
        DeviceStatus s = status(device, true);
        if (s != null) s.lowPowerMode = lowPower;
    }

    public int getMaxCommunicationMtu(BluetoothDevice device) {
        DeviceStatus s = status(device, false);
        return s == null ? 20 : s.mtu;
    }

    public void updateDeviceMaxCommunicationMtu(BluetoothDevice device, int mtu) {
        DeviceStatus s = status(device, true);
        if (s != null && mtu > 0) s.mtu = mtu;
    }

    public VoiceData getVoiceConfig(BluetoothDevice device) {
        DeviceStatus s = status(device, false);
        return s == null ? null : s.voiceData;
    }

    public void updateDeviceVoiceConfig(BluetoothDevice device, VoiceData voiceData) {
        DeviceStatus s = status(device, true);
        if (s != null) s.voiceData = voiceData;
    }

    public ExternalFlashMsgResponse getExtFlashMsg(BluetoothDevice device) {
        DeviceStatus s = status(device, false);
        return s == null ? null : s.extFlashMsg;
    }

    public void updateExtFlashMsg(BluetoothDevice device, ExternalFlashMsgResponse msg) {
        DeviceStatus s = status(device, true);
        if (s != null) s.extFlashMsg = msg;
    }

    public void removeDeviceStatus(String address) {
        if (address != null) statusMap.remove(address);
    }

    public void clear() {
        statusMap.clear();
    }

    private static final class DeviceStatus {
        DeviceInfo deviceInfo;
        ADVInfoResponse advInfo;
        int connectStatus;
        boolean lowPowerMode;
        int mtu = 20;
        VoiceData voiceData;
        ExternalFlashMsgResponse extFlashMsg;
    }
}
