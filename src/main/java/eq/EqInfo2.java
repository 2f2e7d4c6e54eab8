package eq;

import java.util.Arrays;

/**
 * The EQ the earbuds report, as the screens show it: the mode index (0-5 the classic presets,
 * 7-10 the scene presets, 11-13 the custom slots), the gain of each band in dB, and for a custom
 * slot the name the user gave it and the name it has by default.
 */
public final class EqInfo2 {
    public final int index;
    public final float[] gains;
    public final String customName;
    public final String defaultName;

    public EqInfo2(int index, float[] gains, String customName, String defaultName) {
        this.index = index;
        this.gains = gains;
        this.customName = customName;
        this.defaultName = defaultName;
    }

    @Override
    public String toString() {
        return "EqInfo2{index=" + index + ", gains=" + Arrays.toString(gains) + ", customName='" + customName
                + "', defaultName='" + defaultName + "'}";
    }
}
