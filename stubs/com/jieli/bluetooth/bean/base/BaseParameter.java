// Stand-in for the Jieli RCSP SDK class BaseParameter: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

/**
 * The parameter of an RCSP command. getParamData() gives the bytes that follow the sequence number
 * in the packet; a parameter without a payload gives an empty array.
 */
public class BaseParameter {
    private int xmOpCode = -1;

    public byte[] getParamData() {
        return new byte[0];
    }

    /** The inner opcode of a data packet (opcode 1), -1 for any other packet. */
    public int getXmOpCode() {
        return xmOpCode;
    }

    public BaseParameter setXmOpCode(int xmOpCode) {
        this.xmOpCode = xmOpCode;
        return this;
    }
}
