// Stand-in for the Jieli RCSP SDK class StopFileBrowseParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * Why the device stopped a file read: 0 = end, 1 = stopped by the phone, 2 = flay, others = failure.
 */
public class StopFileBrowseParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private byte reason;

    public StopFileBrowseParam() {
    }

    public StopFileBrowseParam(byte reason) {
        this.reason = reason;
    }

    public byte getReason() {
        return reason;
    }

    public StopFileBrowseParam setReason(byte reason) {
        this.reason = reason;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{reason};
    }

    @Override
    public String toString() {
        return "StopFileBrowseParam{" + "reason=" + reason + "}";
    }
}
