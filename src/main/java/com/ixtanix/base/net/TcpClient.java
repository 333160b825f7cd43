/*
 * Plain TCP client that moves socket work onto background threads and delivers results through an
 * Android Handler. Calls must go create() then connect(): create makes an unconnected Socket, and
 * ConnectThread configures and connects it, then runs this object's run loop on another thread to
 * read chunks of up to 1024 bytes. Every event is posted as a Message and handled in handleMessage
 * on the Handler's thread: what 0 is an error code with an optional exception, 1 means connected,
 * and 2 carries received data. close drops the socket and returns the client to idle, which ends
 * the read loop.
 */
package com.ixtanix.base.net;

import android.os.Handler;
import android.os.Message;

import com.ixtanix.base.entry.ISocketClientListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class TcpClient implements Handler.Callback, Runnable
{
	public static final int					ERROR_CODE_SOCKET_ALREADY_CREATED	= 0x00000000 ;
	public static final int					ERROR_CODE_SOCKET_CONNECTION_STATUS_INVALID	= 0x00000001 ;
	public static final int					ERROR_CODE_SYSTEM_EXCEPTION					= 0x00000002 ;

	private static int errorFlag = 0x00000000 ;
	private final static int bufferSize = 1024 ;

	public static final int		CLIENT_STATUS_IDLE			= 0 ;
	public static final int		CLIENT_STATUS_CREATED		= 1 ;
	public static final int		CLIENT_STATUS_CONNECTED		= 2 ;

	private static int defaultStatus = CLIENT_STATUS_CREATED ;
	private static int connectedStatus = CLIENT_STATUS_CONNECTED ;

	private ISocketClientListener	listener ;

	String		host		= null ;
	int			port		= 0 ;
	Socket		socket		= null ;
	/**
	 * Handler(this) binds to the Looper of the thread that builds the client, so construction must
	 * happen on a thread with a Looper, and listener callbacks run there.
	 */
	Handler		handler		= new Handler( this ) ;
	/**
	 * Moves from IDLE to CREATED in create(), to CONNECTED in ConnectThread, and back to IDLE in
	 * close().
	 */
	int			status		= CLIENT_STATUS_IDLE ;

	public TcpClient( String hostname, int port, ISocketClientListener listener )
	{
		this.host = hostname ;
		this.port = port ;
		this.listener = listener ;
	}

	public void close()
	{
		// Works on a local copy because the read thread and the caller may both use socket.
		Socket currentSocket = socket ;
		if ( currentSocket != null )
		{
			try
			{
				currentSocket.close() ;
				// If close throws, socket keeps its reference, but status is still reset below.
				socket = null ;
			}
			catch ( IOException e )
			{
			}
		}
		status = CLIENT_STATUS_IDLE ;
	}

	public void connect()
	{
		new ConnectThread( this ).start() ;
	}

	public void create()
	{
		// A closed socket cannot be reused, so a new one is made. An open one is kept and reported
		// as ERROR_CODE_SOCKET_ALREADY_CREATED.
		if ( ( socket == null ) || ( socket.isClosed() == true ) )
		{
			socket = new Socket() ;
			status = defaultStatus ;
		}
		else
		{
			Message msg = new Message() ;
			msg.what = 0x00 ;
			msg.arg1 = ERROR_CODE_SOCKET_ALREADY_CREATED ;
			handler.sendMessage( msg ) ;
		}
	}

	public int getStatus()
	{
		return status ;
	}

	@Override
	public boolean handleMessage( Message msg )
	{
		if ( listener != null )
		{
			switch ( msg.what )
			{
				case 0x00:
				{
					listener.onException( msg.arg1, msg.obj ) ;
					break ;
				}
				case 0x01:
				{
					listener.onConnected() ;
					break ;
				}
				case 0x02:
				{
					// arg1 is the count of valid bytes, and the array is always bufferSize long;
					// for example, a 10-byte read posts a 1024-byte array with arg1 = 10, and
					// bytes past index 9 are leftovers.
					listener.onMessage( (byte[])msg.obj, msg.arg1 ) ;
					break ;
				}
			}
		}
		// Returning false lets the Handler also run its own handleMessage, which does nothing by
		// default.
		return false ;
	}

	@Override
	public void run()
	{
		Socket currentSocket = null ;
		byte buffer[] = new byte[bufferSize] ;
		while ( ( ( currentSocket = socket ) != null ) && ( currentSocket.isConnected() ) && ( currentSocket.isClosed() == false ) )
		{
			try
			{
				InputStream in = currentSocket.getInputStream() ;
				if ( in == null )
				{
					if ( ( currentSocket == null ) || ( currentSocket.isClosed() == false ) )
					{
						close() ;
					}
					break ;
				}
				DataInputStream dis = new DataInputStream( in ) ;
				int nread = dis.read( buffer ) ;
				// read returns -1 when the peer ends the stream. The client then closes its side,
				// and the loop ends without notifying the listener.
				if ( nread < 0 )
				{
					if ( ( currentSocket == null ) || ( currentSocket.isClosed() == false ) )
					{
						close() ;
					}
					break ;
				}
				else
				{
					Message msg = new Message() ;
					msg.what = 0x02 ;
					msg.arg1 = nread ;
					// the handler runs later on another thread, so hand it its own copy
					msg.obj = buffer.clone() ;
					handler.sendMessage( msg ) ;
				}
			}
			catch ( IOException e )
			{
				// An exception on a socket that is already closed, as after close(), ends the loop
				// without posting a message.
				if ( ( currentSocket == null ) || ( currentSocket.isClosed() == false ) )
				{
					Message msg = new Message() ;
					msg.what = 0x00 ;
					msg.arg1 = ERROR_CODE_SYSTEM_EXCEPTION ;
					msg.obj = e ;
					handler.sendMessage( msg ) ;
					close() ;
				}
				break ;
			}
		}
	}

	public void sendData( byte[] bytes )
	{
		Socket currentSocket = socket ;
		if ( ( currentSocket != null ) && ( currentSocket.isConnected() ) && ( currentSocket.isClosed() == false ) )
		{
			try
			{
				OutputStream out = currentSocket.getOutputStream() ;
				if ( out == null )
				{
					close() ;
				}
				else
				{
					DataOutputStream dos = new DataOutputStream( out ) ;
					// Writes run on the caller's thread and can block. Failures are posted as
					// ERROR_CODE_SYSTEM_EXCEPTION and close the connection, and bytes sent while
					// not connected are dropped without notice.
					dos.write( bytes ) ;
					dos.flush() ;
				}
			}
			catch ( IOException e )
			{
				Message msg = new Message() ;
				msg.what = 0x00 ;
				msg.arg1 = ERROR_CODE_SYSTEM_EXCEPTION ;
				msg.obj = e ;
				handler.sendMessage( msg ) ;
				close() ;
			}
		}
	}
}
