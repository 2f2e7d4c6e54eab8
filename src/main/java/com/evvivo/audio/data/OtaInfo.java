package com.evvivo.audio.data;

/**
 * What the server offers for the connected device: the firmware version it can be upgraded to,
 * the URL of that firmware file (null unless exactly one file is listed) and the upgrade notes.
 */
public final class OtaInfo {
    private String upgradableVersion;
    private String firmwareFileUrl;
    private String firmwareUpgradeDesc;

    public String getUpgradableVersion() {
        return upgradableVersion;
    }

    public void setUpgradableVersion(String upgradableVersion) {
        this.upgradableVersion = upgradableVersion;
    }

    public String getFirmwareFileUrl() {
        return firmwareFileUrl;
    }

    public void setFirmwareFileUrl(String firmwareFileUrl) {
        this.firmwareFileUrl = firmwareFileUrl;
    }

    public String getFirmwareUpgradeDesc() {
        return firmwareUpgradeDesc;
    }

    public void setFirmwareUpgradeDesc(String firmwareUpgradeDesc) {
        this.firmwareUpgradeDesc = firmwareUpgradeDesc;
    }

    @Override
    public String toString() {
        return "OtaInfo{upgradableVersion='" + upgradableVersion + "', firmwareFileUrl='" + firmwareFileUrl
                + "', firmwareUpgradeDesc='" + firmwareUpgradeDesc + "'}";
    }
}
