// Stand-in for the Jieli RCSP SDK class DefaultAlarmBell: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.alarm;

/** A built-in alarm bell, as the alarm events carry it; this app reads none of its fields. */
public class DefaultAlarmBell {
}
