// Stand-in for the Jieli RCSP SDK class HearingChannelsStatus: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.hearing;

/** The hearing-assist state of each bud, as the hearing events carry it; this app reads none of its fields. */
public class HearingChannelsStatus {
}
