/*
 * Holds a product's identifiers, name, picture list, firmware details and guide page in plain
 * fields with a getter and setter each and no logic; the firmware files are nested FirmwareFile
 * objects.
 */
package com.evvivo.audio.data.response;

import java.util.List;

/**
 * A product as the server describes it: pictures, the latest firmware and its files, and the
 * guide page.
 */
public class ProductInfo {
    /**
     * pid and code are two separate string identifiers; neither is derived from the other here.
     */
    private String pid;
    private String code;
    private String name;
    /**
     * One string per picture. The setter keeps the list it is given and the getter returns that
     * same list, so changes made through the getter show up in this object.
     */
    private List<String> image;
    /**
     * Kept as a string; it is not compared or parsed here.
     */
    private String firmwareVersion;
    private String firmwareUpdateDesc;
    /**
     * Each entry carries its own name, link and size.
     */
    private List<FirmwareFile> firmwareList;
    private String instructionsPage;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getFirmwareUpdateDesc() {
        return firmwareUpdateDesc;
    }

    public void setFirmwareUpdateDesc(String firmwareUpdateDesc) {
        this.firmwareUpdateDesc = firmwareUpdateDesc;
    }

    public List<FirmwareFile> getFirmwareList() {
        return firmwareList;
    }

    public void setFirmwareList(List<FirmwareFile> firmwareList) {
        this.firmwareList = firmwareList;
    }

    public String getInstructionsPage() {
        return instructionsPage;
    }

    public void setInstructionsPage(String instructionsPage) {
        this.instructionsPage = instructionsPage;
    }

    @Override
    public String toString() {
        // The lists print through their own toString, so firmwareList shows each FirmwareFile in
        // full.
        return "ProductInfo{pid='" + pid + "', code='" + code + "', name='" + name + "', image=" + image
                + ", firmwareVersion='" + firmwareVersion + "', firmwareUpdateDesc='" + firmwareUpdateDesc
                + "', firmwareList=" + firmwareList + ", instructionsPage='" + instructionsPage + "'}";
    }
}
