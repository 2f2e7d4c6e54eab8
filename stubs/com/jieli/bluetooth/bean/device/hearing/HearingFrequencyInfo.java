// Stand-in for the Jieli RCSP SDK class HearingFrequencyInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.hearing;

/**
 * One fitting step: the channel, the frequency (Hz) and which buds play it; on the wire
 * [channel][frequency 2][left on][right on].
 */
public class HearingFrequencyInfo {
    private int channel;
    private int frequency;
    private boolean leftChannelSwitch;
    private boolean rightChannelSwitch;

    public int getChannel() {
        return channel;
    }

    public HearingFrequencyInfo setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public HearingFrequencyInfo setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public boolean isLeftChannelSwitch() {
        return leftChannelSwitch;
    }

    public HearingFrequencyInfo setLeftChannelSwitch(boolean leftChannelSwitch) {
        this.leftChannelSwitch = leftChannelSwitch;
        return this;
    }

    public boolean isRightChannelSwitch() {
        return rightChannelSwitch;
    }

    public HearingFrequencyInfo setRightChannelSwitch(boolean rightChannelSwitch) {
        this.rightChannelSwitch = rightChannelSwitch;
        return this;
    }

    public byte[] toData() {
        return new byte[]{(byte) channel, (byte) (frequency >> 8), (byte) frequency,
                (byte) (leftChannelSwitch ? 1 : 0), (byte) (rightChannelSwitch ? 1 : 0)};
    }

    @Override
    public String toString() {
        return "HearingFrequencyInfo{" + "channel=" + channel + ", " + "frequency=" + frequency + ", " + "leftChannelSwitch=" + leftChannelSwitch + ", " + "rightChannelSwitch=" + rightChannelSwitch + "}";
    }
}
