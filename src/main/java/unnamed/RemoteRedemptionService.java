package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A Binder interface. Each call can throw RemoteException if the remote side fails.
 */
public interface RemoteRedemptionService extends IInterface {
   BinderParcel submitRequest(BinderParcel source, String name, int flags, BinderParcel target) throws RemoteException;

   BinderParcel submitResponse(BinderParcel source, String name, int flags, BinderParcel target) throws RemoteException;
}
