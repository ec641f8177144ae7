// Stand-in for Google Play services' advertising-id service interface.
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean getEnabled(boolean reset) throws RemoteException;
}
