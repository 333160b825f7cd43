/*
 * Background thread that connects a TcpClient's socket and starts its read loop. It reports to the
 * client's Handler with what 0 and an error code on failure, or what 1 on success, after which
 * TcpClient.run starts on a new thread. The socket must already exist from create() and be neither
 * closed nor connected.
 */
package com.ixtanix.base.net;

import android.os.Message;

import java.net.InetSocketAddress;

final class ConnectThread extends Thread
{
	private TcpClient client;

	ConnectThread( TcpClient client )
	{
		super() ;
		this.client = client ;
	}

	@Override
	public final void run()
	{
		if ( ( this.client.socket == null ) || ( this.client.socket.isClosed() == true ) || ( this.client.socket.isConnected() == true ) )
		{
			Message msg = new Message() ;
			msg.what = 0x00 ;
			msg.arg1 = TcpClient.ERROR_CODE_SOCKET_CONNECTION_STATUS_INVALID ;
			this.client.handler.sendMessage( msg ) ;
			return ;
		}
		try
		{
			this.client.socket.setTcpNoDelay( true ) ;
			this.client.socket.setReuseAddress( true ) ;
			this.client.socket.setKeepAlive( true ) ;
			this.client.socket.setReceiveBufferSize( 1024 ) ;
			InetSocketAddress socketaddress = new InetSocketAddress( this.client.host, this.client.port ) ;
			// Blocks for up to 2000 ms; a timeout surfaces as an exception and takes the catch
			// path.
			this.client.socket.connect( socketaddress, 2000 ) ;
			if ( this.client.socket.isConnected() )
			{
				this.client.status = TcpClient.CLIENT_STATUS_CONNECTED ;
				Message msg = new Message() ;
				msg.what = 0x01 ;
				this.client.handler.sendMessage( msg ) ;
				new Thread( this.client ).start() ;
			}
			return ;
		}
		catch ( Exception e )
		{
			Message msg = new Message() ;
			msg.what = 0x00 ;
			msg.arg1 = TcpClient.ERROR_CODE_SYSTEM_EXCEPTION ;
			msg.obj = e ;
			this.client.handler.sendMessage( msg ) ;
			// Closing drops the socket and resets status to idle, so create() must run again
			// before another connect.
			this.client.close() ;
		}
	}
}
