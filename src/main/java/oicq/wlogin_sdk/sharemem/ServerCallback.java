/*
 * Binder interface for a callback: one int in, one int out.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServerCallback extends IInterface
{
  public abstract int dispatch(int value)
    throws RemoteException;
}
