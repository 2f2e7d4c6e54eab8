// Stand-in for the Jieli RCSP SDK class NotifyCommunicationWayParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * The link the device switches to: 0 = BLE, 1 = SPP.
 */
public class NotifyCommunicationWayParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int way;

    public NotifyCommunicationWayParam() {
    }

    public NotifyCommunicationWayParam(int way) {
        this.way = way;
    }

    public int getWay() {
        return way;
    }

    public NotifyCommunicationWayParam setWay(int way) {
        this.way = way;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{(byte) way};
    }

    @Override
    public String toString() {
        return "NotifyCommunicationWayParam{" + "way=" + way + "}";
    }
}
