// Stand-in for the analytics SDK's device info: the SIM operator code (MCC+MNC), empty when unknown.
package app.stats;

public final class DeviceInfo {
    public static String operatorCode = "";

    private DeviceInfo() {
    }
}
