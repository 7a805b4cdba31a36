/*
 * Binder interface with a request call and a response call. Each takes wrapped objects, a name and
 * flags, returns a wrapped object and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteRedemptionService extends IInterface {
   IObjectWrapper submitRequest(IObjectWrapper source, String name, int flags, IObjectWrapper target) throws RemoteException;

   IObjectWrapper submitResponse(IObjectWrapper source, String name, int flags, IObjectWrapper target) throws RemoteException;
}
