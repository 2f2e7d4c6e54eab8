// Stand-in for the Jieli RCSP SDK class DoubleConnectionState: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.double_connect;

/**
 * Whether the earbuds accept a second phone (system attribute 27): [version][on].
 */
public class DoubleConnectionState {
    private int version;
    private boolean on;

    public DoubleConnectionState() {
    }

    public DoubleConnectionState(int version, boolean on) {
        this.version = version;
        this.on = on;
    }

    public int getVersion() {
        return version;
    }

    public DoubleConnectionState setVersion(int version) {
        this.version = version;
        return this;
    }

    public boolean isOn() {
        return on;
    }

    public DoubleConnectionState setOn(boolean on) {
        this.on = on;
        return this;
    }

    public byte[] toData() {
        return new byte[]{(byte) version, (byte) (on ? 1 : 0)};
    }

    @Override
    public String toString() {
        return "DoubleConnectionState{" + "version=" + version + ", " + "on=" + on + "}";
    }
}
