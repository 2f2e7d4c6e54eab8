// Stand-in for the Jieli RCSP SDK class SettingsMtuParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * The communication MTU one side proposes, 2 bytes big-endian.
 */
public class SettingsMtuParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int mtu;

    public SettingsMtuParam() {
    }

    public SettingsMtuParam(int mtu) {
        this.mtu = mtu;
    }

    public int getMtu() {
        return mtu;
    }

    public SettingsMtuParam setMtu(int mtu) {
        this.mtu = mtu;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{(byte) (mtu >> 8), (byte) mtu};
    }

    @Override
    public String toString() {
        return "SettingsMtuParam{" + "mtu=" + mtu + "}";
    }
}
