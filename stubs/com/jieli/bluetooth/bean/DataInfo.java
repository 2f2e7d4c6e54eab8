// Stand-in for the Jieli RCSP SDK class DataInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.base.BasePacket;
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;

/**
 * One packet queued for sending to a device, with the timeout and the callbacks that get the
 * answer (type 0 = RCSP packet).
 */
public class DataInfo {
    private BluetoothDevice device;
    private int type;
    private BasePacket basePacket;
    private int timeoutMs;
    private CommandCallback callback;
    private RcspCommandCallback rcspCmdCallback;

    public BluetoothDevice getDevice() {
        return device;
    }

    public DataInfo setDevice(BluetoothDevice device) {
        this.device = device;
        return this;
    }

    public int getType() {
        return type;
    }

    public DataInfo setType(int type) {
        this.type = type;
        return this;
    }

    public BasePacket getBasePacket() {
        return basePacket;
    }

    public DataInfo setBasePacket(BasePacket basePacket) {
        this.basePacket = basePacket;
        return this;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public DataInfo setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public CommandCallback getCallback() {
        return callback;
    }

    public DataInfo setCallback(CommandCallback callback) {
        this.callback = callback;
        return this;
    }

    public RcspCommandCallback getRcspCmdCallback() {
        return rcspCmdCallback;
    }

    public DataInfo setRcspCmdCallback(RcspCommandCallback rcspCmdCallback) {
        this.rcspCmdCallback = rcspCmdCallback;
        return this;
    }

    @Override
    public String toString() {
        return "DataInfo{" + "device=" + device + ", " + "type=" + type + ", " + "basePacket=" + basePacket + ", " + "timeoutMs=" + timeoutMs + ", " + "callback=" + callback + ", " + "rcspCmdCallback=" + rcspCmdCallback + "}";
    }
}
