// Stand-in for play-services-measurement's AppMeasurementDynamiteService (not served): only its
// measurement core, under the member names unnamed.DeliverEventTask calls.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import unnamed.MeasurementRequest;

public class AppMeasurementDynamiteService {
    public final Core a;

    public AppMeasurementDynamiteService(Core core) {
        this.a = core;
    }

    /** The measurement core: o() reads its data-collection flag, H() gives its utilities. */
    public static class Core {
        public final Utils utils = new Utils();
        public boolean dataCollectionEnabled;

        public Utils H() {
            return utils;
        }

        public boolean o() {
            return dataCollectionEnabled;
        }
    }

    public static class Utils {
        /** Sends the value to the caller's receiver in a bundle, under "r". */
        public void P(MeasurementRequest receiver, boolean value) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("r", value);
            receiver.send(bundle);
        }
    }
}
