/*
 * Declares the operations a shared service offers across processes: storing login and session
 * data, reading signature and simple info, mapping names to uin values, and registering callbacks.
 * Every method may throw RemoteException because an implementation may be a remote Binder proxy.
 * SharememServiceStub gives each method a transaction code from 1 to 14 and fixes the order in
 * which its arguments travel.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public abstract interface SharememService
  extends IInterface
{
  public abstract void clearUser(String name)
    throws RemoteException;

  public abstract void deleteAccount(String name)
    throws RemoteException;

  public abstract List<WloginLoginInfo> getLoginInfos()
    throws RemoteException;

  public abstract byte[] getSigData(long value1, long value2)
    throws RemoteException;

  public abstract WloginSigInfo getSigInfo(long value1, long value2)
    throws RemoteException;

  public abstract WloginSigInfo getSigInfoByKey(long value1, long value2, long value3, long value4)
    throws RemoteException;

  public abstract WloginSimpleInfo getSimpleInfo(long uin)
    throws RemoteException;

  public abstract long queryUin(String name)
    throws RemoteException;

  public abstract int queryState(int state)
    throws RemoteException;

  public abstract int registerCallback(ServerCallback callback, long value1, long value2)
    throws RemoteException;

  public abstract void removeUin(long uin)
    throws RemoteException;

  public abstract void setUserUin(String name, long uin)
    throws RemoteException;

  /**
   * The stub reads the six longs and then the sixteen byte arrays in exactly this parameter order,
   * so reordering parameters changes the wire format.
   */
  public abstract int storeLoginData(long value1, long value2, long value3, long value4, long value5, long value6, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11, byte[] data12, byte[] data13, byte[] data14, byte[] data15, byte[] data16)
    throws RemoteException;

  public abstract int storeSession(long value1, long value2, long value3, long value4, byte[] data1, byte[] data2)
    throws RemoteException;
}
