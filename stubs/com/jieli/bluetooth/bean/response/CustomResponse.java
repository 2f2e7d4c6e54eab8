// Stand-in for the Jieli RCSP SDK class CustomResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.response;

/**
 * The payload of the answer to a custom command.
 */
public class CustomResponse extends com.jieli.bluetooth.bean.base.CommonResponse {
    private byte[] data;

    public CustomResponse() {
    }

    public CustomResponse(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public CustomResponse setData(byte[] data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "CustomResponse{" + "data=" + java.util.Arrays.toString(data) + "}";
    }
}
