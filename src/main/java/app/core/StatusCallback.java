/*
 * Binder interface that reports an integer status to a callback.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusCallback extends IInterface {
    void onStatus(int status) throws RemoteException;
}
