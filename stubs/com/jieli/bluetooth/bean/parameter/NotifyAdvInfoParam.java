// Stand-in for the Jieli RCSP SDK class NotifyAdvInfoParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * The ADV broadcast the device pushes (opcode 194): ids, version, and the battery level and
 * charging state of each bud and of the case. seq counts broadcasts, action is what the phone
 * should show (0 = nothing, 1 = connect popup ...).
 */
public class NotifyAdvInfoParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int pid;
    private int vid;
    private int uid;
    private int version;
    private int deviceType;
    private int seq;
    private int action;
    private boolean showDialog;
    private int leftDeviceQuantity;
    private boolean leftCharging;
    private int rightDeviceQuantity;
    private boolean rightCharging;
    private int chargingBinQuantity;
    private boolean deviceCharging;
    private String edrAddr;

    public int getPid() {
        return pid;
    }

    public NotifyAdvInfoParam setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public int getVid() {
        return vid;
    }

    public NotifyAdvInfoParam setVid(int vid) {
        this.vid = vid;
        return this;
    }

    public int getUid() {
        return uid;
    }

    public NotifyAdvInfoParam setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public int getVersion() {
        return version;
    }

    public NotifyAdvInfoParam setVersion(int version) {
        this.version = version;
        return this;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public NotifyAdvInfoParam setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public int getSeq() {
        return seq;
    }

    public NotifyAdvInfoParam setSeq(int seq) {
        this.seq = seq;
        return this;
    }

    public int getAction() {
        return action;
    }

    public NotifyAdvInfoParam setAction(int action) {
        this.action = action;
        return this;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public NotifyAdvInfoParam setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public NotifyAdvInfoParam setLeftDeviceQuantity(int leftDeviceQuantity) {
        this.leftDeviceQuantity = leftDeviceQuantity;
        return this;
    }

    public boolean isLeftCharging() {
        return leftCharging;
    }

    public NotifyAdvInfoParam setLeftCharging(boolean leftCharging) {
        this.leftCharging = leftCharging;
        return this;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public NotifyAdvInfoParam setRightDeviceQuantity(int rightDeviceQuantity) {
        this.rightDeviceQuantity = rightDeviceQuantity;
        return this;
    }

    public boolean isRightCharging() {
        return rightCharging;
    }

    public NotifyAdvInfoParam setRightCharging(boolean rightCharging) {
        this.rightCharging = rightCharging;
        return this;
    }

    public int getChargingBinQuantity() {
        return chargingBinQuantity;
    }

    public NotifyAdvInfoParam setChargingBinQuantity(int chargingBinQuantity) {
        this.chargingBinQuantity = chargingBinQuantity;
        return this;
    }

    public boolean isDeviceCharging() {
        return deviceCharging;
    }

    public NotifyAdvInfoParam setDeviceCharging(boolean deviceCharging) {
        this.deviceCharging = deviceCharging;
        return this;
    }

    public String getEdrAddr() {
        return edrAddr;
    }

    public NotifyAdvInfoParam setEdrAddr(String edrAddr) {
        this.edrAddr = edrAddr;
        return this;
    }

    @Override
    public String toString() {
        return "NotifyAdvInfoParam{" + "pid=" + pid + ", " + "vid=" + vid + ", " + "uid=" + uid + ", " + "version=" + version + ", " + "deviceType=" + deviceType + ", " + "seq=" + seq + ", " + "action=" + action + ", " + "showDialog=" + showDialog + ", " + "leftDeviceQuantity=" + leftDeviceQuantity + ", " + "leftCharging=" + leftCharging + ", " + "rightDeviceQuantity=" + rightDeviceQuantity + ", " + "rightCharging=" + rightCharging + ", " + "chargingBinQuantity=" + chargingBinQuantity + ", " + "deviceCharging=" + deviceCharging + ", " + "edrAddr=" + edrAddr + "}";
    }
}
