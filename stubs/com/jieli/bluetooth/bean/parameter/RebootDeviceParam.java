// Stand-in for the Jieli RCSP SDK class RebootDeviceParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * What the device should do: 0 = reboot, 1 = power off, 2 = restore the factory settings and
 * restart (the first commit names no factory reset; 2 is the stand-in's own).
 */
public class RebootDeviceParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int op;

    public RebootDeviceParam() {
    }

    public RebootDeviceParam(int op) {
        this.op = op;
    }

    public int getOp() {
        return op;
    }

    public RebootDeviceParam setOp(int op) {
        this.op = op;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{(byte) op};
    }

    @Override
    public String toString() {
        return "RebootDeviceParam{" + "op=" + op + "}";
    }
}
