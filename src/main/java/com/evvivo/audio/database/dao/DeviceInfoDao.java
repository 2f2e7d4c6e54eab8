/*
 * Data access contract for device_info rows: save, delete, look up one row by mac, or list all
 * rows.
 */
package com.evvivo.audio.database.dao;

import com.evvivo.audio.database.entity.DeviceInfoEntity;

import java.util.List;

public interface DeviceInfoDao {
    void addDevice(DeviceInfoEntity entity);

    void removeDevice(DeviceInfoEntity entity);

    DeviceInfoEntity getDeviceInfo(String mac);

    List<DeviceInfoEntity> getDeviceInfoList();
}
