/*
 * Turns BLE advertisements into a product-filtered device list for the UI. onDeviceFound keeps an
 * advertisement only when its product id matches a known DeviceType. It builds a DeviceInfo from
 * it and stores the result in an insertion-ordered map keyed by the classic (EDR) address. Every
 * call then ends in refreshList, which applies filterProductId and posts list items to the view
 * model reached through view. refreshList does nothing while view is null, so devices found
 * earlier still appear once a view is set and the list is refreshed.
 */
package app.device2;

import logging.Logger;
import app.manager.BluetoothManager2;
import app.manager.BluetoothManagerHolder;
import app.manager.ScanModel;
import device.DeviceType;
import app.upload.AppPreferences;
import util.StringUtils;
import app.viewmodel.DeviceCallbackViewModel;

import android.bluetooth.BluetoothDevice;

import com.evvivo.audio.data.BleAdvMsg;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.data.DeviceListItem;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * device filter I/F 구현 class
 */
public final class DeviceScanModel extends ScanModel {

    public final BluetoothManager2 config;
    /**
     * Zero lists every stored device; any other value keeps only devices whose product id equals
     * it.
     */
    public int filterProductId = 0;
    public com.google.android.material.textfield.i_2 view;

    /**
     * Keyed by EDR address, so a device found again replaces its entry but keeps its first-seen
     * position in the list.
     */
    public final LinkedHashMap devices = new LinkedHashMap<>();
    public final HashMap devicesByMac = new HashMap<>();

    public DeviceScanModel() {
        this.config = BluetoothManagerHolder.INSTANCE;
        // Field initializers run before the constructor body, so rcspCallback is already built
        // here although it is declared below.
        RCSPController.getInstance().addBTRcspEventCallback(this.rcspCallback);
    }

    /**
     * Built with kind 1; DoubleConnectModel builds the same callback type with kind 2.
     */
    public final DoubleConnectEventCallback rcspCallback = new DoubleConnectEventCallback(this, 1);

    @Override
    public final void onDeviceFound( BluetoothDevice bluetoothDevice, BleAdvMsg bleAdvMsg) {

        // A null device skips matching but still falls through to refreshList.
        if ( bluetoothDevice != null) {

            int pid = bleAdvMsg.getPid();
            boolean z = false;
            // The loop only checks that some type has this pid; the break below ends it after the
            // first match, whether or not the device was stored.
            for (DeviceType type : DeviceType.values()) {
                if (type.getPid() != pid) {
                    continue;
                }

                DeviceType deviceType = DeviceType.fromProductId(bleAdvMsg.getPid());
                // A device reporting EDR connect state 1 is kept only with a valid EDR address;
                // other states pass. Example: state 1 with an invalid address is dropped.
                if (deviceType != null
                        && (bleAdvMsg.getEdrConnectState() != 1 || StringUtils.isValidAddress(bleAdvMsg.getEdrMac()))) {

                    Logger.log("DeviceScanModelImpl", "dealDiscoveryDevice = " + bleAdvMsg);

                    String deviceName = bluetoothDevice.getName();
                    String bleMac = bluetoothDevice.getAddress();

                    // An empty advertised name falls back to the type's name.
                    if (com.bumptech.glide.StringAndIntentHelper.isEmpty(deviceName)) {
                       deviceName = deviceType.getName();
                    }

                    DeviceInfo deviceInfo = new DeviceInfo();
                    deviceInfo.setMac(bleAdvMsg.getEdrMac());
                    deviceInfo.setBleMac(bleMac);
                    deviceInfo.setDeviceName(deviceName);
                    deviceInfo.setBrandId(bleAdvMsg.getBid());
                    deviceInfo.setLicense(bleAdvMsg.getLicense());
                    deviceInfo.setProductId(deviceType.getPid());
                    int iconResId = deviceType.getIconResId();
                    deviceInfo.setIconResId(iconResId);
                    AppPreferences preferences = AppPreferences.getInstance();
                    String colorKey = "current_device_color_index_" + bleAdvMsg.getEdrMac();
                    // The product image follows a colour index saved per EDR address, defaulting
                    // to 0 when none is stored.
                    deviceInfo.setImageResId(deviceType.getImageResId(preferences.preferences.getInt(colorKey, 0)));
                    deviceInfo.setProductName(deviceType.getName());

                    // Only connect state 1 marks the device connected; z starts false for each
                    // call.
                    if(bleAdvMsg.getEdrConnectState() == 1){
                        z = true;
                    }

                    deviceInfo.setConnected(z);
                    devices.put(deviceInfo.getMac(), deviceInfo);
                }
                break;
            }
        }
        refreshList();
    }

    /**
     * device list 갱신 (device filter 적용)
     */
    public final void refreshList() {
        if (this.view == null) {
            return;
        }
        ArrayList filtered = new ArrayList<>();
        int filter = this.filterProductId;
        LinkedHashMap devices = this.devices;
        // Filter 0 copies every value in map order; otherwise matching devices keep that order.
        if (filter == 0) {
            filtered.addAll(devices.values());
        } else {
            for (DeviceInfo info : (Collection<DeviceInfo>) devices.values()) {
                if (info.getProductId() == this.filterProductId) {
                    filtered.add(info);
                }
            }
        }

        DeviceCallbackViewModel viewModel = (DeviceCallbackViewModel) this.view.b;
        ArrayList items = new ArrayList<>();
        int size = filtered.size();
        int index = 0;
        // Each DeviceInfo is wrapped in a list item, and its image id is copied onto the item.
        while (index < size) {
            Object element = filtered.get(index);
            index++;
            DeviceInfo info = (DeviceInfo) element;
            DeviceListItem item = new DeviceListItem(info);
            item.setProductImageResId(info.getImageResId());
            items.add(item);
        }
        // postValue lets this run off the main thread; LiveData delivers the newest list on the
        // main thread.
        viewModel.statusLiveData.postValue(items);
    }
}
