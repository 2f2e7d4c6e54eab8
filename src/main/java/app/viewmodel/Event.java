/*
 * Holds the reported list of phones for anyone listening for that report.
 */
package app.viewmodel;

import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;

import java.util.Collections;
import java.util.List;

/** The earbuds told which phones hold a link to them now. */
public final class Event {
    public final List<DeviceBtInfo> connectedDevices;

    public Event(List<DeviceBtInfo> connectedDevices) {
        // A null list becomes an empty one. Any other list is wrapped in a read-only view, so
        // changes the caller later makes to its own list still show through here.
        this.connectedDevices = connectedDevices == null ? Collections.emptyList()
                : Collections.unmodifiableList(connectedDevices);
    }

    @Override
    public String toString() {
        return "Event{connectedDevices=" + connectedDevices + "}";
    }
}
