/*
 * One RCSP event callback shared by several models and view models; modelType picks both the class
 * the owner is cast to and which events are handled. Type 0 drives a DeviceModel (connection
 * status, battery, custom commands, music info and voice modes). Type 1 settles a
 * DeviceScanModel's pending connections, and type 2 feeds a DoubleConnectModel's Bluetooth info
 * and double-connection flag. Types 3 to 6 mirror connection state into their view models. Each
 * event a type does not handle goes straight to the superclass. The owner must be of the class its
 * modelType expects, or the first event that type handles throws ClassCastException.
 */
package app.device2;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import androidx.appcompat.app.f0_2;

import app.listeners.DeviceAddHolder;
import app.manager.DeviceManagerHolder;
import app.model.DeviceModel;
import app.viewmodel.AudioPlayerViewModel;
import app.viewmodel.DispatchListener;
import app.viewmodel.EqViewModel;
import app.viewmodel.KeySettingViewModel;
import app.viewmodel.ValueForwarder;

import logging.Logger;

import com.evvivo.audio.R;
import com.evvivo.audio.data.BatteryInfo;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.ui.DeviceAddActivity;
import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import device.DeviceManager;

import views.ViewUtils;

import enums.EnumUtils;

import java.util.HashMap;
import java.util.List;

import com.jieli.bluetooth.utils.CHexConver;
import util.StringUtils;

public final class DoubleConnectEventCallback extends BTRcspEventCallback {
    /**
     * Values 0 to 6 have handlers; any other value only forwards events to the superclass.
     */
    public final int modelType;
    /**
     * Stored untyped and cast to the class matching modelType at each use.
     */
    public final Object owner;

    public DoubleConnectEventCallback(Object owner, int modelType) {
        super();
        this.modelType = modelType;
        this.owner = owner;
    }

