/*
 * Holds the single LocationManager2, so all targets share one client and one sensor.
 */
package app.manager;

public abstract class LocationManagerHolder {
    public static final LocationManager2 instance = new LocationManager2();
}
