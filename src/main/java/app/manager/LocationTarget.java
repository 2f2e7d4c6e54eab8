/*
 * Tags a location recipient as either a device MAC or a player view model, so fixes can be routed
 * by type.
 */
package app.manager;

import app.viewmodel.AudioPlayerViewModel;

public final class LocationTarget {

    // 0: payload is a device MAC, 1: payload is an AudioPlayerViewModel
    public final int type;
    public final Object payload;

    /**
     * The manager argument is not stored; only the MAC is kept.
     */
    public LocationTarget(DeviceManager manager, String mac) {
        this.type = 0;
        this.payload = mac;
    }

    public final void setAccuracy(float accuracy) {
    }

    public LocationTarget(AudioPlayerViewModel model) {
        this.type = 1;
        this.payload = model;
    }

}
