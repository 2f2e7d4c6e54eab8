// Stand-in for Baidu's BDAbstractLocationListener: receives the fixes of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String message, int status) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }

    public void onReceiveLocString(String message) {
    }

    public void onReceiveVdrLocation(BDLocation location) {
    }
}
