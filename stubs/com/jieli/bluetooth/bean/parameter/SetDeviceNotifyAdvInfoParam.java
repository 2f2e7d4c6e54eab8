// Stand-in for the Jieli RCSP SDK class SetDeviceNotifyAdvInfoParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * Turns the device's ADV broadcast push (opcode 194) on (1) or off (0).
 */
public class SetDeviceNotifyAdvInfoParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int op;

    public SetDeviceNotifyAdvInfoParam() {
    }

    public SetDeviceNotifyAdvInfoParam(int op) {
        this.op = op;
    }

    public int getOp() {
        return op;
    }

    public SetDeviceNotifyAdvInfoParam setOp(int op) {
        this.op = op;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{(byte) op};
    }

    @Override
    public String toString() {
        return "SetDeviceNotifyAdvInfoParam{" + "op=" + op + "}";
    }
}
