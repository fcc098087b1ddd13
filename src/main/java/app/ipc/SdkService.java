/*
 * A Binder interface with one call, `transmit`, which hands a Bundle to a service identified by
 * the descriptor string. `Stub.asInterface` returns the object itself when the binder lives in
 * this process, and otherwise wraps it in `Proxy2`. `Proxy2` marshals the call into a Parcel under
 * transaction code 1. When the remote side does not handle that code, the call goes to a static
 * default implementation, if one has been set.
 */
package app.ipc;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder interface of the com.mcs.aidl.IMcsSdkService service.
 */
public interface SdkService extends android.os.IInterface {


    void transmit(
    android.os.Bundle param) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements SdkService {
        private static final java.lang.String DESCRIPTOR = "com.mcs.aidl.IMcsSdkService";

        static final int TRANSACTION_transmit = 1;


        static public SdkService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object of this interface is used directly, so no parceling happens for calls
            // within the same process.
            if (iin != null && iin instanceof SdkService) {
                return (SdkService) iin;
            }
            return new Proxy2(obj);
        }

        public static SdkService getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        static public class Proxy2 implements SdkService {
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void transmit(
            android.os.Bundle param) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A leading 1 or 0 tells the receiving side whether a Bundle follows, so a
                    // null Bundle can be sent.
                    if (param != null) {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // `transact` returning false means the remote side did not handle the code;
                    // only then, and only if a default is set, does the call go to that default.
                    if (!remote.transact(TRANSACTION_transmit, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().transmit(param);
                        return;
                    }
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in every case, including the early fallback
                    // return and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Shared by all proxies and null until assigned; while it is null, there is no
             * fallback.
             */
            public static SdkService defaultImpl;

        }
    }
}
