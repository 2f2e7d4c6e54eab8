/*
 * Holds one EQ preset as strings, a flag and an index with plain getters and setters, which
 * EqInfoDao_Impl reads and writes column by column.
 */
package com.evvivo.audio.database.entity;

/**
 * One row of the eq_info table: an EQ preset of a device, keyed by device tag and custom index.
 */
public class EqInfoEntity {
    private String deviceTag;
    private String name;
    /**
     * Saved as 1 or 0 and read back as true for any non-zero value.
     */
    private boolean isCustom;
    private int customIndex;
    /**
     * Both freq and gain are single strings; the DAO stores them as text without parsing.
     */
    private String freq;
    private String gain;

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public int getCustomIndex() {
        return customIndex;
    }

    public void setCustomIndex(int customIndex) {
        this.customIndex = customIndex;
    }

    public String getFreq() {
        return freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public String getGain() {
        return gain;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }
}
