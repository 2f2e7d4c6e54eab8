// Stand-in for the Jieli RCSP SDK class SetADVInfoParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * ADV settings to write, as LTV items (type 1 name, 2 keys, 3 LEDs, 7 connected time ...).
 */
public class SetADVInfoParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private byte[] data;

    public SetADVInfoParam() {
    }

    public SetADVInfoParam(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public SetADVInfoParam setData(byte[] data) {
        this.data = data;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return data == null ? new byte[0] : data;
    }

    @Override
    public String toString() {
        return "SetADVInfoParam{" + "data=" + java.util.Arrays.toString(data) + "}";
    }
}
