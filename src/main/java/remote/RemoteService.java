package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * The probe service's binder interface (the shape AIDL gives it): ServiceProbe binds the detect
 * service and asks it through this for installed packages and the hook and process checks.
 */
public interface RemoteService extends IInterface {
    void setDebug(boolean debug) throws RemoteException;

    Map getPackages() throws RemoteException;

    boolean checkProcessRunning() throws RemoteException;

    boolean checkServiceAlive() throws RemoteException;

    boolean checkSystemBlocked() throws RemoteException;

    boolean checkLocalHook() throws RemoteException;

    boolean checkRemoteHook() throws RemoteException;

    /**
     * The service side: a service returns a subclass from onBind; a client turns the binder it gets
     * into a RemoteService with asInterface.
     */
    abstract class RemoteServiceStub extends Binder implements RemoteService {
        public static final String DESCRIPTOR = "remote.RemoteService";
        static final int SET_DEBUG = IBinder.FIRST_CALL_TRANSACTION;
        static final int GET_PACKAGES = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int PROCESS_RUNNING = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int SERVICE_ALIVE = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int SYSTEM_BLOCKED = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int LOCAL_HOOK = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int REMOTE_HOOK = IBinder.FIRST_CALL_TRANSACTION + 6;

        public RemoteServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service itself when it runs in this process, else a proxy over the binder. */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) {
                return (RemoteService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < SET_DEBUG || code > REMOTE_HOOK) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case SET_DEBUG:
                    setDebug(data.readInt() != 0);
                    break;
                case GET_PACKAGES:
                    reply.writeMap(getPackages());
                    break;
                case PROCESS_RUNNING:
                    reply.writeInt(checkProcessRunning() ? 1 : 0);
                    break;
                case SERVICE_ALIVE:
                    reply.writeInt(checkServiceAlive() ? 1 : 0);
                    break;
                case SYSTEM_BLOCKED:
                    reply.writeInt(checkSystemBlocked() ? 1 : 0);
                    break;
                case LOCAL_HOOK:
                    reply.writeInt(checkLocalHook() ? 1 : 0);
                    break;
                default:
                    reply.writeInt(checkRemoteHook() ? 1 : 0);
                    break;
            }
            return true;
        }

        static final class Proxy implements RemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Integer arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (arg != null) {
                        data.writeInt(arg);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private boolean callBoolean(int code) throws RemoteException {
                Parcel reply = call(code, null);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setDebug(boolean debug) throws RemoteException {
                call(SET_DEBUG, debug ? 1 : 0).recycle();
            }

            @Override
            public Map getPackages() throws RemoteException {
                Parcel reply = call(GET_PACKAGES, null);
                try {
                    return reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean checkProcessRunning() throws RemoteException {
                return callBoolean(PROCESS_RUNNING);
            }

            @Override
            public boolean checkServiceAlive() throws RemoteException {
                return callBoolean(SERVICE_ALIVE);
            }

            @Override
            public boolean checkSystemBlocked() throws RemoteException {
                return callBoolean(SYSTEM_BLOCKED);
            }

            @Override
            public boolean checkLocalHook() throws RemoteException {
                return callBoolean(LOCAL_HOOK);
            }

            @Override
            public boolean checkRemoteHook() throws RemoteException {
                return callBoolean(REMOTE_HOOK);
            }
        }
    }
}
