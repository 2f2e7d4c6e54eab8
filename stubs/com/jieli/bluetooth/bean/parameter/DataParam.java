// Stand-in for the Jieli RCSP SDK class DataParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * The payload of a data packet (opcode 1): the inner opcode and the data; on the wire
 * [xmOpCode][data].
 */
public class DataParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private byte[] data;

    public DataParam() {
    }

    public DataParam(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public DataParam setData(byte[] data) {
        this.data = data;
        return this;
    }

    public DataParam(int xmOpCode, byte[] data) {
        this.data = data;
        setXmOpCode(xmOpCode);
    }

    @Override
    public byte[] getParamData() {
        byte[] d = data == null ? new byte[0] : data;
        byte[] out = new byte[1 + d.length];
        out[0] = (byte) getXmOpCode();
        System.arraycopy(d, 0, out, 1, d.length);
        return out;
    }

    @Override
    public String toString() {
        return "DataParam{" + "data=" + java.util.Arrays.toString(data) + "}";
    }
}
