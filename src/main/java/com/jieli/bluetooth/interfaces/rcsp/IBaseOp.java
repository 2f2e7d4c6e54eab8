package com.jieli.bluetooth.interfaces.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;

import java.util.List;

/**
 * 处理设备基础操作的接口
 */
public interface IBaseOp {
    /**
     * 注册回调
     *
     * @param callback 回调
     */
    void registerOnRcspEventListener(OnRcspEventListener callback);

    /**
     * 取消注册回调
     *
     * @param callback 回调
     */
    void unregisterOnRcspEventListener(OnRcspEventListener callback);

    /**
     * 获取设备信息
     *
     * @param device          - 操作的设备
     * @param platformVersion - 客户端平台版本
     * @param callback        - 结果回调
     */
    void requestDeviceInfo(BluetoothDevice device, int platformVersion, OnRcspActionCallback<DeviceInfo> callback);

    /**
     * 获取当前设备模式信息
     *
     * @param device   - 操作的设备
     * @param callback - 结果回调
     */
    void getCurrentDevModeInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    /**
     * 获取设备系统信息
     *
     * @param device   - 操作的设备
     * @param attr     - 属性类型
     * @param keyCode  - 关键词编码
     * @param callback - 结果回调
     */
    void getDevSysInfo(BluetoothDevice device, int attr, int keyCode, OnRcspActionCallback<Boolean> callback);

    /**
     * 设置设备系统信息
     *
     * @param device   - 操作的设备
     * @param attr     - 属性类型
     * @param attrs    - 属性信息
     * @param callback - 结果回调
     */
    void setDevSysInfo(BluetoothDevice device, int attr, List<AttrBean> attrs, OnRcspActionCallback<Boolean> callback);

    /**
     * 设备重启
     *
     * @param device   - 操作的设备
     * @param callback - 结果回调
     */
    void rebootDevice(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    /**
     * 切换设备工作模式
     *
     * @param device   - 操作的设备
     * @param sysMode  - 工作模式
     * @param callback - 结果回调
     */
    void switchDeviceMode(BluetoothDevice device, int sysMode, OnRcspActionCallback<Boolean> callback);

    /**
     * 读取存储设备信息
     *
     * @param device   - 操作的设备
     * @param callback - 结果回调
     */
    void getDevStorageInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 获取设备蓝牙配置信息 {@link BluetoothOption}
     * @return {@link BluetoothOption}
     */
    BluetoothOption getBluetoothOption();
}
