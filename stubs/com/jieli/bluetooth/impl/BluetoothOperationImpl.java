// Stand-in for the Jieli Bluetooth SDK's BluetoothOperationImpl: the transport, linked to in-process FakeEarbuds instead of a radio.
package com.jieli.bluetooth.impl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.DataInfo;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.BasePacket;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.evvivo.audio.data.HistoryBluetoothDevice;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.interfaces.IActionCallback;
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothOperation;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.tool.CommandHelper;
import com.jieli.bluetooth.tool.DataHandler;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth.tool.ParseHelper;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth.utils.CommonUtil;
import com.jieli.bluetooth.utils.JL_Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Links are made to the {@link FakeEarbuds} registered under the device's address. A link comes up
 * in three steps, as with real earbuds: the link itself (status 3, connecting), the target-info and
 * ADV-info queries over RCSP, then status 1 (connected). Every command goes to the earbuds as an
 * RCSP frame; their answer frames go back through JL_BluetoothManager.receiveDataFromDevice and
 * then to the command's callback, matched by opcode and sequence number, or fail after the
 * command's timeout. Everything runs on the main looper.
 */
@SuppressLint("MissingPermission")
public class BluetoothOperationImpl implements IBluetoothOperation {
    private static final String TAG = "BluetoothOperationImpl";
    public static final int STATE_CONNECTING = 3;
    public static final int STATE_CONNECTED = 1;

    private final Context context;
    private final IBluetoothManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothCallbackManager callbacks = new BluetoothCallbackManager(handler);
    private BluetoothOption option;
    private final Map<String, Link> links = new LinkedHashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final ArrayList<BluetoothDevice> discovered = new ArrayList<>();
    private BluetoothDevice connectedDevice;
    private boolean bleScanning;
    private boolean edrScanning;
    private final Runnable stopBleScanTask = this::stopBLEScan;
    private final Runnable stopEdrScanTask = this::stopDeviceScan;

    private static final class Link {
        final BluetoothDevice device;
        final FakeEarbuds earbuds;
        final boolean ble;
        final DataHandler dataHandler;
        int state = STATE_CONNECTING;
        boolean certified;

        Link(BluetoothDevice device, FakeEarbuds earbuds, boolean ble) {
            this.device = device;
            this.earbuds = earbuds;
            this.ble = ble;
            this.dataHandler = new DataHandler(device);
        }
    }

    private static final class Pending {
        final DataInfo dataInfo;
        final Runnable timeout;

        Pending(DataInfo dataInfo, Runnable timeout) {
            this.dataInfo = dataInfo;
            this.timeout = timeout;
        }
    }

    public BluetoothOperationImpl(Context context, BluetoothOption option, IBluetoothManager manager) {
        this.context = CommonUtil.checkNotNull(context);
        CommonUtil.setMainContext(context);
        this.option = option == null ? BluetoothOption.createDefaultOption() : option;
        this.manager = manager;
        // The earbuds in range start advertising, so the phone's own BLE scan finds them.
        FakeEarbuds.getDefault().advertise();
    }

    // ---- option and callbacks ----

    @Override
    public BluetoothOption getBluetoothOption() {
        return option;
    }

    @Override
    public void setBluetoothOption(BluetoothOption option) {
        if (option != null) this.option = option;
    }

    @Override
    public void syncHistoryBtDeviceRecord() {
        if (!DeviceAddrManager.isInit()) return;
        List<HistoryBluetoothDevice> list = DeviceAddrManager.getInstance().getHistoryBtDeviceList();
        JL_Log.d(TAG, "-syncHistoryBtDeviceRecord- size : " + (list == null ? 0 : list.size()));
    }

    @Override
    public boolean registerBluetoothCallback(IBluetoothCallback callback) {
        return callbacks.addCallback(callback);
    }

    @Override
    public boolean unregisterBluetoothCallback(IBluetoothCallback callback) {
        return callbacks.removeCallback(callback);
    }

    // ---- adapter ----

