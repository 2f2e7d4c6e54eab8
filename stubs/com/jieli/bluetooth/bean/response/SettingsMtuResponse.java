// Stand-in for the Jieli RCSP SDK class SettingsMtuResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.response;

/**
 * The MTU that the answering side accepts, 2 bytes big-endian.
 */
public class SettingsMtuResponse extends com.jieli.bluetooth.bean.base.CommonResponse {
    private int realMtu;

    public SettingsMtuResponse() {
    }

    public SettingsMtuResponse(int realMtu) {
        this.realMtu = realMtu;
    }

    public int getRealMtu() {
        return realMtu;
    }

    public SettingsMtuResponse setRealMtu(int realMtu) {
        this.realMtu = realMtu;
        return this;
    }

    @Override
    public String toString() {
        return "SettingsMtuResponse{" + "realMtu=" + realMtu + "}";
    }
}
