package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A Binder interface: every call may throw RemoteException when the remote process fails or dies.
 */
public interface ChallengeService extends IInterface {
    int getVersion() throws RemoteException;

    ParcelableRequest fetchResult(ParcelableRequest parcelableRequest, String name, int n) throws RemoteException;

    ParcelableRequest lookupResult(ParcelableRequest parcelableRequest, String name, int n) throws RemoteException;

    int isAllowed(ParcelableRequest parcelableRequest, String name, boolean flag) throws RemoteException;

    int isEnabled(ParcelableRequest parcelableRequest, String name, boolean flag) throws RemoteException;
}
