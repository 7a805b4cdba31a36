/*
 * Holds a service and a measurement request and, when run, passes the request and the result of
 * service.a.o() to P on the object returned by service.a.H().
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeliverEventTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final MeasurementRequest request;

    public DeliverEventTask(AppMeasurementDynamiteService service, MeasurementRequest request) {
        this.service = service;
        this.request = request;
    }

    public void run() {
        this.service.a.H().P(this.request, this.service.a.o());
    }
}
