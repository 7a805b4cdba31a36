/*
 * A single-method callback taking a Bundle, so Java callers can pass a lambda.
 */
package unnamed;

import android.os.Bundle;

/**
 * A caller's receiver for a measurement value.
 */
public interface MeasurementRequest {
    void send(Bundle bundle);
}
