// Stand-in for the Jieli RCSP SDK class FunctionResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.response;

/**
 * The answer to a function call: the function byte and the answer data.
 */
public class FunctionResponse extends com.jieli.bluetooth.bean.base.CommonResponse {
    private byte function;
    private byte[] data;

    public FunctionResponse() {
    }

    public FunctionResponse(byte function, byte[] data) {
        this.function = function;
        this.data = data;
    }

    public byte getFunction() {
        return function;
    }

    public FunctionResponse setFunction(byte function) {
        this.function = function;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    public FunctionResponse setData(byte[] data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "FunctionResponse{" + "function=" + function + ", " + "data=" + java.util.Arrays.toString(data) + "}";
    }
}
