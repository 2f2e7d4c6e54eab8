/*
 * Keeps a two-way mapping between each device's low-energy (BLE) address and its classic address,
 * a history of connected devices, and a few cached values, all stored in the app's shared
 * preferences through PreferencesHelper. Each address is used as its own key, and its value is the
 * paired address. The history list is held in memory and written back as one JSON string after
 * every change. isMatchDevice treats an address and its mapped partner as the same device, so
 * history lookups accept either address. init must be called before getInstance, and after
 * release, init must be called again.
 */
package com.jieli.bluetooth.tool;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.evvivo.audio.data.HistoryBluetoothDevice;
import com.jieli.bluetooth.bean.history.HistoryBtDeviceList;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.constant.DeviceFlag;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CHexConver;
import com.jieli.bluetooth.utils.CommonUtil;
import com.jieli.bluetooth.utils.JL_Log;
import com.jieli.bluetooth.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备地址管理器
 */
public class DeviceAddrManager {
    private static final String TAG = DeviceAddrManager.class.getSimpleName();

    /**
     * Holds the BLE address saved by saveBleAddress. It is read back by getCacheBleDeviceAddr and
     * by the no-argument removeHistoryBluetoothDevice.
     */
    private static final String KEY_CACHE_BLE_DEVICE = "cache_ble_device";
    //历史设备
    private static final String KEY_HISTORY_BLE_DEVICE = "history_ble_device";
    /**
     * Only getPhoneVirtualAddress writes this key. getCachePhoneVirtualAddress reads it but never
     * stores what it derives.
     */
    private static final String KEY_PHONE_VIRTUAL_ADDRESS = "phone_virtual_address";
    /**
     * Appended to a BLE address to build a per-device key, for example
     * "AA:BB:CC:DD:EE:FF_sdk_type".
     */
    private static final String SDK_TYPE = "_sdk_type";

    /**
     * Set by init and again by the constructor, and cleared by release. Most methods pass it to
     * PreferencesHelper without a null check, so they need an initialised manager.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * Built lazily by getInstance and reset to null by release.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DeviceAddrManager instance;

    /**
     * Connection way for devices that are not yet in the history, kept in memory only. An entry is
     * dropped once saveBluetoothDeviceAddr stores that device in the history, because the history
     * record's type is then used instead.
     */
    private final Map<String, Integer> recordDeviceConnectWayMap = new ConcurrentHashMap<>();

    /**
     * This stays null when nothing was stored, when the stored JSON failed to parse, or after
     * clearHistoryDeviceList. Readers go through getHistoryBtDeviceList, which turns null into an
     * empty list.
     */
    private volatile HistoryBtDeviceList mHistoryBtDeviceList;

    /**
     * Used to drop per-device status when a mapping is removed, and to read chip and ID data when
     * a history record is built.
     */
    private final DeviceStatusManager deviceStatusManager;

    /**
     * The history is loaded from preferences only here, once per instance. Later reads use the
     * in-memory copy.
     */
    private DeviceAddrManager(@NonNull Context context) {
        mContext = CommonUtil.checkNotNull(context);
        this.mHistoryBtDeviceList = getHistoryBleDeviceList(PreferencesHelper.getSharedPreferences(mContext).getString(KEY_HISTORY_BLE_DEVICE, ""));
        this.deviceStatusManager = DeviceStatusManager.getInstance();
    }


    /**
     * 初始化，请尽快调用该方法
     *
     * @param context 上下文
     */
    public static void init(@NonNull Context context) {
        // Only sets the context. An instance that already exists is neither rebuilt nor replaced.
        mContext = context;
    }

    /**
     * 判断是否已经初始化
     *
     * @return true=已经初始化，false=未初始化
     */
    public static boolean isInit() {
        return null != mContext;
    }

