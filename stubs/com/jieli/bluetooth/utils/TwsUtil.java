// Stand-in for the Jieli Bluetooth SDK's TwsUtil: only the members this app calls (turning the battery broadcast into ADV info).
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.parameter.NotifyAdvInfoParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;


public final class TwsUtil {
    private TwsUtil() {
    }

    public static DevBroadcastMsg convertBroadcastFromAdvInfo(NotifyAdvInfoParam p) {
        DevBroadcastMsg msg = new DevBroadcastMsg();
        if (p == null) return msg;
        msg.setPid(p.getPid());
        msg.setVid(p.getVid());
        msg.setUid(p.getUid());
        msg.setVersion(p.getVersion());
        msg.setDeviceType(p.getDeviceType());
        msg.setSeq(p.getSeq());
        msg.setAction(p.getAction());
        msg.setShowDialog(p.isShowDialog());
        msg.setLeftDeviceQuantity(p.getLeftDeviceQuantity());
        msg.setLeftCharging(p.isLeftCharging());
        msg.setRightDeviceQuantity(p.getRightDeviceQuantity());
        msg.setRightCharging(p.isRightCharging());
        msg.setChargingBinQuantity(p.getChargingBinQuantity());
        msg.setDeviceCharging(p.isDeviceCharging());
        msg.setEdrAddr(p.getEdrAddr());
        return msg;
    }

    public static ADVInfoResponse convertADVInfoFromBroadcast(NotifyAdvInfoParam p) {
        ADVInfoResponse info = new ADVInfoResponse();
        if (p == null) return info;
        info.setPid(p.getPid());
        info.setVid(p.getVid());
        info.setUid(p.getUid());
        info.setLeftDeviceQuantity(p.getLeftDeviceQuantity());
        info.setLeftCharging(p.isLeftCharging());
        info.setRightDeviceQuantity(p.getRightDeviceQuantity());
        info.setRightCharging(p.isRightCharging());
        info.setChargingBinQuantity(p.getChargingBinQuantity());
        info.setDeviceCharging(p.isDeviceCharging());
        return info;
    }

    /** Compares the fields a broadcast carries (ids and the three batteries). */
    public static boolean equalsADVInfo(ADVInfoResponse a, ADVInfoResponse b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        return a.getPid() == b.getPid() && a.getVid() == b.getVid() && a.getUid() == b.getUid()
                && a.getLeftDeviceQuantity() == b.getLeftDeviceQuantity() && a.isLeftCharging() == b.isLeftCharging()
                && a.getRightDeviceQuantity() == b.getRightDeviceQuantity() && a.isRightCharging() == b.isRightCharging()
                && a.getChargingBinQuantity() == b.getChargingBinQuantity() && a.isDeviceCharging() == b.isDeviceCharging();
    }

    /** The cached info with the broadcast's ids and batteries written over it; the settings stay. */
    public static ADVInfoResponse mergeADVInfo(ADVInfoResponse cache, ADVInfoResponse broadcast) {
        if (cache == null) return broadcast;
        if (broadcast == null) return cache;
        if (broadcast.getPid() != 0 || broadcast.getVid() != 0) {
            cache.setPid(broadcast.getPid());
            cache.setVid(broadcast.getVid());
            cache.setUid(broadcast.getUid());
        }
        cache.setLeftDeviceQuantity(broadcast.getLeftDeviceQuantity());
        cache.setLeftCharging(broadcast.isLeftCharging());
        cache.setRightDeviceQuantity(broadcast.getRightDeviceQuantity());
        cache.setRightCharging(broadcast.isRightCharging());
        cache.setChargingBinQuantity(broadcast.getChargingBinQuantity());
        cache.setDeviceCharging(broadcast.isDeviceCharging());
        return cache;
    }

}
