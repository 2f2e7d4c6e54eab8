// Stand-in for the Jieli RCSP SDK class RequestAdvOpParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * An operation the device asks the phone for through its ADV channel (opcode 196).
 */
public class RequestAdvOpParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int op;

    public RequestAdvOpParam() {
    }

    public RequestAdvOpParam(int op) {
        this.op = op;
    }

    public int getOp() {
        return op;
    }

    public RequestAdvOpParam setOp(int op) {
        this.op = op;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{(byte) op};
    }

    @Override
    public String toString() {
        return "RequestAdvOpParam{" + "op=" + op + "}";
    }
}
