// Stand-in for the Jieli RCSP SDK class SetADVResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.response;

/**
 * The result of an ADV settings write: 0 = done, others = the device's error code.
 */
public class SetADVResponse extends com.jieli.bluetooth.bean.base.CommonResponse {
    private int result;

    public SetADVResponse() {
    }

    public SetADVResponse(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public SetADVResponse setResult(int result) {
        this.result = result;
        return this;
    }

    @Override
    public String toString() {
        return "SetADVResponse{" + "result=" + result + "}";
    }
}
