// Stand-in for the Jieli RCSP SDK class HearingAssistInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.hearing;

/**
 * The hearing-assist (fitting) support of the device: format version, channel count and the
 * frequency (Hz) of each channel.
 */
public class HearingAssistInfo {
    private int version;
    private int channels;
    private int[] frequencies;

    public int getVersion() {
        return version;
    }

    public HearingAssistInfo setVersion(int version) {
        this.version = version;
        return this;
    }

    public int getChannels() {
        return channels;
    }

    public HearingAssistInfo setChannels(int channels) {
        this.channels = channels;
        return this;
    }

    public int[] getFrequencies() {
        return frequencies;
    }

    public HearingAssistInfo setFrequencies(int[] frequencies) {
        this.frequencies = frequencies;
        return this;
    }

    @Override
    public String toString() {
        return "HearingAssistInfo{" + "version=" + version + ", " + "channels=" + channels + ", " + "frequencies=" + java.util.Arrays.toString(frequencies) + "}";
    }
}
