/*
 * Client side of a Binder interface with one call that sends a key and value string pair to a
 * remote audio engine service. asInterface returns the local object when the binder lives in this
 * process. Otherwise it wraps the binder in a proxy that marshals the call into Parcels.
 */
package app.karaoke.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AudioEngine extends IInterface {
  void setParameters(String key, String value) throws RemoteException;
  
  abstract class AudioEngineStub extends Binder implements AudioEngine {
    public static AudioEngine asInterface(IBinder obj) {
      if (obj == null)
        return null; 
      // The descriptor must match the one the service registers. A local match skips Parcel
      // marshalling.
      IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
      if (iin != null && iin instanceof AudioEngine)
        return (AudioEngine)iin; 
      return new AudioEngineProxy(obj);
    }
    
    public static class AudioEngineProxy implements AudioEngine {
      public IBinder remote;
      
      public AudioEngineProxy(IBinder remote) {
        this.remote = remote;
      }
      
      public IBinder asBinder() {
        return this.remote;
      }
      
      public void setParameters(String key, String value) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
          _data.writeString(key);
          _data.writeString(value);
          // Transaction code 3 and the write order (token, key, value) must match what the service
          // reads. Flag 0 makes this a blocking two-way call, and readException rethrows any
          // remote failure.
          this.remote.transact(3, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        } 
      }
    }
  }
}
