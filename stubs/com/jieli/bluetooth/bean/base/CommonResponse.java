// Stand-in for the Jieli RCSP SDK class CommonResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

import java.util.Arrays;

/**
 * The answer part of an RCSP command. rawData holds the response bytes as received (after the
 * status and sequence number); subclasses hold the parsed fields.
 */
public class CommonResponse {
    private byte[] rawData;
    private int xmOpCode = -1;

    public byte[] getRawData() {
        return rawData;
    }

    public CommonResponse setRawData(byte[] rawData) {
        this.rawData = rawData;
        return this;
    }

    public int getXmOpCode() {
        return xmOpCode;
    }

    public CommonResponse setXmOpCode(int xmOpCode) {
        this.xmOpCode = xmOpCode;
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{rawData=" + Arrays.toString(rawData) + '}';
    }
}
