// Stand-in for the Jieli Bluetooth SDK's DataHandler: one per device; numbers outgoing commands and cuts the incoming byte stream into RCSP packets.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BasePacket;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class DataHandler {
    private final BluetoothDevice device;
    private int sn = 0;
    private byte[] pending = new byte[0];

    public DataHandler(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** The next sequence number, 0..255 and round again. */
    public synchronized int autoIncSN() {
        int value = sn;
        sn = (sn + 1) & 0xFF;
        return value;
    }

    /**
     * Adds the bytes to what is left of earlier reads and returns every whole packet found; a
     * partial packet waits for the next read, bytes before a frame start are dropped.
     */
    public synchronized ArrayList<BasePacket> findPacketData(BluetoothDevice device, byte[] data) {
        ArrayList<BasePacket> packets = new ArrayList<>();
        if (data == null || data.length == 0) return packets;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        buf.write(pending, 0, pending.length);
        buf.write(data, 0, data.length);
        byte[] all = buf.toByteArray();
        int i = 0;
        while (i < all.length) {
            if (all.length - i < 8) break;
            if (!ParseHelper.isFrameStart(all, i)) {
                i++;
                continue;
            }
            int len = ((all[i + 5] & 0xFF) << 8) | (all[i + 6] & 0xFF);
            int end = i + 7 + len;
            if (end >= all.length) break;
            if (all[end] != ParseHelper.END) {
                i++;
                continue;
            }
            BasePacket packet = ParseHelper.parseFrame(Arrays.copyOfRange(all, i, end + 1));
            if (packet != null) packets.add(packet);
            i = end + 1;
        }
        pending = Arrays.copyOfRange(all, i, all.length);
        return packets;
    }

    public synchronized void clear() {
        pending = new byte[0];
    }
}
