// Stand-in for the Jieli RCSP SDK class ChannelInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.fm;

/** A stored FM channel, as the FM events carry it; this app reads none of its fields. */
public class ChannelInfo {
}
