/*
 * Client side of the callback interface: it packs each dispatch call into a Parcel, sends it over
 * the held IBinder, reads the int result, and recycles both Parcels even if the call throws.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ServerCallbackProxy
  implements ServerCallback
{
  private IBinder remote;

  ServerCallbackProxy(IBinder binder)
  {
    this.remote = binder;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final int dispatch(int value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("oicq.wlogin_sdk.sharemem.server_callback");
      data.writeInt(value);
      // Code 1 and the token above must match what ServerCallbackStub checks, or the stub rejects
      // or ignores the call.
      this.remote.transact(1, data, reply, 0);
      reply.readException();
      return reply.readInt();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
