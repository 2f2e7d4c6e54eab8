// Stand-in for the Jieli Bluetooth SDK's ParseDataUtil: only the members this app calls (LTV packing, storage-card attribute parsing).
package com.jieli.bluetooth.utils;

import com.jieli.filebrowse.bean.SDCardBean;

import java.util.ArrayList;
import java.util.List;

public final class ParseDataUtil {
    private static final String[] CARD_NAMES = {"USB", "SD card", "SD card 2", "Flash", "Flash 2"};

    private ParseDataUtil() {
    }

    /** One LTV record: length (type plus data), type, data. */
    public static byte[] packLTVPacket(int type, byte[] data) {
        byte[] d = data == null ? new byte[0] : data;
        byte[] out = new byte[2 + d.length];
        out[0] = (byte) (1 + d.length);
        out[1] = (byte) type;
        System.arraycopy(d, 0, out, 2, d.length);
        return out;
    }

    /**
     * The storage attribute: per card index(1) | online(1) | handler(4). The card type follows its
     * index (0 USB, 1 and 2 SD, 4 flash).
     */
    public static List<SDCardBean> coverAttrBeanDataToSdCardBean(byte[] data) {
        List<SDCardBean> list = new ArrayList<>();
        if (data == null) return list;
        for (int i = 0; i + 6 <= data.length; i += 6) {
            int index = data[i] & 0xFF;
            SDCardBean bean = new SDCardBean();
            bean.setIndex(index);
            bean.setType(index == 0 ? 1 : index <= 2 ? 0 : 2);
            bean.setName(index < CARD_NAMES.length ? CARD_NAMES[index] : "Storage " + index);
            bean.setOnline(data[i + 1] != 0);
            bean.setDevHandler(CHexConver.bytesToInt(data, i + 2, 4));
            list.add(bean);
        }
        return list;
    }
}
