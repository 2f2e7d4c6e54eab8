// Stand-in for the Jieli RCSP SDK class EqPresetInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.eq;

/** The EQ presets of the device, as the EQ events carry them; this app reads none of its fields. */
public class EqPresetInfo {
}
