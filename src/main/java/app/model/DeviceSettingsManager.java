package app.model;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

/**
 * The key settings screen's link to the earbuds: {@code controller} sends the key settings and
 * reads them back, and {@code callback} (set by the screen, holding its view model) is where the
 * settings read back are delivered.
 */
public final class DeviceSettingsManager {
    public final RCSPController controller = RCSPController.getInstance();
    public Object callback;
}