    /**
     * 获取伪地址管理器单例
     *
     * @return 单例
     */
    @NonNull
    public static DeviceAddrManager getInstance() {
        // Double-checked locking on the volatile field, so only one thread builds the instance.
        // Without an earlier init it throws instead of returning null.
        if (null == instance) {
            synchronized (DeviceAddrManager.class) {
                if (null == instance) {
                    if (null != mContext) {
                        instance = new DeviceAddrManager(mContext);
                    } else {
                        throw new NullPointerException("You must call init method at first.");
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public void finalize() throws Throwable {
        // Only this instance's own state is cleared here. The static context and singleton may
        // already belong to a newer instance, so they are left untouched.
        mHistoryBtDeviceList = null;
        recordDeviceConnectWayMap.clear();
        super.finalize();
    }

    /**
     * 当物理地址与虚拟地址映射改变时直接替换历史连接记录
     *
     * @param oldAddr 旧地址
     * @param newAddr 新地址
     */
    private void replaceHistoryBtDeviceRecord(String oldAddr, String newAddr) {
        // The list is a shallow copy, but its elements are the same objects held in
        // mHistoryBtDeviceList. So setAddress changes the in-memory record, which is only
        // persisted by the next history save.
        List<HistoryBluetoothDevice> list = getHistoryBtDeviceList();
        if (TextUtils.isEmpty(oldAddr) || TextUtils.isEmpty(newAddr) || null == list) {
            return;
        }
        // Only the first record with the old address is renamed.
        for (HistoryBluetoothDevice device : list) {
            if (null != device && oldAddr.equals(device.getAddress())) {
                device.setAddress(newAddr);
                break;
            }
        }
    }

    /**
     * 保存双模设备的连接方式(经典蓝牙/低功耗蓝牙)
     *
     * @param device 双模蓝牙设备
     * @param type   连接方式
     */
    public void saveDeviceConnectWay(@Nullable BluetoothDevice device, int type) {
        if (null == device) return;
        saveDeviceConnectWay(device.getAddress(), type);
    }

    /**
     * 保存双模设备的连接方式(经典蓝牙/低功耗蓝牙)
     *
     * @param deviceAddr 双模蓝牙设备地址
     * @param type       连接方式
     */
    public void saveDeviceConnectWay(@Nullable String deviceAddr, int type) {
        // Invalid or null addresses are silently ignored, so the map only ever holds well-formed
        // addresses.
        if (BluetoothAdapter.checkBluetoothAddress(deviceAddr)) {
            recordDeviceConnectWayMap.put(deviceAddr, type);
        }
    }

    /**
     * 获取设备连接方式
     *
     * @param deviceAddr 设备地址
     * @return 连接方式，默认-1
     */
    public int getDeviceConnectWay(@Nullable String deviceAddr) {
        // Returns -1 for a malformed address and for a device that is neither in the history nor
        // in the map.
        if (TextUtils.isEmpty(deviceAddr) || !BluetoothAdapter.checkBluetoothAddress(deviceAddr))
            return -1;
        // A history record, matched through either paired address, takes precedence over the
        // in-memory map.
        HistoryBluetoothDevice device = findHistoryBluetoothDevice(deviceAddr);
        if (null != device) return device.getType();
        Integer type = recordDeviceConnectWayMap.get(deviceAddr);
        return null != type ? type : -1;
    }

    /**
     * 记录设备的SDK类型
     *
     * @param bleAddr 低功耗蓝牙地址
     */
    private void saveBtSdkType(String bleAddr, int sdkType) {
        String key = bleAddr + SDK_TYPE;
        PreferencesHelper.putIntValue(mContext, key, sdkType);
    }

    /**
     * 获取设备的SDK类型
     *
     * @param bleAddr 低功耗蓝牙地址
     * @return sdk type, default -1.
     */
    public int getCacheBtDeviceSdkType(String bleAddr) {
        // Returns -1 for an empty address or when no value was ever stored under that key.
        int sdkType = -1;
        if (TextUtils.isEmpty(bleAddr)) return sdkType;
        String key = bleAddr + SDK_TYPE;
        SharedPreferences sharedPreferences = PreferencesHelper.getSharedPreferences(mContext);
        sdkType = sharedPreferences.getInt(key, -1);
        return sdkType;
    }


    /**
     * 保存设备到历史设备列表
     *
     * @param virtualAddr 历史设备信息
     */
    private void saveHistoryListRecord(HistoryBluetoothDevice virtualAddr) {
        // Keeps at most 10 entries. A known address is taken out and re-added at the end, keeping
        // the earlier left and right GPS data. A new address is appended. When 10 entries already
        // exist, the first (oldest) one is dropped first, so the size stays at 10.
        if (null == virtualAddr) return;
        // On the first save the holder is created with just this entry. It is still persisted by
        // the call at the end.
        if (null == mHistoryBtDeviceList) {
            mHistoryBtDeviceList = new HistoryBtDeviceList();
            List<HistoryBluetoothDevice> list = new ArrayList<>();
            list.add(virtualAddr);
            mHistoryBtDeviceList.setList(list);
        } else {
            List<HistoryBluetoothDevice> list = getHistoryBtDeviceList();
            int index = isContains(list, virtualAddr.getAddress());
            if (index == -1) {
                if (list.size() >= 10) {
                    // The list runs from oldest to newest, so index 0 is the oldest entry.
                    list.remove(0);
                }
            } else {
                // When the same object is saved again, as updateHistoryByInfo does, the GPS values
                // are copied onto themselves and do not change.
                HistoryBluetoothDevice device = list.remove(index);
                if (null != device) {
                    virtualAddr.updateLeftDevGpsInfo(device.getLeftDevLatitude(), device.getLeftDevLongitude(), device.getLeftDevUpdateTime());
                    virtualAddr.updateRightDevGpsInfo(device.getRightDevLatitude(), device.getRightDevLongitude(), device.getRightDevUpdateTime());
                }
            }
            list.add(virtualAddr);
            // The holder gets a fresh list rather than the working copy.
            mHistoryBtDeviceList.setList(new ArrayList<>(list));
        }
        // Calls the overload taking a HistoryBtDeviceList, which writes the JSON to preferences.
        saveHistoryListRecord(mHistoryBtDeviceList);
    }

    /**
     * 获取历史连接列表
     *
     * @return 历史连接列表
     */
    @NonNull
    public List<HistoryBluetoothDevice> getHistoryBtDeviceList() {
        // The list is a new ArrayList, so adding or removing items does not touch the stored
        // history. The elements themselves are shared, so changing a record does change the
        // in-memory history.
        if (null != mHistoryBtDeviceList && null != mHistoryBtDeviceList.getList()) {
            return new ArrayList<>(mHistoryBtDeviceList.getList());
        }
        return new ArrayList<>();
    }

    /**
     * 获取缓存的蓝牙设备地址
     *
     * @return 缓存的蓝牙设备地址，可能为null或""
     */
    public String getCacheBleDeviceAddr() {
        SharedPreferences sharedPreferences = PreferencesHelper.getSharedPreferences(mContext);
        // Returns "" when no BLE address was ever cached, or after removeCacheBluetoothDeviceAddr.
        return sharedPreferences.getString(KEY_CACHE_BLE_DEVICE, "");
    }


    /**
     * 获取设备地址
     *
     * @param bleAddr 已连接或已绑定的低功耗设备地址(缓存)
     * @return 设备地址，可能为null或""
     */
    @NonNull
    public String getDeviceAddr(String bleAddr) {
        SharedPreferences sharedPreferences = PreferencesHelper.getSharedPreferences(mContext);
        // Because each address is its own key, passing either side of a pair returns the other
        // side. Passing an address with no mapping returns "".
        return sharedPreferences.getString(bleAddr, "");
    }

    /**
     * 存储设备地址映射
     *
     * @param bleAddr 低功耗蓝牙地址
     * @param bdAddr  经典蓝牙地址
     */
    @NonNull
    public SaveAddrResult putDeviceAddr(String bleAddr, String bdAddr) {
        // Starts out as FAILED and stays that way, with nothing written, unless both addresses are
        // well-formed.
        SaveAddrResult result = new SaveAddrResult();
        result.setResult(SaveAddrResult.RESULT_OP_FAILED);
        if (BluetoothAdapter.checkBluetoothAddress(bleAddr)
                && BluetoothAdapter.checkBluetoothAddress(bdAddr)) {
            // This is the BLE address that was paired with this classic address before, if any.
            String mapped = getDeviceAddr(bdAddr);
            JL_Log.i(TAG, "-putDeviceAddr- mCacheBleAddr : " + mapped + " , bleAddr : " + bleAddr + ", breAddr : " + bdAddr);
            // Example: the stored pair is A and C, and the call is putDeviceAddr(B, C). Then the
            // old partner is A, which differs from B, so the result is CHANGE_BLE with
            // replaceBleAddr A. The history record for A is renamed to B, and the stored pair
            // becomes B and C.
            if (BluetoothAdapter.checkBluetoothAddress(mapped) && !mapped.equals(bleAddr)) {
                result.setResult(SaveAddrResult.RESULT_OP_CHANGE_BLE);
                result.setReplaceBleAddr(mapped);
                replaceHistoryBtDeviceRecord(mapped, bleAddr);
                // The classic address key is dropped here and written again just below with the
                // new BLE partner.
                PreferencesHelper.remove(mContext, bdAddr);
            } else {
                result.setResult(SaveAddrResult.RESULT_OP_SUCCESS);
            }
            // Both directions are written, so getDeviceAddr works from either address.
            PreferencesHelper.putStringValue(mContext, bleAddr, bdAddr);
            PreferencesHelper.putStringValue(mContext, bdAddr, bleAddr);
        }
        JL_Log.d(TAG, "-putDeviceAddr- result : " + result);
        return result;
    }

    /**
     * 移除设备地址映射
     *
     * @param address 已连接或已绑定的低功耗设备地址(缓存)或经典蓝牙设备地址
     */
    public void removeDeviceAddr(String address) {
        // Either side of a pair may be passed. Both the partner's status and key and this
        // address's own status and key are removed, so the pair goes away in both directions.
        if (BluetoothAdapter.checkBluetoothAddress(address)) {
            String talkBleAddr = getDeviceAddr(address);
            if (BluetoothAdapter.checkBluetoothAddress(talkBleAddr)) {
                deviceStatusManager.removeDeviceStatus(talkBleAddr);
                PreferencesHelper.remove(mContext, talkBleAddr);
            }
            JL_Log.d(TAG, "removeDeviceAddr :: addr : " + address + ", mapped : " + talkBleAddr);
            deviceStatusManager.removeDeviceStatus(address);
            PreferencesHelper.remove(mContext, address);
        }
    }

    /**
     * 移除缓存的蓝牙设备地址
     */
    public void removeCacheBluetoothDeviceAddr() {
        // The cache key is removed last, because removeHistoryBluetoothDevice() reads it to find
        // the record. The history record is removed before removeDeviceAddr() drops the mapping,
        // so a record stored under the paired address is still found.
        String bleDeviceAddr = getCacheBleDeviceAddr();
        if (BluetoothAdapter.checkBluetoothAddress(bleDeviceAddr)) {
            removeHistoryBluetoothDevice();
            removeDeviceAddr(bleDeviceAddr);
        }
        PreferencesHelper.remove(mContext, KEY_CACHE_BLE_DEVICE);
    }

    /**
     * 获取缓存的手机伪地址，未缓存时由本机蓝牙地址生成
     *
     * @return Bytes数组
     */
    public byte[] getCachePhoneVirtualAddress() {
        // Derives the address from this phone's Bluetooth MAC when nothing is stored, but does not
        // save the result. It returns null when there is no context or no usable MAC.
        if (null == mContext) {
            JL_Log.w(TAG, "main context is null. error");
            return null;
        }
        String phoneVirAddr = PreferencesHelper.getSharedPreferences(mContext).getString(KEY_PHONE_VIRTUAL_ADDRESS, "");
        if (TextUtils.isEmpty(phoneVirAddr)) {
            String bluetoothMacAddress = BluetoothUtil.getBluetoothMacAddress();
            //02:00:00:00:00:00 表示无法获取真实的本机地址
            if (!TextUtils.isEmpty(bluetoothMacAddress) && !bluetoothMacAddress.equals("02:00:00:00:00:00")) {
                byte[] macBytes = BluetoothUtil.addressCovertToByteArray(bluetoothMacAddress);
                if (null != macBytes && macBytes.length >= 6) {
                    //取地址的后4个字节
                    byte[] tailBytes = new byte[4];
                    // Copies bytes 2 to 5, the last four of the six. For MAC 11:22:33:44:55:66 the
                    // tail is 33 44 55 66.
                    System.arraycopy(macBytes, 2, tailBytes, 0, 4);
                    phoneVirAddr = CHexConver.byte2HexStr(tailBytes, 4);
                }
            }
        }
        // Reached when nothing was stored and no usable MAC was available.
        if (TextUtils.isEmpty(phoneVirAddr)) {
            return null;
        }
        return BluetoothUtil.hexStringCovertToByteArray(phoneVirAddr);
    }

    /**
     * 获取手机伪地址
     *
     * @return 十六进制格式的Bytes数组
     */
    public byte[] getPhoneVirtualAddress() {
        if (null == mContext) {
            JL_Log.w(TAG, "main context is null. error");
            return null;
        }
        String phoneVirAddr = PreferencesHelper.getSharedPreferences(mContext).getString(KEY_PHONE_VIRTUAL_ADDRESS, "");
        if (TextUtils.isEmpty(phoneVirAddr)) {
            // When nothing is stored, the address comes from BluetoothUtil.getVirtualAddress, and
            // an empty array leaves the string empty.
            byte[] virtualAddress = BluetoothUtil.getVirtualAddress();
            if (virtualAddress.length > 0) {
                phoneVirAddr = CHexConver.byte2HexStr(virtualAddress, virtualAddress.length);
                // Stored once, so later calls return the same address without generating it again.
                PreferencesHelper.putStringValue(mContext, KEY_PHONE_VIRTUAL_ADDRESS, phoneVirAddr);
            }
        }
        // Both an empty string and a stored value in any other form give null, not a partial
        // array.
        if (!BluetoothAdapter.checkBluetoothAddress(phoneVirAddr)) {
            return null;
        }
        return BluetoothUtil.hexStringCovertToByteArray(phoneVirAddr);
    }

    /**
     * 移除缓存的蓝牙设备地址对应的历史设备
     *
     * @return 设备的历史关系
     */
    public HistoryBluetoothDevice removeHistoryBluetoothDevice() {
        // Works on the cached BLE address, or on its classic partner through the address matching.
        return removeHistoryBluetoothDevice(getCacheBleDeviceAddr());
    }

    /**
     * 移除蓝牙设备的历史地址映射
     *
     * @param device 待删除的蓝牙设备
     */
    public HistoryBluetoothDevice removeHistoryBluetoothDevice(@Nullable BluetoothDevice device) {
        if (null == device) return null;
        return removeHistoryBluetoothDevice(device.getAddress());
    }

    /**
     * 移除蓝牙设备的历史地址映射
     *
     * @param address 经典蓝牙地址或低功耗蓝牙地址
     */
    public HistoryBluetoothDevice removeHistoryBluetoothDevice(@Nullable String address) {
        // Returns null when no record matches. Otherwise it returns the removed record, which is
        // no longer in the stored history.
        HistoryBluetoothDevice device = findHistoryBluetoothDevice(address);
        if (null == device) return null;
        List<HistoryBluetoothDevice> list = getHistoryBtDeviceList();
        if (null != list) {
            // The found object is taken out of a copy. The in-memory history and preferences
            // change only when that removal succeeds.
            if(list.remove(device)){
                syncHistoryBluetoothDeviceRecord(list);
            }
        }
        return device;
    }

    /**
     * 将已保存的历史设备信息同步到磁盘
     *
     * @param list 新的历史连接设备列表
     */
    public void syncHistoryBluetoothDeviceRecord(@NonNull List<HistoryBluetoothDevice> list) {
        // The update methods change a shared record in place and then pass a fresh copy here, so
        // the change reaches both the in-memory holder and the stored JSON.
        if (null != list) {
            if (null == mHistoryBtDeviceList) {
                mHistoryBtDeviceList = new HistoryBtDeviceList();
            }
            mHistoryBtDeviceList.setList(new ArrayList<>(list));
            saveHistoryListRecord(mHistoryBtDeviceList);
        }
    }

    /**
     * 设置连接成功的历史设备信息
     *
     * @param device 蓝牙设备
     * @param type   连接方式
     */
    public void saveBluetoothDeviceAddr(@NonNull BluetoothDevice device, int type) {
        if (null == device) return;
        // An existing record is found through either paired address and reused. Its address is
        // then overwritten with this device's own address.
        HistoryBluetoothDevice connectedDevice = findHistoryBluetoothDevice(device);
        if (connectedDevice == null) {
            connectedDevice = new HistoryBluetoothDevice();
        }
        // Without the connect permission the name is stored as "Device", since device.getName() is
        // not called.
        connectedDevice
                .setName(CommonUtil.checkHasConnectPermission(mContext) ? device.getName() : "Device")
                .setType(type)
                .setAddress(device.getAddress());
        // Chip type, VID, PID and UID are filled in only if device info is already known for this
        // device. Otherwise they keep their earlier values, or the defaults for a new record.
        TargetInfoResponse response = deviceStatusManager.getDeviceInfo(device);
        if (null != response) {
            connectedDevice.setChipType(response.getSdkType())
                    .setVid(response.getVid())
                    .setPid(response.getPid())
                    .setUid(response.getUid());
        }
        // The history record now carries the type, so the temporary entry is no longer needed.
        recordDeviceConnectWayMap.remove(device.getAddress());
        // Moves the record to the newest position, or appends it, and persists the list.
        saveHistoryListRecord(connectedDevice);
    }

    /**
     * 保存连接成功的低功耗蓝牙设备地址
     *
     * @param connectedBleDevice 已连接的蓝牙设备
     */
    public void saveCacheBleDeviceAddr(@NonNull BluetoothDevice connectedBleDevice) {
        // Without the connect permission nothing is cached, not even the address.
        if (null == connectedBleDevice || !CommonUtil.checkHasConnectPermission(mContext))
            return;
        //优先存储状态的低功耗蓝牙地址
        String bleAddress = connectedBleDevice.getAddress();
        // For a classic, dual or unknown type, the mapped partner is preferred when the adapter
        // reports it as something other than classic-only.
        if (connectedBleDevice.getType() != BluetoothDevice.DEVICE_TYPE_LE) {
            //取出双模低功耗蓝牙地址
            String address = getDeviceAddr(connectedBleDevice.getAddress());
            BluetoothDevice bleDevice = BluetoothUtil.getRemoteDevice(address);
            if (null != bleDevice && bleDevice.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                bleAddress = address;
            }
        }
        saveBleAddress(bleAddress);
        // The SDK type is stored under the address that was actually cached, so
        // getCacheBtDeviceSdkType(getCacheBleDeviceAddr()) reads it back.
        TargetInfoResponse response = deviceStatusManager.getDeviceInfo(connectedBleDevice);
        if (null != response) {
            saveBtSdkType(bleAddress, response.getSdkType());
        }
    }

    /**
     * 保存低功耗蓝牙地址到磁盘
     *
     * @param bleAddr 蓝牙地址
     */
    public void saveBleAddress(String bleAddr) {
        PreferencesHelper.putStringValue(mContext, KEY_CACHE_BLE_DEVICE, bleAddr);
    }


    /**
     * The stored format comes from HistoryBtDeviceList.toString, and getHistoryBleDeviceList reads
     * it back with Gson. The two must stay compatible, or the history is lost on the next load.
     */
    private static String covertHistoryBleDeviceListToJson(HistoryBtDeviceList list) {
        String jsonStr = null;
        if (null != list) {
            jsonStr = list.toString();
        }
        return jsonStr;
    }

    /**
     * Serialises a copy of the holder, so the list being written is separate from the live one.
     * list.getList() must not be null, because it is passed to the ArrayList constructor.
     */
    private void saveHistoryListRecord(@NonNull HistoryBtDeviceList list) {
        if (list == null) {
            return;
        }
        HistoryBtDeviceList btDeviceList = new HistoryBtDeviceList();
        btDeviceList.setList(new ArrayList<>(list.getList()));
        String strJson = covertHistoryBleDeviceListToJson(btDeviceList);
        // A null or empty string leaves the stored history as it was.
        if (!TextUtils.isEmpty(strJson)) {
            PreferencesHelper.putStringValue(mContext, KEY_HISTORY_BLE_DEVICE, strJson);
        }
    }

    @Nullable
    private static HistoryBtDeviceList getHistoryBleDeviceList(String jsonStr) {
        // Any parse failure is only printed, and null is returned, which the rest of the class
        // treats as an empty history.
        HistoryBtDeviceList retDeviceList = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                retDeviceList = new GsonBuilder().create().fromJson(jsonStr, HistoryBtDeviceList.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return retDeviceList;
    }


    /**
     * 释放资源
     */
    public void release() {
        // Clears all shared state, including the static context and singleton. getInstance then
        // throws until init is called again. Data in preferences is kept.
        mHistoryBtDeviceList = null;
        recordDeviceConnectWayMap.clear();
        mContext = null;
        instance = null;
    }


    /**
     * 清空历史连接设备
     */
    public void clearHistoryDeviceList(){
        // Both the persisted copy and the in-memory list are removed.
        mHistoryBtDeviceList = null;
        // Mappings, cached addresses and SDK types stay in preferences.
        PreferencesHelper.remove(mContext, KEY_HISTORY_BLE_DEVICE);
    }

    /**
     * 更新历史设备的地址和连接信息
     *
     * @param device  设备
     * @param type    连接方式
     * @param newAddr 更新后的地址
     */
    public void updateHistoryBtDeviceInfo(BluetoothDevice device, int type, String newAddr) {
        // Unlike saveBluetoothDeviceAddr, this keeps the record's place in the list and writes
        // only when something changed.
        boolean isChange = false;
        HistoryBluetoothDevice historyDevice = findHistoryBluetoothDevice(device);
        // With no record yet, a full save is made and newAddr is not used.
        if (null == historyDevice) {
            saveBluetoothDeviceAddr(device, type);
            return;
        }
        if (type != historyDevice.getType()) {
            historyDevice.setType(type);
            isChange = true;
        }
        // A malformed newAddr, or one equal to the current address, leaves the address unchanged.
        if (BluetoothAdapter.checkBluetoothAddress(newAddr) &&
                !newAddr.equals(historyDevice.getAddress())) {
            historyDevice.setAddress(newAddr);
            isChange = true;
        }
        // The record was changed in place, so a fresh copy of the list already holds the change.
        if (isChange) {
            syncHistoryBluetoothDeviceRecord(getHistoryBtDeviceList());
        }
    }

    /**
     * 更新历史设备的vid，uid，pid信息
     *
     * @param device 设备
     * @param vid    VID
     * @param uid    UID
     * @param pid    PID
     */
    public void updateHistoryBtDeviceInfo(BluetoothDevice device, int vid, int uid, int pid) {
        // Writes only when at least one of the three IDs differs from the stored value.
        HistoryBluetoothDevice historyDevice = findHistoryBluetoothDevice(device);
        if (null == historyDevice) return;
        if (vid != historyDevice.getVid() || uid != historyDevice.getUid() || pid != historyDevice.getPid()) {
            historyDevice.setVid(vid).setUid(uid).setPid(pid);
            syncHistoryBluetoothDeviceRecord(getHistoryBtDeviceList());
        }
    }

    /**
     * 更新历史设备的信息
     *
     * @param device     设备
     * @param deviceInfo 设备信息
     */
    public void updateHistoryByInfo(BluetoothDevice device, DeviceInfo deviceInfo) {
        // Unlike the other update methods, this re-saves through saveHistoryListRecord, which
        // moves the record to the newest position. It writes even when the values are unchanged.
        HistoryBluetoothDevice historyDevice = findHistoryBluetoothDevice(device);
        if (null == historyDevice) return;
        if (null != deviceInfo) {
            historyDevice.setChipType(deviceInfo.getSdkType())
                    .setVid(deviceInfo.getVid())
                    .setPid(deviceInfo.getPid())
                    .setUid(deviceInfo.getUid());
            saveHistoryListRecord(historyDevice);
        }
    }

    /**
     * 更新历史设备的版本信息
     *
     * @param device    设备
     * @param advVersion 版本号
     */
    public void updateHistoryBtDeviceInfo(BluetoothDevice device, int advVersion) {
        JL_Log.d(TAG, "updateHistoryBtDeviceInfo: device:" + device + ",  advVersion:" + advVersion);
        HistoryBluetoothDevice historyDevice = findHistoryBluetoothDevice(device);
        if (null == historyDevice) return;
        JL_Log.d(TAG, "updateHistoryBtDeviceInfo: history:" + historyDevice);
        // No write happens when the version is the same.
        if (advVersion != historyDevice.getAdvVersion()) {
            historyDevice.setAdvVersion(advVersion);
            syncHistoryBluetoothDeviceRecord(getHistoryBtDeviceList());
        }
    }

    /**
     * 更新设备位置信息
     *
     * @param device     设备
     * @param deviceFlag 左耳机/右耳机
     * @param latitude   纬度
     * @param longitude  经度
     * @return true：更新成功 false：更新失败
     */
    public boolean updateHistoryBtDeviceInfo(BluetoothDevice device, DeviceFlag deviceFlag, double latitude, double longitude, long updateTime) {
        // Returns true only when new coordinates were stored and persisted.
        HistoryBluetoothDevice historyDevice = findHistoryBluetoothDevice(device);
        if (null == historyDevice) return false;
        double historyLatitude;
        double historyLongitude;
        long historyUpdateTime;
        boolean noEmptyLatLong = false;
        // The stored values are compared against the right fields for SUB and the left fields
        // otherwise. The write below picks the left fields only for MAIN.
        if (deviceFlag == DeviceFlag.DEVICE_FLAG_SUB) {
            historyLatitude = historyDevice.getRightDevLatitude();
            historyLongitude = historyDevice.getRightDevLongitude();
            historyUpdateTime = historyDevice.getRightDevUpdateTime();
        } else {
            historyLatitude = historyDevice.getLeftDevLatitude();
            historyLongitude = historyDevice.getLeftDevLongitude();
            historyUpdateTime = historyDevice.getLeftDevUpdateTime();
        }
        // A zero latitude or longitude is never stored. Example: stored 30.5, 120.1 at time 100.
        // New 30.5, 120.1 at time 100 changes nothing and returns false. The same point at time
        // 200 is stored and returns true.
        if (latitude != 0d && longitude != 0d &&
                (latitude != historyLatitude || longitude != historyLongitude || updateTime > historyUpdateTime)) {
            if (deviceFlag == DeviceFlag.DEVICE_FLAG_MAIN) {
                historyDevice.updateLeftDevGpsInfo(latitude, longitude, updateTime);
                noEmptyLatLong = true;
            } else {
                historyDevice.updateRightDevGpsInfo(latitude, longitude, updateTime);
                noEmptyLatLong = true;
            }
        }
        if (noEmptyLatLong) {
            syncHistoryBluetoothDeviceRecord(getHistoryBtDeviceList());
        }
        return noEmptyLatLong;
    }

    /**
     * 查找设备的历史信息
     *
     * @param device 蓝牙设备
     * @return 保存的历史设备信息
     */
    @Nullable
    public HistoryBluetoothDevice findHistoryBluetoothDevice(@Nullable BluetoothDevice device) {
        // A null device gives null.
        return null != device ? findHistoryBluetoothDevice(device.getAddress()) : null;
    }

    /**
     * 查找设备的历史信息
     *
     * @param deviceAddr 设备地址(BleAddress or BtAddress)
     * @return 保存的历史设备信息
     */
    @Nullable
    public HistoryBluetoothDevice findHistoryBluetoothDevice(@Nullable String deviceAddr) {
        // A malformed or null address matches nothing.
        if (!BluetoothAdapter.checkBluetoothAddress(deviceAddr)) return null;
        List<HistoryBluetoothDevice> list = getHistoryBtDeviceList();
        // The list runs oldest first, so when several records match, the oldest one is returned.
        for (HistoryBluetoothDevice device : list) {
            if (null == device) continue;
            if (isMatchDevice(device.getAddress(), deviceAddr)) {
                return device;
            }
        }
        return null;
    }

    /**
     * 查找地址在列表中的位置
     *
     * @param list 历史设备列表
     * @param addr 蓝牙地址
     * @return 匹配设备的索引，不包含时为-1
     */
    public int isContains(List<HistoryBluetoothDevice> list, String addr) {
        // Returns -1 for a null or empty list or a malformed address.
        if (null == list || list.size() <= 0 || !BluetoothAdapter.checkBluetoothAddress(addr))
            return -1;
        for (int i = 0; i < list.size(); i++) {
            HistoryBluetoothDevice device = list.get(i);
            if (null == device) continue;
            // Matching follows the address mapping, so a record stored under one address of a pair
            // is found by either.
            if (isMatchDevice(addr, device.getAddress()))
                return i;
        }
        return -1;
    }

    /**
     * 判断是否匹配设备
     *
     * @param device       待检查的设备(蓝牙设备可以是虚拟地址(蓝牙地址))
     * @param targetDevice 确定的设备(蓝牙地址可以是虚拟地址(蓝牙地址))
     * @return true：是否匹配 false：不匹配
     */
    public boolean isMatchDevice(BluetoothDevice device, BluetoothDevice targetDevice) {
        // False when either device is null, otherwise the same as the string overload.
        return null != device && null != targetDevice &&
                isMatchDevice(device.getAddress(), targetDevice.getAddress());
    }


    /**
     * 判断是否匹配设备
     *
     * @param deviceAddr 待检查的设备地址(蓝牙设备可以是虚拟地址(蓝牙地址))
     * @param targetAddr 确定的设备地址(蓝牙地址可以是虚拟地址(蓝牙地址))
     * @return true：是否匹配 false：不匹配
     */
    public boolean isMatchDevice(String deviceAddr, String targetAddr) {
        // Malformed addresses never match, not even each other.
        if (!BluetoothAdapter.checkBluetoothAddress(deviceAddr)
                || !BluetoothAdapter.checkBluetoothAddress(targetAddr))
            return false;
        if (deviceAddr.equals(targetAddr)) return true;
        // Each lookup returns the other address of the pair, or "" when there is no mapping. ""
        // fails the address checks below.
        String deviceBleAddr = getDeviceAddr(deviceAddr);  //蓝牙地址转虚拟地址
        String targetBleAddr = getDeviceAddr(targetAddr);
        // Example: with A and C paired, isMatchDevice(A, C) finds C as A's partner and returns
        // true. Two addresses whose partners are the same also match.
        if (BluetoothAdapter.checkBluetoothAddress(deviceBleAddr) && (deviceBleAddr.equals(targetAddr) || deviceBleAddr.equals(targetBleAddr)))
            return true;
        // The same checks from the target's side, covering a mapping stored only under the target.
        if (BluetoothAdapter.checkBluetoothAddress(targetBleAddr) && (targetBleAddr.equals(deviceAddr) || targetBleAddr.equals(deviceBleAddr)))
            return true;
        return false;
    }


    /**
     * 地址保存结果
     */
    public static class SaveAddrResult {
        /**
         * 失败
         */
        public static final int RESULT_OP_FAILED = 0;
        /**
         * 成功
         */
        public static final int RESULT_OP_SUCCESS = 1;
        /**
         *对应上的低功耗蓝牙地址具有多个，需要替换BLE地址使用
         */
        public static final int RESULT_OP_CHANGE_BLE = 2;

        /**
         * Holds one of the RESULT_OP constants, set by putDeviceAddr.
         */
        private int result;
        /**
         * Set only for RESULT_OP_CHANGE_BLE, when it holds the previously paired BLE address.
         * Otherwise it is null.
         */
        private String replaceBleAddr;

        public String getReplaceBleAddr() {
            return replaceBleAddr;
        }

        public int getResult() {
            return result;
        }

        public void setReplaceBleAddr(String replaceBleAddr) {
            this.replaceBleAddr = replaceBleAddr;
        }

        public void setResult(int result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "SaveAddrResult{" +
                    "result=" + result +
                    ", replaceBleAddr='" + replaceBleAddr + '\'' +
                    '}';
        }
    }
}
