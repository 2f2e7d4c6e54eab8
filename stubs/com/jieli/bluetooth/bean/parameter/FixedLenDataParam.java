// Stand-in for the Jieli RCSP SDK class FixedLenDataParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * Expand data of a given type (1 = reverberation, 2 = dynamic limiter ...): [type][data].
 */
public class FixedLenDataParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int type;
    private byte[] data;

    public FixedLenDataParam() {
    }

    public FixedLenDataParam(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public FixedLenDataParam setType(int type) {
        this.type = type;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    public FixedLenDataParam setData(byte[] data) {
        this.data = data;
        return this;
    }

    @Override
    public byte[] getParamData() {
        byte[] d = data == null ? new byte[0] : data;
        byte[] out = new byte[1 + d.length];
        out[0] = (byte) type;
        System.arraycopy(d, 0, out, 1, d.length);
        return out;
    }

    @Override
    public String toString() {
        return "FixedLenDataParam{" + "type=" + type + ", " + "data=" + java.util.Arrays.toString(data) + "}";
    }
}
