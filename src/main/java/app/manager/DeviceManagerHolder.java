/*
 * Holds the single DeviceManager, created eagerly when this class initialises.
 */
package app.manager;

public abstract class DeviceManagerHolder {

    public static final DeviceManager instance = new DeviceManager();

}
