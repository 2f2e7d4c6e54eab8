// Stand-in for the Jieli RCSP SDK class VoiceData: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean;

/**
 * A block of voice data from the device with its format: data type, channels, codec format
 * and sample rate.
 */
public class VoiceData {
    private int dataType;
    private int channel;
    private int format;
    private int sampleRate;
    private byte[] data;

    public int getDataType() {
        return dataType;
    }

    public VoiceData setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public int getChannel() {
        return channel;
    }

    public VoiceData setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public int getFormat() {
        return format;
    }

    public VoiceData setFormat(int format) {
        this.format = format;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public VoiceData setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    public VoiceData setData(byte[] data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "VoiceData{" + "dataType=" + dataType + ", " + "channel=" + channel + ", " + "format=" + format + ", " + "sampleRate=" + sampleRate + ", " + "data=" + java.util.Arrays.toString(data) + "}";
    }
}
