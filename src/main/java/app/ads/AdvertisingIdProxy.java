/*
 * Client-side binder proxy for the advertising-ID service. Each call obtains a request and a reply
 * parcel, writes the service's interface token, runs a synchronous transaction on the stored
 * binder, and then reads the result. Any exception reported by the remote side is rethrown before
 * the result is read. Both parcels are recycled in a finally block, even when the transaction
 * fails.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdService {

    private IBinder remote;
    
    public AdvertisingIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
    
    @Override
    public final String getId() throws RemoteException {
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Transaction code 1 with no arguments, so the reply holds an optional exception
            // header followed by the ID string.
            remote.transact(1, out, in, 0);
            in.readException();
            return in.readString();
        }
        finally {
            in.recycle();
            out.recycle();
        }
    }
    
    @Override
    public final boolean getEnabled(boolean reset) throws RemoteException {
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Booleans cross the binder as ints, so true is sent as 1 and false as 0.
            out.writeInt(reset ? 1 : 0);
            remote.transact(2, out, in, 0);
            in.readException();
            // Any nonzero reply int counts as true.
            return 0 != in.readInt();
        }
        finally {
            in.recycle();
            out.recycle();
        }
    }
}
