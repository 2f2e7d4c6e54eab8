// Stand-in for the Jieli RCSP SDK class SysInfoResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.response;

import com.jieli.bluetooth.bean.base.AttrBean;
import java.util.List;

/**
 * System attributes read from the device: [function][LTV attributes].
 */
public class SysInfoResponse extends com.jieli.bluetooth.bean.base.CommonResponse {
    private byte function;
    private List<AttrBean> attrs;

    public SysInfoResponse() {
    }

    public SysInfoResponse(byte function, List<AttrBean> attrs) {
        this.function = function;
        this.attrs = attrs;
    }

    public byte getFunction() {
        return function;
    }

    public SysInfoResponse setFunction(byte function) {
        this.function = function;
        return this;
    }

    public List<AttrBean> getAttrs() {
        return attrs;
    }

    public SysInfoResponse setAttrs(List<AttrBean> attrs) {
        this.attrs = attrs;
        return this;
    }

    @Override
    public String toString() {
        return "SysInfoResponse{" + "function=" + function + ", " + "attrs=" + attrs + "}";
    }
}
