// Stand-in for the Jieli file-browse SDK class SDCardBean: only the members this app calls, written from its callers.
package com.jieli.filebrowse.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A storage of the device (0 USB, 1 SD0, 2 SD1, 4 flash): its index, type, name, whether it is
 * online, its handle on the device and the device it belongs to.
 */
public class SDCardBean {
    private int index;
    private int type;
    private String name;
    private boolean online;
    private int devHandler;
    private BluetoothDevice device;

    public int getIndex() {
        return index;
    }

    public SDCardBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getType() {
        return type;
    }

    public SDCardBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public SDCardBean setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isOnline() {
        return online;
    }

    public SDCardBean setOnline(boolean online) {
        this.online = online;
        return this;
    }

    public int getDevHandler() {
        return devHandler;
    }

    public SDCardBean setDevHandler(int devHandler) {
        this.devHandler = devHandler;
        return this;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public SDCardBean setDevice(BluetoothDevice device) {
        this.device = device;
        return this;
    }

    @Override
    public String toString() {
        return "SDCardBean{" + "index=" + index + ", " + "type=" + type + ", " + "name=" + name + ", " + "online=" + online + ", " + "devHandler=" + devHandler + ", " + "device=" + device + "}";
    }
}
