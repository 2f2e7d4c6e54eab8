// Stand-in for the Jieli RCSP SDK class CustomParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * The payload of a custom command (opcode 255), sent as is.
 */
public class CustomParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private byte[] data;

    public CustomParam() {
    }

    public CustomParam(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public CustomParam setData(byte[] data) {
        this.data = data;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return data == null ? new byte[0] : data;
    }

    @Override
    public String toString() {
        return "CustomParam{" + "data=" + java.util.Arrays.toString(data) + "}";
    }
}
