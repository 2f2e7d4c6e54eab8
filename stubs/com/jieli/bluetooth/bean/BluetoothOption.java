// Stand-in for the Jieli RCSP SDK class BluetoothOption: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean;

import com.jieli.filebrowse.interfaces.FileBrowseCallback;
import com.jieli.filebrowse.interfaces.lrc.OnLrcCallback;
import java.util.UUID;

/**
 * How the SDK connects and talks to devices: preferred link (priority 0 = BLE, 1 = SPP),
 * whether it reconnects and authenticates devices, the command timeout, the BLE service and
 * characteristic UUIDs, whether several devices may be connected, and the file-browse and lyric
 * receivers that get the device's file and lyric data.
 */
public class BluetoothOption {
    private int priority;
    private boolean reconnect;
    private boolean useDeviceAuth;
    private int timeoutMs;
    private UUID bleServiceUUID;
    private UUID bleWriteUUID;
    private UUID bleNotificationUUID;
    private int mtu;
    private boolean useMultiDevice;
    private FileBrowseCallback fileBrowse;
    private OnLrcCallback onLrcCallback;

    public int getPriority() {
        return priority;
    }

    public BluetoothOption setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public BluetoothOption setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
        return this;
    }

    public boolean isUseDeviceAuth() {
        return useDeviceAuth;
    }

    public BluetoothOption setUseDeviceAuth(boolean useDeviceAuth) {
        this.useDeviceAuth = useDeviceAuth;
        return this;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public BluetoothOption setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public UUID getBleServiceUUID() {
        return bleServiceUUID;
    }

    public BluetoothOption setBleServiceUUID(UUID bleServiceUUID) {
        this.bleServiceUUID = bleServiceUUID;
        return this;
    }

    public UUID getBleWriteUUID() {
        return bleWriteUUID;
    }

    public BluetoothOption setBleWriteUUID(UUID bleWriteUUID) {
        this.bleWriteUUID = bleWriteUUID;
        return this;
    }

    public UUID getBleNotificationUUID() {
        return bleNotificationUUID;
    }

    public BluetoothOption setBleNotificationUUID(UUID bleNotificationUUID) {
        this.bleNotificationUUID = bleNotificationUUID;
        return this;
    }

    public int getMtu() {
        return mtu;
    }

    public BluetoothOption setMtu(int mtu) {
        this.mtu = mtu;
        return this;
    }

    public boolean isUseMultiDevice() {
        return useMultiDevice;
    }

    public BluetoothOption setUseMultiDevice(boolean useMultiDevice) {
        this.useMultiDevice = useMultiDevice;
        return this;
    }

    public FileBrowseCallback getFileBrowse() {
        return fileBrowse;
    }

    public BluetoothOption setFileBrowse(FileBrowseCallback fileBrowse) {
        this.fileBrowse = fileBrowse;
        return this;
    }

    public OnLrcCallback getOnLrcCallback() {
        return onLrcCallback;
    }

    public BluetoothOption setOnLrcCallback(OnLrcCallback onLrcCallback) {
        this.onLrcCallback = onLrcCallback;
        return this;
    }

    public static final int PREFER_BLE = 0;
    public static final int PREFER_SPP = 1;

    /**
     * BLE first, reconnect and device authentication on, a 3 s command timeout, one device at a
     * time, and the RCSP GATT service (0xAE00) with its write (0xAE01) and notify (0xAE02)
     * characteristics.
     */
    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption()
                .setPriority(PREFER_BLE)
                .setReconnect(true)
                .setUseDeviceAuth(true)
                .setTimeoutMs(3000)
                .setBleServiceUUID(UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb"))
                .setBleWriteUUID(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"))
                .setBleNotificationUUID(UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb"))
                .setMtu(20);
    }

    @Override
    public String toString() {
        return "BluetoothOption{" + "priority=" + priority + ", " + "reconnect=" + reconnect + ", " + "useDeviceAuth=" + useDeviceAuth + ", " + "timeoutMs=" + timeoutMs + ", " + "bleServiceUUID=" + bleServiceUUID + ", " + "bleWriteUUID=" + bleWriteUUID + ", " + "bleNotificationUUID=" + bleNotificationUUID + ", " + "mtu=" + mtu + ", " + "useMultiDevice=" + useMultiDevice + ", " + "fileBrowse=" + fileBrowse + ", " + "onLrcCallback=" + onLrcCallback + "}";
    }
}
