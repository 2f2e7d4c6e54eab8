// Stand-in for the Jieli RCSP SDK class SearchDevParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * Find-device request: op (0 = stop, 1 = ring), timeout in seconds, way (0 = all, 1 = left,
 * 2 = right) and player (0 = device, 1 = app); on the wire [op][timeout 2][way][player].
 */
public class SearchDevParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int op;
    private int timeoutSec;
    private int way;
    private int player;

    public SearchDevParam() {
    }

    public SearchDevParam(int op, int timeoutSec, int way, int player) {
        this.op = op;
        this.timeoutSec = timeoutSec;
        this.way = way;
        this.player = player;
    }

    public int getOp() {
        return op;
    }

    public SearchDevParam setOp(int op) {
        this.op = op;
        return this;
    }

    public int getTimeoutSec() {
        return timeoutSec;
    }

    public SearchDevParam setTimeoutSec(int timeoutSec) {
        this.timeoutSec = timeoutSec;
        return this;
    }

    public int getWay() {
        return way;
    }

    public SearchDevParam setWay(int way) {
        this.way = way;
        return this;
    }

    public int getPlayer() {
        return player;
    }

    public SearchDevParam setPlayer(int player) {
        this.player = player;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{(byte) op, (byte) (timeoutSec >> 8), (byte) timeoutSec, (byte) way, (byte) player};
    }

    @Override
    public String toString() {
        return "SearchDevParam{" + "op=" + op + ", " + "timeoutSec=" + timeoutSec + ", " + "way=" + way + ", " + "player=" + player + "}";
    }
}
