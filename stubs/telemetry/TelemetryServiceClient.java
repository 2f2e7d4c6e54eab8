// Stand-in for Play services' telemetry client (under the name this app gives it): the client bound to the telemetry service.
package telemetry;

import com.google.android.gms.common.internal.f_2;

public abstract class TelemetryServiceClient extends f_2<TelemetryService> {
}
