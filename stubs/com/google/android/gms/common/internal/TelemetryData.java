// Stand-in for Play services' TelemetryData: a parcelable batch of API-call telemetry.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TelemetryData implements Parcelable {
    private final int telemetryConfigVersion;
    /**
     * Plain strings here; Play services' TelemetryData holds MethodInvocation objects and parcels
     * them in safe-parcel layout, not as a string list.
     */
    private final List<String> methodInvocations;

    public TelemetryData(int telemetryConfigVersion, List<String> methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations == null ? new ArrayList<>() : methodInvocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(telemetryConfigVersion);
        dest.writeStringList(methodInvocations);
    }

    public static final Creator<TelemetryData> CREATOR = new Creator<TelemetryData>() {
        @Override
        public TelemetryData createFromParcel(Parcel in) {
            int version = in.readInt();
            List<String> invocations = new ArrayList<>();
            in.readStringList(invocations);
            return new TelemetryData(version, invocations);
        }

        @Override
        public TelemetryData[] newArray(int size) {
            return new TelemetryData[size];
        }
    };
}
