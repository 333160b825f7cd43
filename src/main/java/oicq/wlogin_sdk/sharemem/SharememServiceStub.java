/*
 * Server side of SharememService: onTransact maps transaction codes 1 to 14 onto its methods,
 * reading arguments from the request Parcel and writing results to the reply. asInterface turns
 * any IBinder into a SharememService. Each handled call checks the interface token, calls the
 * method, and then writes a no-exception marker before any result, so callers must read the reply
 * in that same order.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class SharememServiceStub extends Binder
  implements SharememService
{
  public SharememServiceStub()
  {
    // asInterface queries this descriptor and enforceInterface checks it, so changing it in only
    // one place breaks both the lookups and the token checks.
    attachInterface(this, "oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
  }

  public static SharememService asInterface(IBinder binder)
  {
    SharememService service;
    if (binder == null)
    {
      service = null;
    }
    else
    {
      // queryLocalInterface returns the attached object only for a binder living in this process,
      // and the instanceof check rejects any other interface attached under the same descriptor.
      IInterface localInterface = binder.queryLocalInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      if ((localInterface != null) && ((localInterface instanceof SharememService)))
        service = (SharememService)localInterface;
      else
        service = new SharememServiceProxy(binder);
    }
    return service;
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
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      int state = queryState(data.readInt());
      reply.writeNoException();
      reply.writeInt(state);
      break;
    }
    case 2:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      // The callback binder comes first on the wire, ahead of the two longs, and a null binder
      // passes a null callback to registerCallback.
      IBinder binder = data.readStrongBinder();
      ServerCallback callback;
      if (binder == null)
      {
        callback = null;
      }
      else
      {
        // This is the same lookup as asInterface: a callback in this process is called directly,
        // and a remote one is called through ServerCallbackProxy.
        IInterface localInterface = binder.queryLocalInterface("oicq.wlogin_sdk.sharemem.server_callback");
        if ((localInterface != null) && ((localInterface instanceof ServerCallback)))
          callback = (ServerCallback)localInterface;
        else
          callback = new ServerCallbackProxy(binder);
      }
      // Java evaluates arguments left to right, so the first readLong fills value1 and the second
      // fills value2.
      int ret = registerCallback(callback, data.readLong(), data.readLong());
      reply.writeNoException();
      reply.writeInt(ret);
      break;
    }
    case 3:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      // Six longs and then sixteen byte arrays are read in parameter order, and createByteArray
      // yields null wherever the sender wrote a null array.
      int ret = storeLoginData(data.readLong(), data.readLong(), data.readLong(), data.readLong(), data.readLong(), data.readLong(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray());
      reply.writeNoException();
      reply.writeInt(ret);
      break;
    }
    case 4:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      int ret = storeSession(data.readLong(), data.readLong(), data.readLong(), data.readLong(), data.createByteArray(), data.createByteArray());
      reply.writeNoException();
      reply.writeInt(ret);
      break;
    }
    case 5:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      WloginSigInfo sigInfo = getSigInfo(data.readLong(), data.readLong());
      reply.writeNoException();
      // A leading int marks presence: 1 followed by the parcelled object, or 0 alone for null, so
      // the reader must check this flag before unparcelling.
      if (sigInfo != null)
      {
        reply.writeInt(1);
        sigInfo.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      break;
    }
    case 6:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      byte[] sigData = getSigData(data.readLong(), data.readLong());
      reply.writeNoException();
      // Unlike codes 5, 7 and 8, no presence flag is written here, because writeByteArray encodes
      // a null array itself.
      reply.writeByteArray(sigData);
      break;
    }
    case 7:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      WloginSigInfo sigInfo = getSigInfoByKey(data.readLong(), data.readLong(), data.readLong(), data.readLong());
      reply.writeNoException();
      if (sigInfo != null)
      {
        reply.writeInt(1);
        sigInfo.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      break;
    }
    case 8:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      WloginSimpleInfo simpleInfo = getSimpleInfo(data.readLong());
      reply.writeNoException();
      if (simpleInfo != null)
      {
        reply.writeInt(1);
        simpleInfo.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      break;
    }
    case 9:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      // Void methods write only the no-exception marker, so the reply carries no result value.
      removeUin(data.readLong());
      reply.writeNoException();
      break;
    case 10:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      setUserUin(data.readString(), data.readLong());
      reply.writeNoException();
      break;
    case 11:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      clearUser(data.readString());
      reply.writeNoException();
      break;
    case 12:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      long uin = queryUin(data.readString());
      reply.writeNoException();
      // The uin goes back as a long, not as an int like the other result codes.
      reply.writeLong(uin);
      break;
    }
    case 13:
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      deleteAccount(data.readString());
      reply.writeNoException();
      break;
    case 14:
    {
      data.enforceInterface("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      List<WloginLoginInfo> loginInfos = getLoginInfos();
      reply.writeNoException();
      // writeTypedList writes the element count and then each element, and it handles a null list
      // itself, so no presence flag is needed.
      reply.writeTypedList(loginInfos);
      break;
    }
    // INTERFACE_TRANSACTION
    case 1598968902:
      // Answers descriptor queries with the same string the constructor attached.
      reply.writeString("oicq.wlogin_sdk.sharemem.sharemem_service_aidl");
      break;
    default:
      result = super.onTransact(code, data, reply, flags);
      break;
    }
    return result;
  }
}
