// Stand-in for the Jieli RCSP SDK class LightControlInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.light;

/** The light state of the device, as the light events carry it; this app reads none of its fields. */
public class LightControlInfo {
}
