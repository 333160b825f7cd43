/*
 * Stand-in for the wtlogin SDK's client side of the sharemem service, which the in-tree
 * SharememServiceStub.asInterface hands out for a binder in another process. Each call writes its
 * arguments in the order and under the transaction code that SharememServiceStub.onTransact reads.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

final class SharememServiceProxy implements SharememService {
    private static final String DESCRIPTOR = "oicq.wlogin_sdk.sharemem.sharemem_service_aidl";

    private final IBinder remote;

    SharememServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private Parcel data() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends data under code, recycles it, and returns the reply past its exception header. */
    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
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

    private void callVoid(int code, Parcel data) throws RemoteException {
        call(code, data).recycle();
    }

    private int callInt(int code, Parcel data) throws RemoteException {
        Parcel reply = call(code, data);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    private WloginSigInfo callSigInfo(int code, Parcel data) throws RemoteException {
        Parcel reply = call(code, data);
        try {
            return reply.readInt() != 0 ? WloginSigInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int queryState(int state) throws RemoteException {
        Parcel data = data();
        data.writeInt(state);
        return callInt(1, data);
    }

    @Override
    public int registerCallback(ServerCallback callback, long value1, long value2) throws RemoteException {
        Parcel data = data();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        data.writeLong(value1);
        data.writeLong(value2);
        return callInt(2, data);
    }

    @Override
    public int storeLoginData(long value1, long value2, long value3, long value4, long value5, long value6, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11, byte[] data12, byte[] data13, byte[] data14, byte[] data15, byte[] data16) throws RemoteException {
        Parcel data = data();
        for (long v : new long[] {value1, value2, value3, value4, value5, value6}) {
            data.writeLong(v);
        }
        for (byte[] b : new byte[][] {data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16}) {
            data.writeByteArray(b);
        }
        return callInt(3, data);
    }

    @Override
    public int storeSession(long value1, long value2, long value3, long value4, byte[] data1, byte[] data2) throws RemoteException {
        Parcel data = data();
        data.writeLong(value1);
        data.writeLong(value2);
        data.writeLong(value3);
        data.writeLong(value4);
        data.writeByteArray(data1);
        data.writeByteArray(data2);
        return callInt(4, data);
    }

    @Override
    public WloginSigInfo getSigInfo(long value1, long value2) throws RemoteException {
        Parcel data = data();
        data.writeLong(value1);
        data.writeLong(value2);
        return callSigInfo(5, data);
    }

    @Override
    public byte[] getSigData(long value1, long value2) throws RemoteException {
        Parcel data = data();
        data.writeLong(value1);
        data.writeLong(value2);
        Parcel reply = call(6, data);
        try {
            return reply.createByteArray();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public WloginSigInfo getSigInfoByKey(long value1, long value2, long value3, long value4) throws RemoteException {
        Parcel data = data();
        data.writeLong(value1);
        data.writeLong(value2);
        data.writeLong(value3);
        data.writeLong(value4);
        return callSigInfo(7, data);
    }

    @Override
    public WloginSimpleInfo getSimpleInfo(long uin) throws RemoteException {
        Parcel data = data();
        data.writeLong(uin);
        Parcel reply = call(8, data);
        try {
            return reply.readInt() != 0 ? WloginSimpleInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public void removeUin(long uin) throws RemoteException {
        Parcel data = data();
        data.writeLong(uin);
        callVoid(9, data);
    }

    @Override
    public void setUserUin(String name, long uin) throws RemoteException {
        Parcel data = data();
        data.writeString(name);
        data.writeLong(uin);
        callVoid(10, data);
    }

    @Override
    public void clearUser(String name) throws RemoteException {
        Parcel data = data();
        data.writeString(name);
        callVoid(11, data);
    }

    @Override
    public long queryUin(String name) throws RemoteException {
        Parcel data = data();
        data.writeString(name);
        Parcel reply = call(12, data);
        try {
            return reply.readLong();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public void deleteAccount(String name) throws RemoteException {
        Parcel data = data();
        data.writeString(name);
        callVoid(13, data);
    }

    @Override
    public List<WloginLoginInfo> getLoginInfos() throws RemoteException {
        Parcel reply = call(14, data());
        try {
            return reply.createTypedArrayList(WloginLoginInfo.CREATOR);
        } finally {
            reply.recycle();
        }
    }
}
