/*
 * Declares a remote-callable interface, extending IInterface, in which requests and results travel
 * as IObjectWrapper handles, and every call can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ChallengeService extends IInterface {
    int getVersion() throws RemoteException;

    /**
     * The result also comes back wrapped, so callers must unwrap it themselves.
     */
    IObjectWrapper fetchResult(IObjectWrapper parcelableRequest, String name, int n) throws RemoteException;

    IObjectWrapper lookupResult(IObjectWrapper parcelableRequest, String name, int n) throws RemoteException;

    int isAllowed(IObjectWrapper parcelableRequest, String name, boolean flag) throws RemoteException;

    int isEnabled(IObjectWrapper parcelableRequest, String name, boolean flag) throws RemoteException;
}
