package android.support.v4.media;

import com.jieli.bluetooth.bean.base.AttrBean;

/**
 * The app's own static helpers that the shrinker merged into this class: string joins, the values
 * of two device-command enums it stored as ordinal + 1, and the attribute builder of the RCSP TWS
 * calls.
 */
public final class f_2 {
    private f_2() {
    }

    public static String l(String first, String second) {
        return first + second;
    }

    public static String m(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The value sent for an L2 device's play source ({29, 1, value}): 1 Bluetooth, 2 MP3, the same
     * numbers the device reports back as PlayStatus.TYPE_BLE and TYPE_MP3.
     */
    public static int b(int source) {
        switch (source) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw new IllegalArgumentException("play source " + source);
        }
    }

    /** The value sent to switch the song ({16, 2, 1, value}): 1 previous, 2 next. */
    public static int c(int direction) {
        switch (direction) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw new IllegalArgumentException("song direction " + direction);
        }
    }

    /** A system attribute of the given type; the caller fills in its data. */
    public static AttrBean h(byte type) {
        return new AttrBean().setType(type);
    }
}