    @Override
    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public boolean enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return false;
        boolean ok = adapter.isEnabled() || adapter.enable();
        if (ok) callbacks.onAdapterStatus(true, true);
        return ok;
    }

    @Override
    public boolean disableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return false;
        for (Link link : new ArrayList<>(links.values())) disconnectBtDevice(link.device);
        boolean ok = !adapter.isEnabled() || adapter.disable();
        if (ok) callbacks.onAdapterStatus(false, false);
        return ok;
    }

    // ---- scans ----

    @Override
    public int startBLEScan(long timeoutMs) {
        if (!isBluetoothEnabled()) return 4098;
        bleScanning = true;
        callbacks.onDiscoveryStatus(true, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No radio scan takes place here: each FakeEarbuds is reported at once, with a fixed RSSI
        // of -55 and advertising data built by the earbuds, and the scan then ends only on the
        // timer. The real SDK runs the Android BLE scanner instead, reporting each advertisement
        // as it arrives with the signal strength it measured.
        for (FakeEarbuds earbuds : FakeEarbuds.all()) {
            earbuds.advertise();
            BluetoothDevice ble = adapter.getRemoteDevice(earbuds.getBleAddress());
            if (!discovered.contains(ble)) discovered.add(ble);
            BleScanMessage msg = new BleScanMessage()
                    .setPid(earbuds.getPid())
                    .setVid(earbuds.getVid())
                    .setEdrAddr(earbuds.getEdrAddress())
                    .setEnableConnect(true)
                    .setConnectWay(option.getPriority())
                    .setLeftDeviceQuantity(earbuds.getBattery()[0])
                    .setRightDeviceQuantity(earbuds.getBattery()[1])
                    .setChargingBinQuantity(earbuds.getBattery()[2])
                    .setRssi(-55)
                    .setRawData(earbuds.buildManufacturerData());
            callbacks.onDiscovery(ble, msg);
            callbacks.onDiscovery(ble);
        }
        handler.removeCallbacks(stopBleScanTask);
        handler.postDelayed(stopBleScanTask, timeoutMs > 0 ? timeoutMs : 8000);
        return 0;
    }

    @Override
    public int stopBLEScan() {
        handler.removeCallbacks(stopBleScanTask);
        if (bleScanning) {
            bleScanning = false;
            callbacks.onDiscoveryStatus(false, true);
        }
        return 0;
    }

    @Override
    public int startDeviceScan(long timeoutMs) {
        if (!isBluetoothEnabled()) return 4098;
        edrScanning = true;
        callbacks.onDiscoveryStatus(true, false);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (FakeEarbuds earbuds : FakeEarbuds.all()) {
            BluetoothDevice edr = adapter.getRemoteDevice(earbuds.getEdrAddress());
            if (!discovered.contains(edr)) discovered.add(edr);
            callbacks.onDiscovery(edr);
        }
        handler.removeCallbacks(stopEdrScanTask);
        handler.postDelayed(stopEdrScanTask, timeoutMs > 0 ? timeoutMs : 12000);
        return 0;
    }

    @Override
    public int stopDeviceScan() {
        handler.removeCallbacks(stopEdrScanTask);
        if (edrScanning) {
            edrScanning = false;
            callbacks.onDiscoveryStatus(false, false);
        }
        return 0;
    }

    @Override
    public boolean isScanning() {
        return bleScanning || edrScanning;
    }

    @Override
    public ArrayList<BluetoothDevice> getDiscoveredBluetoothDevices() {
        return new ArrayList<>(discovered);
    }

    // ---- links ----

    private static String key(BluetoothDevice device) {
        return device.getAddress().toUpperCase(Locale.US);
    }

    private Link link(BluetoothDevice device) {
        return device == null ? null : links.get(key(device));
    }

    @Override
    public int connectBtDevice(BluetoothDevice device) {
        if (device == null) return 4097;
        boolean ble = BluetoothUtil.isUseBle(option, device);
        return ble ? connectBLEDevice(device) : connectSPPDevice(device);
    }

    @Override
    public int connectBLEDevice(BluetoothDevice device) {
        return connect(device, true);
    }

    @Override
    public int connectSPPDevice(BluetoothDevice device) {
        return connect(device, false);
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private int connect(BluetoothDevice device, boolean ble) {
        if (device == null || !BluetoothAdapter.checkBluetoothAddress(device.getAddress())) return 4097;
        if (!isBluetoothEnabled()) return 4098;
        if (!onMainThread()) {
            // Link state is kept on the main thread only.
            handler.post(() -> connect(device, ble));
            return 0;
        }
        Link existing = link(device);
        if (existing != null) {
            if (existing.state == STATE_CONNECTED) handler.post(() -> callbacks.onConnection(device, STATE_CONNECTED));
            return 0;
        }
        if (isConnecting()) return 4113;
        FakeEarbuds earbuds = FakeEarbuds.find(device.getAddress());
        callbacks.onConnection(device, STATE_CONNECTING);
        // No GATT connection or RFCOMM socket is opened here. An address with no FakeEarbuds, or
        // with earbuds already attached, reports status 2 after a fixed 1000 ms. The real class
        // instead makes an actual link attempt, and that attempt ends on the Bluetooth stack's own
        // result.
        if (earbuds == null || earbuds.isAttached()) {
            // Nothing answers at that address: the attempt fails as a page timeout would.
            handler.postDelayed(() -> callbacks.onConnection(device, 2), 1000);
            return 0;
        }
        Link link = new Link(device, earbuds, ble);
        links.put(key(device), link);
        earbuds.attach(device, (e, frame) -> handler.post(() -> {
            if (frame == null) disconnectBtDevice(device);
            else onDeviceFrame(device, frame);
        }));
        if (ble) callbacks.onBleConnection(device, BluetoothProfile.STATE_CONNECTED);
        else callbacks.onSppStatus(device, BluetoothProfile.STATE_CONNECTED);
        // The earbuds accept the phone: authentication passes.
        link.certified = true;
        if (connectedDevice == null) connectedDevice = device;
        handler.post(() -> handshake(link));
        return 0;
    }

    private void handshake(Link link) {
        BluetoothDevice device = link.device;
        manager.sendCommandAsync(device, CommandBuilder.buildGetDeviceInfoCmd(-1), option.getTimeoutMs(), new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice d, CommandBase command) {
                TargetInfoResponse info = command.getStatus() == 0 ? (TargetInfoResponse) command.getResponse() : null;
                if (info == null) {
                    failConnection(device, new BaseError(3, 12296, "target info failed, status " + command.getStatus()));
                    return;
                }
                DeviceStatusManager.getInstance().updateDeviceTargetInfo(device, info);
                manager.sendCommandAsync(device, CommandBuilder.buildGetADVInfoCmd(-1), option.getTimeoutMs(), new RcspCommandCallback() {
                    @Override
                    public void onCommandResponse(BluetoothDevice d2, CommandBase cmd) {
                        if (cmd.getStatus() == 0 && cmd.getResponse() instanceof ADVInfoResponse) {
                            DeviceStatusManager.getInstance().updateDeviceAdvInfo(device, (ADVInfoResponse) cmd.getResponse());
                        }
                        finishConnection(link);
                    }

                    @Override
                    public void onErrCode(BluetoothDevice d2, BaseError error) {
                        // ADV info is optional: the link still comes up.
                        finishConnection(link);
                    }
                });
            }

            @Override
            public void onErrCode(BluetoothDevice d, BaseError error) {
                failConnection(device, error);
            }
        });
    }

    private void finishConnection(Link link) {
        if (links.get(key(link.device)) != link) return;
        link.state = STATE_CONNECTED;
        if (DeviceAddrManager.isInit()) {
            try {
                DeviceAddrManager.getInstance().saveBluetoothDeviceAddr(link.device, link.ble ? 0 : 1);
            } catch (RuntimeException e) {
                JL_Log.w(TAG, "-finishConnection- history not saved : " + e);
            }
        }
        callbacks.onConnection(link.device, STATE_CONNECTED);
        sendAclBroadcast(link, BluetoothDevice.ACTION_ACL_CONNECTED);
    }

    /** Tells the app, as the phone's system does, that the earbuds' classic link came up or dropped. */
    private void sendAclBroadcast(Link link, String action) {
        BluetoothDevice edr = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(link.earbuds.getEdrAddress());
        context.sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, edr));
    }

    private void failConnection(BluetoothDevice device, BaseError error) {
        JL_Log.e(TAG, "-failConnection- " + BluetoothUtil.printBtDeviceInfo(device) + " : " + error);
        dropLink(device);
        callbacks.onConnection(device, 2);
    }

    /** Ends the link without telling anyone; pending commands fail. */
    private Link dropLink(BluetoothDevice device) {
        Link link = links.remove(key(device));
        if (link == null) return null;
        link.earbuds.detach();
        link.dataHandler.clear();
        Iterator<Map.Entry<String, Pending>> it = pending.entrySet().iterator();
        List<Pending> failed = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, Pending> e = it.next();
            if (e.getKey().startsWith(key(device) + "/")) {
                failed.add(e.getValue());
                it.remove();
            }
        }
        for (Pending p : failed) {
            handler.removeCallbacks(p.timeout);
            fail(device, p.dataInfo, new BaseError(3, 12290, "device disconnected."));
        }
        CommandHelper.getInstance().clear(device);
        if (connectedDevice != null && key(connectedDevice).equals(key(device))) {
            connectedDevice = null;
            for (Link l : links.values()) {
                if (l.state == STATE_CONNECTED) {
                    connectedDevice = l.device;
                    break;
                }
            }
        }
        return link;
    }

    @Override
    public boolean fastConnect() {
        if (!DeviceAddrManager.isInit()) return false;
        List<HistoryBluetoothDevice> list = DeviceAddrManager.getInstance().getHistoryBtDeviceList();
        if (list == null || list.isEmpty()) return false;
        BluetoothDevice device = BluetoothUtil.getRemoteDevice(list.get(list.size() - 1).getAddress());
        return device != null && connectBtDevice(device) == 0;
    }

    @Override
    public void startConnectByBreProfiles(BluetoothDevice device) {
        connectSPPDevice(device);
    }

    @Override
    public boolean isConnecting() {
        for (Link l : links.values()) {
            if (l.state == STATE_CONNECTING) return true;
        }
        return false;
    }

    @Override
    public void disconnectBtDevice(BluetoothDevice device) {
        if (device == null) return;
        if (!onMainThread()) {
            handler.post(() -> disconnectBtDevice(device));
            return;
        }
        Link link = dropLink(device);
        if (link == null) return;
        if (link.ble) callbacks.onBleConnection(device, BluetoothProfile.STATE_DISCONNECTED);
        else callbacks.onSppStatus(device, BluetoothProfile.STATE_DISCONNECTED);
        callbacks.onConnection(device, 0);
        sendAclBroadcast(link, BluetoothDevice.ACTION_ACL_DISCONNECTED);
    }

    @Override
    public boolean disconnectByProfiles(BluetoothDevice device) {
        if (link(device) == null) return false;
        disconnectBtDevice(device);
        return true;
    }

    @Override
    public boolean tryToUnPair(BluetoothDevice device) {
        if (device == null) return false;
        disconnectBtDevice(device);
        callbacks.onBondStatus(device, BluetoothDevice.BOND_NONE);
        return true;
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    @Override
    public void setConnectedDevice(BluetoothDevice device) {
        Link link = link(device);
        if (link == null || link.state != STATE_CONNECTED) return;
        connectedDevice = link.device;
        callbacks.onSwitchConnectedDevice(link.device);
    }

    @Override
    public List<BluetoothDevice> getConnectedDeviceList() {
        List<BluetoothDevice> list = new ArrayList<>();
        for (Link l : links.values()) {
            if (l.state == STATE_CONNECTED) list.add(l.device);
        }
        return list;
    }

    @Override
    public boolean isConnectedDevice(BluetoothDevice device) {
        Link link = link(device);
        return link != null && link.state == STATE_CONNECTED;
    }

    @Override
    public boolean isConnectedBLEDevice(BluetoothDevice device) {
        Link link = link(device);
        return link != null && link.ble;
    }

    @Override
    public boolean isConnectedSppDevice(BluetoothDevice device) {
        Link link = link(device);
        return link != null && !link.ble;
    }

    @Override
    public int isConnectedByProfile(BluetoothDevice device) {
        return link(device) != null ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    }

    @Override
    public void synchronizationBtDeviceStatus() {
        for (Link l : new ArrayList<>(links.values())) {
            callbacks.onConnection(l.device, l.state);
        }
    }

    @Override
    public void removeHistoryDevice(HistoryBluetoothDevice device, IActionCallback<HistoryBluetoothDevice> callback) {
        if (device == null || !DeviceAddrManager.isInit()) {
            if (callback != null) callback.onError(new BaseError(4097, "history device is null."));
            return;
        }
        BluetoothDevice linked = BluetoothUtil.getRemoteDevice(device.getAddress());
        if (linked != null && link(linked) != null) disconnectBtDevice(linked);
        HistoryBluetoothDevice removed = DeviceAddrManager.getInstance().removeHistoryBluetoothDevice(device.getAddress());
        if (callback != null) {
            if (removed != null) callback.onSuccess(removed);
            else callback.onError(new BaseError(4097, "history device not found."));
        }
    }

    @Override
    public boolean checkDeviceIsCertify(BluetoothDevice device) {
        Link link = link(device);
        return link != null && link.certified;
    }

    @Override
    public DataHandler getDataHandler(BluetoothDevice device) {
        Link link = link(device);
        return link == null ? null : link.dataHandler;
    }

    // ---- data ----

    private static String pendingKey(BluetoothDevice device, int opCode, int sn) {
        return key(device) + "/" + opCode + "/" + sn;
    }

    /**
     * Sends the packet to the earbuds. A command that wants an answer waits for it (or for its
     * timeout); a command that wants none is reported sent at once.
     */
    @Override
    public void addDataInfo(BluetoothDevice device, DataInfo dataInfo) {
        if (dataInfo == null) return;
        if (!onMainThread()) {
            handler.post(() -> addDataInfo(device, dataInfo));
            return;
        }
        BluetoothDevice target = device != null ? device : dataInfo.getDevice();
        BasePacket packet = dataInfo.getBasePacket();
        Link link = link(target);
        if (link == null || packet == null) {
            fail(target, dataInfo, new BaseError(3, 12290, "device is not connected."));
            return;
        }
        byte[] frame = ParseHelper.packSendBasePacket(packet);
        boolean isCommand = packet.getType() == 1;
        boolean waits = isCommand && packet.getHasResponse() == 1;
        if (waits) {
            String k = pendingKey(target, packet.getOpCode(), packet.getOpCodeSn());
            int timeout = dataInfo.getTimeoutMs() > 0 ? dataInfo.getTimeoutMs() : option.getTimeoutMs();
            Runnable onTimeout = () -> {
                Pending p = pending.remove(k);
                if (p == null) return;
                CommandHelper.getInstance().removeCommandBase(target, packet.getOpCode(), packet.getOpCodeSn());
                BaseError error = new BaseError(3, 12295, "wait for response timeout.");
                error.setOpCode(packet.getOpCode());
                fail(target, p.dataInfo, error);
            };
            pending.put(k, new Pending(dataInfo, onTimeout));
            handler.postDelayed(onTimeout, timeout);
        }
        boolean written = link.ble
                ? writeDataToBLEDevice(target, option.getBleServiceUUID(), option.getBleWriteUUID(), frame)
                : writeDataToSppDevice(target, frame);
        if (!written) {
            if (waits) {
                Pending p = pending.remove(pendingKey(target, packet.getOpCode(), packet.getOpCodeSn()));
                if (p != null) handler.removeCallbacks(p.timeout);
            }
            fail(target, dataInfo, new BaseError(3, 12290, "write data failed."));
            return;
        }
        if (isCommand && !waits) {
            CommandBase sent = CommandHelper.getInstance().removeCommandBase(target, packet.getOpCode(), packet.getOpCodeSn());
            if (sent != null) handler.post(() -> succeed(target, dataInfo, sent));
        }
    }

    @Override
    public boolean writeDataToBLEDevice(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        Link link = link(device);
        if (link == null || data == null) return false;
        // In this stub no GATT characteristic write happens, and the write status is always
        // reported as success (0) before the earbuds even get the bytes. The real class reports
        // this status from the GATT write callback, so there it can carry a failure code.
        callbacks.onBleWriteStatus(device, serviceUuid, characteristicUuid, data, 0);
        handler.post(() -> link.earbuds.receive(data));
        return true;
    }

    @Override
    public boolean writeDataToSppDevice(BluetoothDevice device, byte[] data) {
        Link link = link(device);
        if (link == null || data == null) return false;
        // The bytes go straight to the earbuds on the main looper rather than to a Bluetooth
        // socket's output stream. A write here therefore never blocks and never fails once a link
        // exists, unlike a real SPP socket write.
        handler.post(() -> link.earbuds.receive(data));
        return true;
    }

    /** A frame from the earbuds: the manager parses and dispatches it, then a waiting command gets its answer. */
    private void onDeviceFrame(BluetoothDevice device, byte[] frame) {
        Link link = link(device);
        if (link == null) return;
        if (link.ble) callbacks.onBleDataNotification(device, option.getBleServiceUUID(), option.getBleNotificationUUID(), frame);
        else callbacks.onSppDataNotification(device, frame);
        BasePacket packet = ParseHelper.parseFrame(frame);
        manager.receiveDataFromDevice(device, frame);
        if (packet == null || packet.getType() != 0) return;
        Pending p = pending.remove(pendingKey(device, packet.getOpCode(), packet.getOpCodeSn()));
        if (p == null) return;
        handler.removeCallbacks(p.timeout);
        CommandBase command = CommandHelper.getInstance().removeCommandBase(device, packet.getOpCode(), packet.getOpCodeSn());
        if (command == null) {
            BaseError error = new BaseError(3, 12293, "parse data error");
            error.setOpCode(packet.getOpCode());
            fail(device, p.dataInfo, error);
            return;
        }
        succeed(device, p.dataInfo, command);
    }

    private static void succeed(BluetoothDevice device, DataInfo dataInfo, CommandBase command) {
        RcspCommandCallback rcsp = dataInfo.getRcspCmdCallback();
        if (rcsp != null) rcsp.onCommandResponse(device, command);
        CommandCallback cb = dataInfo.getCallback();
        if (cb != null) cb.onCommandResponse(command);
    }

    private void fail(BluetoothDevice device, DataInfo dataInfo, BaseError error) {
        if (dataInfo == null) {
            callbacks.onError(error);
            return;
        }
        BasePacket packet = dataInfo.getBasePacket();
        if (packet != null && error.getOpCode() == -1) error.setOpCode(packet.getOpCode());
        RcspCommandCallback rcsp = dataInfo.getRcspCmdCallback();
        CommandCallback cb = dataInfo.getCallback();
        if (rcsp == null && cb == null) {
            callbacks.onError(error);
            return;
        }
        handler.post(() -> {
            if (rcsp != null) rcsp.onErrCode(device, error);
            if (cb != null) cb.onErrCode(error);
        });
    }

    @Override
    public void destroy() {
        for (Link link : new ArrayList<>(links.values())) {
            dropLink(link.device);
            DeviceStatusManager.getInstance().updateDeviceConnectStatus(link.device, 0);
        }
        stopBLEScan();
        stopDeviceScan();
        callbacks.release();
        pending.clear();
        connectedDevice = null;
    }

    public Context getContext() {
        return context;
    }
}
