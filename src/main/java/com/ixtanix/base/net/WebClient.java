/*
 * HTTP client front end. Factory methods build a WebClientConfig with an optional proxy provider
 * and security object, and the task methods wrap a URL, GET or POST, an optional body and a
 * listener into an HttpTask whose request() performs the call. encryptRequest and decryptResponse
 * apply the configured security to outgoing data and incoming responses, and pass them through
 * unchanged when no config or security is set. The nested types define the contracts shared across
 * the package: body and header sources, proxy supply, response data with a status code and
 * message, outcome states and the completion callback.
 */
package com.ixtanix.base.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.util.Map;

public class WebClient
{
	public static final int	ConnectTimeout	= 10000 ;
	public static final int	ReadTimeout		= 10000 ;

	public static final int	Error_UrlFormat		= 101 ;
	public static final int	Error_UrlOpen		= 102 ;
	public static final int	Error_PutData		= 103 ;
	public static final int	Error_GetResponse	= 104 ;
	public static final int	Error_GetInput		= 105 ;
	public static final int	Error_SetHeader		= 106 ;
	public static final int	Error_ResponseCode	= 107 ;

	public static final String	Get		= "GET" ;
	public static final String	Post	= "POST" ;

	boolean				retryEnabled	= false ;
	boolean				logEnabled		= false ;
	/**
	 * Null when the client is built with the no-argument constructor; encryptRequest and
	 * decryptResponse then skip security.
	 */
	WebClientConfig		config ;

	public WebClient()
	{
		this( null ) ;
	}

	public WebClient( WebClientConfig config )
	{
		this.config = config ;
	}

	private HttpTask createTask( String url, String mode, IWebClientData data, boolean async, WebClientListener listener )
	{
		// Each call builds a new executor and task; nothing is cached between tasks here.
		HttpExecutor executor = new HttpExecutor( this ) ;
		return new ClientTask( this, executor, url, mode, data, async, listener ) ;
	}

	static void printError( Exception ex )
	{
		ex.printStackTrace() ;
	}

	public static WebClient create( Security.ISecurity security )
	{
		return create( null, security ) ;
	}

	public static WebClient create( IProxyProvider proxy )
	{
		return create( proxy, null ) ;
	}

	public static WebClient create( IProxyProvider proxy, Security.ISecurity security )
	{
		// One security object serves both directions, since ISecurity extends both IEncrypt and
		// IDecrypt. It encrypts requests and decrypts responses.
		WebClientConfig webconfig = new ClientConfig( proxy, security ) ;
		return new WebClient( webconfig ) ;
	}

	public static void main( String arg[] )
	{
		WebClient client = new WebClient() ;
		WebClientDataEx.HeaderData data = new EmptyHeaderData() ;
		data.put( "name", "demo" ) ;
		// Demo entry point: posts a header-only body to a local server through the asynchronous
		// task and prints after request() returns.
		client.postTask( "http://localhost:22303/login", data, new PrintingListener() ).request() ;
		System.out.println( "OK" ) ;
	}

	final IWebClientData encryptRequest( IWebClientData data )
	{
		// Null config and null security both mean plaintext. Otherwise the data is wrapped, and
		// EncryptData's constructor reads and encrypts the body immediately.
		return ( this.config == null ) || ( this.config.Security == null ) ? data : WebClientDataEx.encryptData( data, this.config.Security ) ;
	}

	final ResponseData decryptResponse( ResponseData response )
	{
		return ( this.config == null ) || ( this.config.Security == null ) ? response : ResponseDataEx.decryptData( response, this.config.Security ) ;
	}

	/**
	 * The Sync variants pass async=false to ClientTask; the other variants pass true.
	 */
	public HttpTask getSyncTask( String url, IWebClientData data, WebClientListener listener )
	{
		return createTask( url, Get, data, false, listener ) ;
	}

	public HttpTask getSyncTask( String url, WebClientListener listener )
	{
		return createTask( url, Get, null, false, listener ) ;
	}

	public HttpTask getTask( String url, IWebClientData data, WebClientListener listener )
	{
		return createTask( url, Get, data, true, listener ) ;
	}

	public HttpTask getTask( String url, WebClientListener listener )
	{
		return createTask( url, Get, null, true, listener ) ;
	}

	public HttpTask postSyncTask( String url, IWebClientData data, WebClientListener listener )
	{
		return createTask( url, Post, data, false, listener ) ;
	}

	public HttpTask postTask( String url, IWebClientData data, WebClientListener listener )
	{
		return createTask( url, Post, data, true, listener ) ;
	}

	public interface IProxyProvider
	{
		Proxy getProxy() ;
	}

	public static interface IWebClientData
	{
		InputStream getData() ;

		Map getHeaders() ;
	}

	public abstract static class HttpTask
	{
		private WebClient	client ;
		/**
		 * Per-task timeouts are in milliseconds and default to 10 s, the same as ConnectTimeout
		 * and ReadTimeout. The setters return this so calls can be chained.
		 */
		private int			connectTimeout	= 10000 ;
		private int			readTimeout		= 10000 ;

		public HttpTask( WebClient client )
		{
		}

		public int getConnectTimeout()
		{
			return this.connectTimeout ;
		}

		public int getReadTimeout()
		{
			return this.readTimeout ;
		}

		public abstract void request() ;

		public HttpTask setConnectTimeout( int timeout )
		{
			this.connectTimeout = timeout ;
			return this ;
		}

		public HttpTask setReadTimeout( int timeout )
		{
			this.readTimeout = timeout ;
			return this ;
		}
	}

	public abstract static class ResponseData
	{
		private int			code ;
		private String		message ;

		ResponseData()
		{
		}

		ResponseData( int statusCode, String statusMessage )
		{
			this.setCode( statusCode ) ;
			this.setMessage( statusMessage ) ;
		}

		/**
		 * Builds a response that has a status code and message but no connection, for failures
		 * such as the Error_ codes above.
		 */
		public static ResponseData Create( int statusCode, String statusMessage )
		{
			return new ErrorResponseData( statusCode, statusMessage ) ;
		}

		public static ResponseData Create( HttpURLConnection connection ) throws IOException
		{
			// HttpURLConnection.getInputStream throws IOException for HTTP error statuses, so only
			// successful connections reach this wrapper.
			InputStream stream = connection.getInputStream() ;
			return new ConnectionResponseData( connection, stream ) ;
		}

		private void setCode( int code )
		{
			this.code = code ;
		}

		private void setMessage( String msg )
		{
			this.message = msg ;
		}

		public int getCode()
		{
			return this.code ;
		}

		public abstract InputStream getData() ;

		public String getMessage()
		{
			return this.message ;
		}

		public abstract String getResponse( String header ) ;
	}

	/**
	 * Only OK counts as success in the listeners; Error and Cancel both take the failure path.
	 */
	public enum ResponseState
	{
		Error,
		Cancel,
		OK
	}

	public static class WebClientConfig
	{
		public IProxyProvider	ProxyProvider ;
		public Security.ISecurity	Security ;
	}

	public static interface WebClientListener
	{
		public void OnCompleted( ResponseState state, ResponseData data ) ;
	}
}
