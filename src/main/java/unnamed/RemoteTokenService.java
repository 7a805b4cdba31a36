/*
 * Binder interface, via IInterface, whose three calls may each throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteTokenService extends IInterface{
    boolean setFlag(boolean flag) throws RemoteException;
    boolean isReady() throws RemoteException;
    String getMessage() throws RemoteException;

}
