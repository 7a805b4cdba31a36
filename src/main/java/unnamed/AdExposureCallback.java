/*
 * Queued task that, when executed, tells the service obtained from the owning AdService to begin
 * exposure of one ad unit, passing the task's inherited timestamp.
 */
package unnamed;

import android.os.RemoteException;

public final class AdExposureCallback extends AdService.Task {
   public final AdService owner;
   public final String adUnitId;

   public AdExposureCallback(AdService owner, String adUnitId) {
      owner.super();
      this.owner = owner;
      this.adUnitId = adUnitId;
   }

   @Override
   public final void execute() throws RemoteException {
      AdService.getService(this.owner).beginAdUnitExposure(this.adUnitId, this.timestamp);
   }
}
