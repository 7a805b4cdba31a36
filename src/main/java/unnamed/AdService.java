/*
 * Task is an inner class, so each task is built from an AdService instance and can reach its
 * service. getService reads the same field for static callers.
 */
package unnamed;

import android.os.RemoteException;

/**
 * The measurement client an ad-exposure task reports to: it holds the remote measurement service.
 */
public class AdService {
    public final MeasurementService service;

    public AdService(MeasurementService service) {
        this.service = service;
    }

    public static MeasurementService getService(AdService owner) {
        return owner.service;
    }

    public interface MeasurementService {
        void beginAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;
    }

    /**
     * A call to the service, stamped with the wall-clock time it was created at.
     */
    public abstract class Task {
        /**
         * Taken when the task is built, not when execute runs, so a delayed task keeps its
         * creation time.
         */
        public final long timestamp = System.currentTimeMillis();

        public abstract void execute() throws RemoteException;
    }
}
