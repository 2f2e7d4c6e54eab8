// Stand-in for Play services' IClientTelemetryService binder proxy (under the name this app gives it).
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class TelemetryService extends zaa {
    public TelemetryService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
