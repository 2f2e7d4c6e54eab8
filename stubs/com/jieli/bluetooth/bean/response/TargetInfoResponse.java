// Stand-in for the Jieli RCSP SDK class TargetInfoResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.response;

/**
 * The target (device) info read with GetTargetInfoCmd: firmware version, name, ids, chip (SDK)
 * type, addresses, the supported storage and features, and whether an upgrade is mandatory.
 */
public class TargetInfoResponse extends com.jieli.bluetooth.bean.base.CommonResponse {
    private String versionName;
    private int versionCode;
    private String name;
    private int sdkType;
    private int vid;
    private int pid;
    private int uid;
    private String edrAddr;
    private String bleAddr;
    private int functionMask;
    private boolean supportUsb;
    private boolean supportSd0;
    private boolean supportSd1;
    private boolean supportAdaptiveANC;
    private boolean supportDoubleConnection;
    private boolean supportSceneDenoising;
    private boolean supportSmartNoPick;
    private boolean supportVocalBooster;
    private boolean supportWindNoiseDetection;
    private int mandatoryUpgradeFlag;

    public String getVersionName() {
        return versionName;
    }

    public TargetInfoResponse setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public TargetInfoResponse setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getName() {
        return name;
    }

    public TargetInfoResponse setName(String name) {
        this.name = name;
        return this;
    }

    public int getSdkType() {
        return sdkType;
    }

    public TargetInfoResponse setSdkType(int sdkType) {
        this.sdkType = sdkType;
        return this;
    }

    public int getVid() {
        return vid;
    }

    public TargetInfoResponse setVid(int vid) {
        this.vid = vid;
        return this;
    }

    public int getPid() {
        return pid;
    }

    public TargetInfoResponse setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public int getUid() {
        return uid;
    }

    public TargetInfoResponse setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public String getEdrAddr() {
        return edrAddr;
    }

    public TargetInfoResponse setEdrAddr(String edrAddr) {
        this.edrAddr = edrAddr;
        return this;
    }

    public String getBleAddr() {
        return bleAddr;
    }

    public TargetInfoResponse setBleAddr(String bleAddr) {
        this.bleAddr = bleAddr;
        return this;
    }

    public int getFunctionMask() {
        return functionMask;
    }

    public TargetInfoResponse setFunctionMask(int functionMask) {
        this.functionMask = functionMask;
        return this;
    }

    public boolean isSupportUsb() {
        return supportUsb;
    }

    public TargetInfoResponse setSupportUsb(boolean supportUsb) {
        this.supportUsb = supportUsb;
        return this;
    }

    public boolean isSupportSd0() {
        return supportSd0;
    }

    public TargetInfoResponse setSupportSd0(boolean supportSd0) {
        this.supportSd0 = supportSd0;
        return this;
    }

    public boolean isSupportSd1() {
        return supportSd1;
    }

    public TargetInfoResponse setSupportSd1(boolean supportSd1) {
        this.supportSd1 = supportSd1;
        return this;
    }

    public boolean isSupportAdaptiveANC() {
        return supportAdaptiveANC;
    }

    public TargetInfoResponse setSupportAdaptiveANC(boolean supportAdaptiveANC) {
        this.supportAdaptiveANC = supportAdaptiveANC;
        return this;
    }

    public boolean isSupportDoubleConnection() {
        return supportDoubleConnection;
    }

    public TargetInfoResponse setSupportDoubleConnection(boolean supportDoubleConnection) {
        this.supportDoubleConnection = supportDoubleConnection;
        return this;
    }

    public boolean isSupportSceneDenoising() {
        return supportSceneDenoising;
    }

    public TargetInfoResponse setSupportSceneDenoising(boolean supportSceneDenoising) {
        this.supportSceneDenoising = supportSceneDenoising;
        return this;
    }

    public boolean isSupportSmartNoPick() {
        return supportSmartNoPick;
    }

    public TargetInfoResponse setSupportSmartNoPick(boolean supportSmartNoPick) {
        this.supportSmartNoPick = supportSmartNoPick;
        return this;
    }

    public boolean isSupportVocalBooster() {
        return supportVocalBooster;
    }

    public TargetInfoResponse setSupportVocalBooster(boolean supportVocalBooster) {
        this.supportVocalBooster = supportVocalBooster;
        return this;
    }

    public boolean isSupportWindNoiseDetection() {
        return supportWindNoiseDetection;
    }

    public TargetInfoResponse setSupportWindNoiseDetection(boolean supportWindNoiseDetection) {
        this.supportWindNoiseDetection = supportWindNoiseDetection;
        return this;
    }

    public int getMandatoryUpgradeFlag() {
        return mandatoryUpgradeFlag;
    }

    public TargetInfoResponse setMandatoryUpgradeFlag(int mandatoryUpgradeFlag) {
        this.mandatoryUpgradeFlag = mandatoryUpgradeFlag;
        return this;
    }

    @Override
    public String toString() {
        return "TargetInfoResponse{" + "versionName=" + versionName + ", " + "versionCode=" + versionCode + ", " + "name=" + name + ", " + "sdkType=" + sdkType + ", " + "vid=" + vid + ", " + "pid=" + pid + ", " + "uid=" + uid + ", " + "edrAddr=" + edrAddr + ", " + "bleAddr=" + bleAddr + ", " + "functionMask=" + functionMask + ", " + "supportUsb=" + supportUsb + ", " + "supportSd0=" + supportSd0 + ", " + "supportSd1=" + supportSd1 + ", " + "supportAdaptiveANC=" + supportAdaptiveANC + ", " + "supportDoubleConnection=" + supportDoubleConnection + ", " + "supportSceneDenoising=" + supportSceneDenoising + ", " + "supportSmartNoPick=" + supportSmartNoPick + ", " + "supportVocalBooster=" + supportVocalBooster + ", " + "supportWindNoiseDetection=" + supportWindNoiseDetection + ", " + "mandatoryUpgradeFlag=" + mandatoryUpgradeFlag + "}";
    }
}
