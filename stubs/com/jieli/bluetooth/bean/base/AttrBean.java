// Stand-in for the Jieli RCSP SDK class AttrBean: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

/**
 * One system attribute in LTV form: a type byte and its data. On the wire it is
 * [length = 1 + data length][type][data].
 */
public class AttrBean {
    private byte type;
    private byte[] attrData;

    public AttrBean() {
    }

    public AttrBean(byte type, byte[] attrData) {
        this.type = type;
        this.attrData = attrData;
    }

    public byte getType() {
        return type;
    }

    public AttrBean setType(byte type) {
        this.type = type;
        return this;
    }

    public byte[] getAttrData() {
        return attrData;
    }

    public AttrBean setAttrData(byte[] attrData) {
        this.attrData = attrData;
        return this;
    }

    /** The LTV bytes of this attribute. */
    public byte[] toData() {
        byte[] data = attrData == null ? new byte[0] : attrData;
        byte[] out = new byte[2 + data.length];
        out[0] = (byte) (1 + data.length);
        out[1] = type;
        System.arraycopy(data, 0, out, 2, data.length);
        return out;
    }

    @Override
    public String toString() {
        return "AttrBean{" + "type=" + type + ", " + "attrData=" + java.util.Arrays.toString(attrData) + "}";
    }
}
