package com.evvivo.audio.data;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The app's earbud advert, carried as manufacturer-specific data under COMPANY_ID. Layout,
 * little-endian: pid (2 bytes), brand id (2), EDR connect state (1: 1 means the earbuds are
 * connected to a phone over classic Bluetooth), EDR MAC (6, most significant byte first), then
 * the licence as UTF-8 to the end.
 */
public final class BleAdvMsg {
    /** The manufacturer id the adverts are filed under. */
    public static final int COMPANY_ID = 0x05D6;
    private static final int FIXED_LENGTH = 11;

    private int pid;
    private int bid;
    private int edrConnectState;
    private String edrMac;
    private String license;

    /** Parses manufacturer data of COMPANY_ID, or returns null when it is too short. */
    public static BleAdvMsg parse(byte[] data) {
        if (data == null || data.length < FIXED_LENGTH) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        BleAdvMsg msg = new BleAdvMsg();
        msg.pid = buffer.getShort() & 0xFFFF;
        msg.bid = buffer.getShort() & 0xFFFF;
        msg.edrConnectState = buffer.get() & 0xFF;
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                mac.append(':');
            }
            mac.append(String.format("%02X", buffer.get() & 0xFF));
        }
        msg.edrMac = mac.toString();
        byte[] rest = new byte[buffer.remaining()];
        buffer.get(rest);
        msg.license = new String(rest, java.nio.charset.StandardCharsets.UTF_8);
        return msg;
    }

    public int getPid() {
        return pid;
    }

    public int getBid() {
        return bid;
    }

    public int getEdrConnectState() {
        return edrConnectState;
    }

    public String getEdrMac() {
        return edrMac;
    }

    public String getLicense() {
        return license;
    }

    @Override
    public String toString() {
        return "BleAdvMsg{pid=" + pid + ", bid=" + bid + ", edrConnectState=" + edrConnectState
                + ", edrMac=" + edrMac + ", license=" + license + "}";
    }
}
