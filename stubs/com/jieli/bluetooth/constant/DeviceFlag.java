// Stand-in for the Jieli RCSP SDK class DeviceFlag: only the members this app calls, written from its callers.
package com.jieli.bluetooth.constant;

/** Which bud of a TWS pair: the main (left) or the sub (right) one. */
public enum DeviceFlag {
    DEVICE_FLAG_MAIN,
    DEVICE_FLAG_SUB
}
