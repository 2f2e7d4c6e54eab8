/*
 * Links a DeviceModel (rcspHelper) to the screen's live data. Lazy getters create a live-data
 * holder and install a DispatchListener of the matching kind, which writes device events into that
 * holder. The refresh methods pull the current name, battery and connection state and push them
 * through the installed listeners. The command methods send small custom byte commands to the
 * device in use. onCleared removes the RCSP event callback, the broadcast receiver and the name
 * listener.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvivo.audio.data.BatteryInfo;
import com.evvivo.audio.data.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.CommandBuilder;

import util.StringUtils;
import callbacks.RcspEqCallback;
import app.device.LightEffect;
import app.device.PlayMode;
import app.device2.DeviceNameListener;
import app.device2.DoubleConnectEventCallback;
import app.manager.DeviceManager;
import manager.BluetoothReceiver;
import app.manager.DeviceManagerHolder;
import notify.NotificationCallback;
import app.model.DeviceModel;
import logging.Logger;

public class DeviceViewModel extends ViewModel {
    /**
     * Most of these holders stay null until they are assigned. A DispatchListener that writes into
     * one of them while it is still null throws NullPointerException.
     */
    public MutableLiveData statusLiveData;
    public MutableLiveData stateLiveData;

    public MutableLiveData nameLiveData;
    public MutableLiveData batteryLiveData;
    public MutableLiveData musicInfoLiveData;
    public MutableLiveData eqLiveData;
    public MutableLiveData connectLiveData;

    public MutableLiveData volumeLiveData;
    public MutableLiveData modeLiveData;
    /**
     * These two holders always exist. DispatchListener kinds 0 and 1 write to them, and so does
     * sendEqCommand.
     */
    public final MutableLiveData statusValueLiveData = new MutableLiveData();
    public final MutableLiveData stateValueLiveData = new MutableLiveData();

    public final DeviceModel rcspHelper = new DeviceModel();

    @Override
    public final void onCleared() {
        DeviceModel controller = this.rcspHelper;
        ((RCSPController) controller.controller).removeBTRcspEventCallback((DoubleConnectEventCallback) controller.eventCallback);
        BluetoothReceiver dTDeviceController = (BluetoothReceiver) controller.receiver;
        // Unregistering happens only when the receiver is registered. The registered flag is
        // cleared only when unregistering succeeds.
        if (dTDeviceController.registered) {
            try {
                dTDeviceController.context.unregisterReceiver(dTDeviceController.receiver);
                dTDeviceController.listener = null;
                dTDeviceController.registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener is cleared even when unregistering failed or was skipped.
        dTDeviceController.listener = null;

        DeviceManager instance = DeviceManagerHolder.instance;
        DeviceNameListener deviceCallback = controller.connectCallback;
        instance.getClass();

        // The name listener list is static on DeviceManager, and a null callback is never passed
        // to remove.
        if (deviceCallback != null) {
            DeviceManager.listeners.remove(deviceCallback);
        }
    }

    /** Shows the current device's name, then its batteries (see notifyBatteryInfo). */
    public final void refresh() {
        DeviceInfo info = DeviceManagerHolder.instance.getDeviceInfo();
        if (info != null) {
            // The name is pushed through the connect callback before battery levels, so the device
            // name updates first.
            this.rcspHelper.connectCallback.onDeviceUpdated(info);
        }
        notifyBatteryInfo();
    }

    public final void notifyBatteryInfo() {
        DeviceModel deviceStatus = this.rcspHelper;
        // Nothing is dispatched when the controller has no advertising info for the device in use.
        ADVInfoResponse data = ((RCSPController) deviceStatus.controller).getADVInfo(RCSPController.getInstance().getUsingDevice());
        if (data != null) {
            BatteryInfo info = new BatteryInfo();
            info.setLeftBattery(data.getLeftDeviceQuantity());
            info.setRightBattery(data.getRightDeviceQuantity());
            // Left earbud, right earbud and charging case levels are copied into one BatteryInfo.
            info.setCaseBattery(data.getChargingBinQuantity());
            DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
            Logger.info("DeviceModelImpl", "notifyBatteryInfo = " + info);
            DispatchListener sourceInfo = (DispatchListener) deviceStatus.batteryListener;
            // With no battery listener installed, the built info is only logged.
            if (sourceInfo != null) {
                sourceInfo.dispatch(info);
            }
        }
    }

    /**
     * The first call creates the holder and then installs a kind-5 DispatchListener, which writes
     * Booleans into it. The holder exists before any status can be dispatched, and later calls
     * return the same holder.
     */
    public final MutableLiveData getConnectLiveData() {
        if (this.connectLiveData == null) {
            this.connectLiveData = new MutableLiveData();
            DispatchListener controller = new DispatchListener(this, 5);
            DeviceModel deviceInfo = this.rcspHelper;
            deviceInfo.connectStatusListener = controller;

            Logger.debug("DeviceModelImpl", "setConnectStatusListener " + controller + deviceInfo);
        }
        return this.connectLiveData;
    }

    public final void refreshConnectStatus() {
        DeviceModel model = this.rcspHelper;
        RCSPController controller = (RCSPController) model.controller;
        // The connection is checked for the remote device at the address stored on the shared
        // DeviceManager, not for the controller's using device.
        boolean connected = controller.isDeviceConnected(StringUtils.getRemoteDevice(DeviceManagerHolder.instance.address));
        Logger.info("DeviceModelImpl", "getConnectStatus = " + connected);
        // The connection result goes back through the model, which passes it to the connect-status
        // listener.
        model.notifyConnectStatus(connected);
    }

    public final void setId3Notification(boolean z) {

        RCSPController response = (RCSPController) this.rcspHelper.controller;
        // true opens ID3 music notifications for the device in use and false closes them.
        if (z) {
           response
                    .openID3MusicNotification(response.getUsingDevice()
                            , new NotificationCallback(9));

        } else {
            response
                    .closeID3MusicNotification(response.getUsingDevice(), new RcspEqCallback(9));

        }
    }

    public final void sendModeCommand(LightEffect lightEffect) {
        DeviceModel media = this.rcspHelper;
        // The effect value is cast to a byte, so only its low 8 bits are sent; 300 would go out as
        // 44.
        media.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{28, 2, 1, (byte) lightEffect.value}));
    }

    public final void sendEqCommand(PlayMode eqMode) {
        DeviceModel model = this.rcspHelper;
        // Same four-byte layout as the light command, with only the first and third bytes
        // different.
        model.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{29, 2, 2, (byte) eqMode.value}));
        // The new mode is posted right away, without waiting for a device reply. setValue must be
        // called on the main thread.
        this.statusValueLiveData.setValue(eqMode);
    }
}
