/*
 * Binder interface for a remote open-ID service, laid out as an AIDL-style stub and proxy.
 * asInterface returns the same-process object when the binder's local interface for the descriptor
 * is an OpenIdService, and otherwise wraps the binder in OpenIdProxy, whose getOpenId sends three
 * strings as transaction 1 and reads back one string.
 */
package app.openid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    public static abstract class OpenIdStub extends Binder implements OpenIdService {
        public static OpenIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (localInterface == null || !(localInterface instanceof OpenIdService))
                    ? new OpenIdProxy(iBinder)
                    : (OpenIdService) localInterface;
        }

        public static class OpenIdProxy implements OpenIdService {
            public IBinder remote;

            public OpenIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public String getOpenId(String firstArg, String secondArg, String thirdArg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(firstArg);
                    data.writeString(secondArg);
                    data.writeString(thirdArg);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from the Parcel.obtain pool and are recycled even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
