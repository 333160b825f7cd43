/*
 * Listener that SocketClient notifies, with each received byte buffer already decoded into a
 * String.
 */
package com.ixtanix.socket;

public interface SocketCallback
{
	void onConnected();
	void onClosed();
	void onMessage(String message);
	void onError(int errorCode, String errorDetail);
	void onTime(long time);
}
