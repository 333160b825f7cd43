/*
 * Receiving side of the callback interface: a subclass implements dispatch, and onTransact unpacks
 * each code-1 call, runs dispatch, and writes the result back in the order the proxy reads it.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServerCallbackStub extends Binder
  implements ServerCallback
{
  public ServerCallbackStub()
  {
    // Attaching this object under the descriptor lets queryLocalInterface in the same process hand
    // back this object itself instead of a proxy.
    attachInterface(this, "oicq.wlogin_sdk.sharemem.server_callback");
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean result = true;
    switch (code)
    {
    case 1:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.server_callback");
      int value = dispatch(data.readInt());
      reply.writeNoException();
      reply.writeInt(value);
      break;
    }
    // INTERFACE_TRANSACTION
    case 1598968902:
      reply.writeString("oicq.wlogin_sdk.sharemem.server_callback");
      break;
    default:
      result = super.onTransact(code, data, reply, flags);
      break;
    }
    return result;
  }
}
