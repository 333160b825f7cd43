/*
 * Events a Connection reports. SocketClient adapts them to SocketCallback, turning received bytes
 * into text.
 */
package com.ixtanix.socket;

public interface ConnectionCallback
{
	void onConnected();
	void onClosed();
	void onBytes(byte[] buff);
	void onError(int errorCode, Object errorObj);
	void onTime(long time);
}
