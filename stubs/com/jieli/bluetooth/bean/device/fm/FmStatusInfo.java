// Stand-in for the Jieli RCSP SDK class FmStatusInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.fm;

/** The FM radio state, as the FM events carry it; this app reads none of its fields. */
public class FmStatusInfo {
}
