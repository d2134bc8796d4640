/*
 * Client-side counterpart that holds a remote binder and its descriptor. obtainRequestParcel
 * starts a request with the interface token, and transactAndCheck sends it synchronously and
 * rethrows any exception the remote side wrote into the reply.
 */
package app.executor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for proxy objects crossing from one process to another.
 */
public class RemoteProxyBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Takes ownership of data and recycles it even when the transaction throws, so callers must
     * not reuse that parcel.
     */
    protected final void transactAndCheck(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