    @Override
    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo info) {
        switch (modelType) {
            case 0: {
                super.onConnectedBtInfo(device, info);
                break;
            }
            case 1: {
                super.onConnectedBtInfo(device, info);
                break;
            }
            case 2: {
                final DoubleConnectModel model = (DoubleConnectModel) owner;
                // The model's quaternary field is read as a Consumer. A null consumer or null info
                // means nothing is logged or forwarded, and this branch never calls the
                // superclass.
                final java.util.function.Consumer listener = (java.util.function.Consumer) model.quaternary;
                if (listener != null && info != null) {
                    Logger.log("DoubleConnectModelImpl", "onConnectedBtInfo: " + info);
                    listener.accept(info.getDeviceBtInfoList());
                }
                break;
            }
            case 3: {
                super.onConnectedBtInfo(device, info);
                break;
            }
            default: {
                super.onConnectedBtInfo(device, info);
                break;
            }
        }
    }

    @Override
    public void onConnection(BluetoothDevice device, int what) {
        switch (modelType) {
            case 0: {
                final DeviceModel model = (DeviceModel) owner;
                super.onConnection(device, what);
                Logger.log("DeviceModelImpl", "BTRcspEventCallback onConnection mac = " + device.getAddress() + " status = " + what);
                // Statuses 0 and 2 report disconnected and 1 and 4 connected; any other status
                // changes nothing beyond the superclass call and the log.
                switch (what) {
                    case 0:
                    case 2:
                        model.notifyConnectStatus(false);
                        return;
                    case 1:
                    case 4:
                        model.notifyConnectStatus(true);
                        return;
                }
                break;
            }
            case 1: {
                super.onConnection(device, what);
                Logger.log("DeviceScanModelImpl", "BTRcspEventCallback onConnection mac = " + device.getAddress() + " status = " + what);

                final DeviceScanModel model = (DeviceScanModel) owner;
                final HashMap map = model.devicesByMac;
                // Only a MAC with a pending add-screen entry is acted on; connection changes for
                // other devices are ignored here.
                final DeviceAddHolder holder = (DeviceAddHolder) map.get(device.getAddress());

                if (holder != null) {
                    switch (what) {
                        case 1:
                        case 4: {
                            // On success for a device in the scan cache, it is marked connected
                            // and updated in DeviceManager. A follow-up is then posted to the
                            // manager's handler, and controlAdvBroadcast is sent with false for
                            // that device.
                            DeviceInfo cache = (DeviceInfo) model.devices.get(device.getAddress());

                            if (cache != null) {
                                cache.setConnected(true);

                                HashMap deviceMap = app.manager.DeviceManager.devices;
                                app.manager.DeviceManager deviceManager = DeviceManagerHolder.instance;
                                deviceManager.updateDevice(cache);

                                Handler handler = deviceManager.handler;
                                f0_2 runnable0 = new f0_2(8, deviceManager, cache);
                                handler.post(runnable0);

                                BluetoothDevice bd = StringUtils.getRemoteDevice(device.getAddress());
                                final RCSPController controller = RCSPController.getInstance();
                                controller.controlAdvBroadcast(bd, false,new DeviceManager(8));
                            }

                            // Whether or not the device was cached, the holder's follow-up runs on
                            // the main handler 1000 ms later.
                            Handler handler = DeviceAddActivity.mainHandler;
                            final androidx.activity.d_2 delegatingRunnable;
                            delegatingRunnable = new androidx.activity.d_2(holder, 18);
                            handler.postDelayed(delegatingRunnable, 1000L);

                            // Removing the entry makes the pending connection one-shot, so a later
                            // status for the same MAC finds no holder.
                            map.remove(device.getAddress());
                            break;
                        }
                        // On failure, the progress dialog is dismissed only while the activity is
                        // alive, then the failure toast is shown and the entry removed. Status 0
                        // has no case here, so its entry stays pending.
                        case 2: {
                            DeviceAddActivity activity = holder.activity;
                            if (!activity.isDestroyed()) {
                                activity.deviceCache.dismiss();
                            }
                            ViewUtils.showToast(activity, activity.getString(R.string.device_connect_fail));
                            map.remove(device.getAddress());
                            break;
                        }
                    }
                }

                break;
            }
            case 2: {
                super.onConnection(device, what);
                break;
            }
            case 3: {
                final AudioPlayerViewModel model = (AudioPlayerViewModel) owner;
                super.onConnection(device, what);
                Logger.log("DeviceFindViewModel", "BTRcspEventCallback onConnection mac = " + device.getAddress() + " status = " + what);
                switch (what) {
                    case 0:
                    case 2:
                        // Statuses 0 and 2 set progressLiveData to false and 1 and 4 set it to
                        // true, after the superclass call and the log.
                        model.progressLiveData.setValue(false);
                        return;
                    case 1:
                    case 4:
                        model.progressLiveData.setValue(true);
                        return;
                }
                break;
            }
            case 4: {
                final EqViewModel model = (EqViewModel) owner;
                super.onConnection(device, what);
                Logger.log("EqViewModel", "BTRcspEventCallback onConnection mac = " + device.getAddress() + " status = " + what);
                switch (what) {
                    case 0:
                    case 2:
                        model.presetLiveData.setValue(false);
                        return;
                    case 1:
                    case 4:
                        model.presetLiveData.setValue(true);
                        return;
                }
                break;
            }
            case 5: {
                super.onConnection(device, what);
                final KeySettingViewModel model = (KeySettingViewModel) owner;
                // Logs under the model's own tag rather than a fixed one.
                Logger.log(model.tag, "BTRcspEventCallback onConnection mac = " + device.getAddress() + " status = " + what);
                switch (what) {
                    case 0:
                    case 2:
                        model.connectedLiveData.setValue(false);
                        return;
                    case 1:
                    case 4:
                        model.connectedLiveData.setValue(true);
                        return;
                }
                break;
            }
            case 6: {
                super.onConnection(device, what);
                Logger.log("WhiteNoiseViewModel", "BTRcspEventCallback onConnection mac = " + device.getAddress() + " status = " + what);
                switch (what) {
                    // The white-noise owner reacts only to disconnection, statuses 0 and 2, by
                    // setting sleepState to false; a connection leaves it unchanged.
                    case 0:
                    case 2:
                        ((WhiteNoiseViewModel) owner).sleepState.setValue(false);
                        break;
                }
                break;
            }
            default: {
                super.onConnection(device, what);
                break;
            }
        }
    }

    @Override
    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
        switch (modelType) {
            case 0: {
                // Type 0 logs the reported mode and does not pass this event to the superclass.
                Logger.log("DeviceModelImpl", "onCurrentVoiceMode " + voiceMode);
                int mode = voiceMode.getMode();
                int[] array = EnumUtils.values(3);
                for (int i = 0; i < array.length && EnumUtils.codeOf(array[i]) != mode; ) {
                    i++;
                }
                break;
            }
            case 1: {
                super.onCurrentVoiceMode(device, voiceMode);
                break;
            }
            case 2: {
                super.onCurrentVoiceMode(device, voiceMode);
                break;
            }
            case 3: {
                super.onCurrentVoiceMode(device, voiceMode);
                break;
            }
            default: {
                super.onCurrentVoiceMode(device, voiceMode);
                break;
            }
        }
    }

    @Override
    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg bm) {
        switch (modelType) {
            case 0: {
                super.onDeviceBroadcast(device, bm);
                // Left, right and charging-case levels are copied from the broadcast's quantities
                // and reach the model's battery listener when one is set.
                BatteryInfo info = new BatteryInfo();
                info.setLeftBattery(bm.getLeftDeviceQuantity());
                info.setRightBattery(bm.getRightDeviceQuantity());
                info.setCaseBattery(bm.getChargingBinQuantity());
                HashMap map = app.manager.DeviceManager.devices;
                app.manager.DeviceManager manager = DeviceManagerHolder.instance;
                app.manager.DeviceManager.getDeviceType(manager.address);
                DeviceModel model = (DeviceModel) owner;
                Logger.log("DeviceModelImpl", "notifyBatteryInfo = " + info);
                DispatchListener listener = (DispatchListener) model.batteryListener;
                if (listener != null) {
                    listener.dispatch(info);
                }
                break;
            }
            case 1: {
                super.onDeviceBroadcast(device, bm);
                break;
            }
            case 2: {
                super.onDeviceBroadcast(device, bm);
                break;
            }
            case 3: {
                super.onDeviceBroadcast(device, bm);
                break;
            }
            default: {
                super.onDeviceBroadcast(device, bm);
                break;
            }
        }
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
        switch (modelType) {
            case 0: {
                final DeviceModel model = (DeviceModel) owner;
                super.onDeviceCommand(device, command);
                // Id 255 marks a custom command, which is cast to CustomCmd; commands with any
                // other id only reach the superclass.
                if (command.getId() == 255) {
                    final CustomCmd customCmd = (CustomCmd) command;
                    final CustomParam param = (CustomParam) customCmd.getParam();
                    // With no parameter there is no payload to handle, but a type-2 command still
                    // gets an empty, status-0 response.
                    if (param == null) {
                        if (command.getType() == 2) {
                            customCmd.setParam(new CustomParam(new byte[0]));
                            customCmd.setStatus(0);
                            ((RCSPController) model.controller).sendRcspResponse(device, customCmd);
                        }
                    } else {
                        final byte[] data = param.getData();
                        Logger.log("DeviceModelImpl", "deviceMac = " + device.getAddress() + " onDeviceCommand data = " + CHexConver.byte2HexStr(data));
                        // The response goes out before the payload is handled, so a failure inside
                        // handleCustomData cannot hold back the reply.
                        if (command.getType() == 2) {
                            customCmd.setParam(new CustomParam(new byte[0]));
                            customCmd.setStatus(0);
                            ((RCSPController) model.controller).sendRcspResponse(device, customCmd);
                        }
                        // Payload bytes are handed to DeviceModel.handleCustomData together with
                        // the owning model.
                        DeviceModel.handleCustomData(model, data);
                    }
                }
                break;
            }
            case 1: {
                super.onDeviceCommand(device, command);
                break;
            }
            case 2: {
                super.onDeviceCommand(device, command);
                break;
            }
            case 3: {
                super.onDeviceCommand(device, command);
                break;
            }
            default: {
                super.onDeviceCommand(device, command);
                break;
            }
        }
    }

    @Override
    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState doubleConnectionState) {
        switch (modelType) {
            case 0: {
                super.onDoubleConnectionChange(device, doubleConnectionState);
                break;
            }
            case 1: {
                super.onDoubleConnectionChange(device, doubleConnectionState);
                break;
            }
            case 2: {
                final DoubleConnectModel model = (DoubleConnectModel) owner;
                // The model's secondary field is read as a Consumer and receives only the on/off
                // flag of the new state; this branch skips the superclass.
                java.util.function.Consumer forwarder = (java.util.function.Consumer) model.secondary;
                if (forwarder != null) {
                    Logger.log("DoubleConnectModelImpl", "onDoubleConnectionChange: " + doubleConnectionState);
                    forwarder.accept(doubleConnectionState.isOn());
                }
                break;
            }
            case 3: {
                super.onDoubleConnectionChange(device, doubleConnectionState);
                break;
            }
            default: {
                super.onDoubleConnectionChange(device, doubleConnectionState);
                break;
            }
        }
    }

    @Override
    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo id3MusicInfo) {
        switch (modelType) {
            case 0: {
                super.onID3MusicInfo(device, id3MusicInfo);
                Logger.log("DeviceModelImpl", "ID3MusicInfo == " + id3MusicInfo);
                // Forwards the music info to the model's listener, if one is set, after the
                // superclass call and the log.
                DispatchListener listener = (DispatchListener) ((DeviceModel)owner).musicInfoListener;
                if (listener != null) {
                    listener.dispatch(id3MusicInfo);
                }
                break;
            }
            case 1: {
                super.onID3MusicInfo(device, id3MusicInfo);
                break;
            }
            case 2: {
                super.onID3MusicInfo(device, id3MusicInfo);
                break;
            }
            case 3: {
                super.onID3MusicInfo(device, id3MusicInfo);
                break;
            }
            default: {
                super.onID3MusicInfo(device, id3MusicInfo);
                break;
            }
        }
    }

    @Override
    public void onVoiceModeList(BluetoothDevice device, List list) {
        switch (modelType) {
            case 0: {
                super.onVoiceModeList(device, list);
                DeviceModel model = (DeviceModel) owner;
                // Replaces any earlier list on the model with the one just reported.
                model.voiceModes = list;
                Logger.log("DeviceModelImpl", "VoiceModeList = " + (List) model.voiceModes);
                break;
            }
            case 1: {
                super.onVoiceModeList(device, list);
                break;
            }
            case 2: {
                super.onVoiceModeList(device, list);
                break;
            }
            case 3: {
                super.onVoiceModeList(device, list);
                break;
            }
            default: {
                super.onVoiceModeList(device, list);
                break;
            }
        }
    }
}
