package values;

import model.SwitchStatus;

/**
 * The values sent for an L2 device's light switch ({28, 1, value}): 1 off, 2 on, the same numbers
 * the device reports back as SwitchStatus.OFF and ON.
 */
public final class SwitchValues {
    private SwitchValues() {
    }

    public static int code(int state) {
        switch (state) {
            case 1:
                return SwitchStatus.OFF;
            case 2:
                return SwitchStatus.ON;
            default:
                throw new IllegalArgumentException("switch state " + state);
        }
    }
}
