// Stand-in for the Jieli RCSP SDK class Command: only the members this app calls, written from its callers.
package com.jieli.bluetooth.constant;

/**
 * RCSP opcodes. The numbers that the SDK code compares with literals (1, 7, 9, 11, 13, 16, 49,
 * 193, 194, 196, 209, 214, 227, 231, 255) are the ones used here; every opcode is unique.
 */
public final class Command {
    /** Data packet; the inner opcode (xmOpCode) says what it carries (4 voice, 12 file, 15 lyrics). */
    public static final int CMD_DATA = 1;
    public static final int CMD_GET_TARGET_INFO = 3;
    public static final int CMD_GET_SYS_INFO = 7;
    public static final int CMD_SET_SYS_INFO = 8;
    /** Device push of changed system attributes. */
    public static final int CMD_SYS_INFO_AUTO_UPDATE = 9;
    /** The device asks to change the link (0 = BLE, 1 = SPP). */
    public static final int CMD_SWITCH_DEVICE_REQUEST = 11;
    public static final int CMD_STOP_FILE_BROWSE = 13;
    /** A function call (mode switch, music, aux ...): function byte, command byte, data. */
    public static final int CMD_FUNCTION = 14;
    public static final int CMD_STOP_LRC_GET = 16;
    public static final int CMD_SWITCH_DEVICE_MODE = 17;
    public static final int CMD_REBOOT_DEVICE = 18;
    public static final int CMD_GET_FIXED_LEN_DATA = 19;
    public static final int CMD_SET_FIXED_LEN_DATA = 20;
    /** Query (and device push) of the phones connected to the earbuds. */
    public static final int CMD_QUERY_CONNECTED_PHONE_BT_INFO = 49;
    /**
     * Links or unlinks another phone known to the earbuds. The first commit names no opcode for
     * this; 50 is the stand-in's own.
     */
    public static final int CMD_SET_PHONE_CONNECTION = 50;
    public static final int CMD_ADV_SETTINGS = 192;
    public static final int CMD_ADV_GET_INFO = 193;
    /** Device push of the ADV (battery) broadcast. */
    public static final int CMD_ADV_DEVICE_NOTIFY = 194;
    public static final int CMD_ADV_NOTIFY_SETTINGS = 195;
    public static final int CMD_ADV_DEV_REQUEST_OPERATION = 196;
    public static final int CMD_SETTINGS_COMMUNICATION_MTU = 209;
    public static final int CMD_GET_EXTERNAL_FLASH_MSG = 214;
    /** The answer fixes the communication MTU at 530. */
    public static final int CMD_EXTEND_COMMUNICATION_MTU = 227;
    /** A successful answer disconnects the device. */
    public static final int CMD_DISCONNECT_DEVICE = 231;
    public static final int CMD_CUSTOM = 255;

    private static final int[] VALID = {CMD_DATA, CMD_GET_TARGET_INFO, CMD_GET_SYS_INFO, CMD_SET_SYS_INFO,
            CMD_SYS_INFO_AUTO_UPDATE, CMD_SWITCH_DEVICE_REQUEST, CMD_STOP_FILE_BROWSE,
            CMD_FUNCTION, CMD_STOP_LRC_GET, CMD_SWITCH_DEVICE_MODE, CMD_REBOOT_DEVICE,
            CMD_GET_FIXED_LEN_DATA, CMD_SET_FIXED_LEN_DATA, CMD_QUERY_CONNECTED_PHONE_BT_INFO, CMD_SET_PHONE_CONNECTION,
            CMD_ADV_SETTINGS, CMD_ADV_GET_INFO, CMD_ADV_DEVICE_NOTIFY, CMD_ADV_NOTIFY_SETTINGS,
            CMD_ADV_DEV_REQUEST_OPERATION, CMD_SETTINGS_COMMUNICATION_MTU, CMD_GET_EXTERNAL_FLASH_MSG,
            CMD_EXTEND_COMMUNICATION_MTU, CMD_DISCONNECT_DEVICE, CMD_CUSTOM};

    private Command() {
    }

    /** Whether opCode is one of the opcodes above. */
    public static boolean isValidCmd(int opCode) {
        for (int cmd : VALID) {
            if (cmd == opCode) return true;
        }
        return false;
    }
}
