// Stand-in for the Jieli RCSP SDK class AlarmListInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.alarm;

/** The alarm list of the device, as the alarm events carry it; this app reads none of its fields. */
public class AlarmListInfo {
}
