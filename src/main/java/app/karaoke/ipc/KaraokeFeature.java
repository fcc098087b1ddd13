/*
 * Client side of a Binder interface for a remote karaoke feature. It can check whether the feature
 * is enabled, start or stop it, set effects and parameters, and read status. Each proxy method
 * writes the interface token and its arguments into a Parcel and performs a blocking transaction
 * with a fixed code. It then rethrows any remote exception and reads the int result where there is
 * one. Both Parcels are recycled in finally, whether the call succeeds or throws.
 */
package app.karaoke.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KaraokeFeature extends IInterface {
    void setEffect(String parameter) throws RemoteException;

    boolean isKaraokeEnabled() throws RemoteException;

    int start(boolean stop) throws RemoteException;

    int applyParam(String parameter, int value) throws RemoteException;

    int getStatus() throws RemoteException;

    abstract class KaraokeFeatureStub extends Binder implements KaraokeFeature {
        public static KaraokeFeature asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the in-process implementation when one is registered under this descriptor,
            // so same-process calls skip marshalling. Any other binder gets a proxy.
            IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
            if (iin != null && (iin instanceof KaraokeFeature)) {
                return (KaraokeFeature) iin;
            }
            return new KaraokeFeatureProxy(obj);
        }

        public static class KaraokeFeatureProxy implements KaraokeFeature {
            /**
             * The remote binder that receives every transaction. asBinder also returns it.
             */
            public IBinder remote;

            public KaraokeFeatureProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setEffect(String parameter) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeString(parameter);
                    // Uses code 5. Each method's code and argument order must match the service's
                    // dispatch, or the service runs a different method or misreads the arguments.
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isKaraokeEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean enable = false;
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The boolean arrives as an int, and any nonzero value means enabled.
                    if (reply.readInt() != 0) {
                        enable = true;
                    }
                    // The value is computed before finally runs, so recycling the reply does not
                    // affect the result.
                    return enable;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int start(boolean stop) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // Booleans travel as 1 or 0, matching how isKaraokeEnabled decodes its reply.
                    data.writeInt(stop ? 1 : 0);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The int is passed back unchanged. Its meaning is defined by the service.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int applyParam(String parameter, int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeString(parameter);
                    // The string is written before the int. Swapping them would misalign the reads
                    // on the service side.
                    data.writeInt(i);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // Uses code 3 and sends no arguments beyond the token.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
