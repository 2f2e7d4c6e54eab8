// Stand-in for the Jieli RCSP SDK class FixedLenDataResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.response;

/**
 * Expand data of a type read from the device.
 */
public class FixedLenDataResponse extends com.jieli.bluetooth.bean.base.CommonResponse {
    private int type;
    private byte[] data;

    public FixedLenDataResponse() {
    }

    public FixedLenDataResponse(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public FixedLenDataResponse setType(int type) {
        this.type = type;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    public FixedLenDataResponse setData(byte[] data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "FixedLenDataResponse{" + "type=" + type + ", " + "data=" + java.util.Arrays.toString(data) + "}";
    }
}
