/*
 * Local binder base that attaches itself as the interface for a descriptor and dispatches incoming
 * transactions.
 */
package app.executor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for binder-related objects.
 */
public class RemoteBinderBase extends Binder implements IInterface {
    protected RemoteBinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean result;
        // Codes above 0xFFFFFF go to the platform Binder handling first. Lower codes must carry
        // this descriptor's interface token. In both cases handleTransaction runs whenever this
        // first step returns false.
        if (code > 0xFFFFFF) {
            result = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            result = false;
        }
        return result || handleTransaction(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
