// Stand-in for the Jieli Bluetooth SDK's CHexConver: only the members this app calls (byte and hex conversions).
package com.jieli.bluetooth.utils;

public final class CHexConver {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private CHexConver() {
    }

    public static String byte2HexStr(byte[] data) {
        return data == null ? "" : byte2HexStr(data, data.length);
    }

    public static String byte2HexStr(byte[] data, int len) {
        if (data == null) return "";
        int n = Math.min(len, data.length);
        StringBuilder sb = new StringBuilder(n * 2);
        for (int i = 0; i < n; i++) {
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static byte intToByte(int value) {
        return (byte) (value & 0xFF);
    }

    public static int byteToInt(byte value) {
        return value & 0xFF;
    }

    /** Four bytes, high byte first. */
    public static byte[] intToBigBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** Two bytes, high byte first. */
    public static byte[] int2byte2(int value) {
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    /** Two bytes, high byte first, as an unsigned value. */
    public static int bytesToInt(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /** Big-endian unsigned value of len bytes (at most 4) from offset. */
    public static int bytesToInt(byte[] data, int offset, int len) {
        int v = 0;
        for (int i = 0; i < len; i++) {
            v = (v << 8) | (data[offset + i] & 0xFF);
        }
        return v;
    }

    public static byte[] hexStr2Bytes(String hex) {
        if (hex == null) return new byte[0];
        String s = hex.replace(" ", "").replace(":", "");
        int n = s.length() / 2;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
