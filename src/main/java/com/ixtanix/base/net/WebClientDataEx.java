/*
 * Ready-made request bodies for WebClient. HeaderData is itself a HashMap whose entries are sent
 * as the request headers, while its subclasses supply the body: JsonData serializes a JSONObject,
 * and MapHeaderData keeps body values in a separate map that JsonMapData turns into a JSON object.
 * EncryptData wraps another body, keeping its header map and encrypting its stream once, at
 * construction.
 */
package com.ixtanix.base.net;

import com.ixtanix.base.net.WebClient.IWebClientData;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class WebClientDataEx
{
	public static JsonData Json()
	{
		return new JsonData() ;
	}

	public static JsonData Json( JSONObject json )
	{
		return new JsonData( json ) ;
	}

	public static JsonMapData JsonMap()
	{
		return new JsonMapData() ;
	}

	public static IWebClientData encryptData( IWebClientData data, Security.IEncrypt encrypt )
	{
		return new EncryptedData( data, encrypt ) ;
	}


	public static HeaderData stream( InputStream in )
	{
		return new StreamHeaderData( in ) ;
	}

	public abstract static class EncryptData implements Security.IEncrypt, IWebClientData
	{
		private Map			headers ;
		private InputStream	encryptedData ;

		public EncryptData( IWebClientData data )
		{
			// The header map is shared, not copied, so put here changes the wrapped data's map
			// too.
			this.headers = data.getHeaders() ;
			// encrypt runs inside this constructor, so the source body is read once, and every
			// later getData call returns this same stream object.
			this.encryptedData = encrypt( data.getData() ) ;
		}

		@Override
		public abstract InputStream encrypt( InputStream instream ) ;

		@Override
		public InputStream getData()
		{
			return this.encryptedData ;
		}

		@Override
		public Map getHeaders()
		{
			return this.headers ;
		}

		public void put( String key, String value )
		{
			// If the wrapped data had no header map, put does nothing.
			if ( headers != null )
			{
				this.headers.put( key, value ) ;
			}
		}
	}

	public static abstract class HeaderData extends HashMap implements IWebClientData
	{
		private static final long	serialVersionUID	= 1L ;

		private InputStream			cachedStream ;

		@Override
		public abstract InputStream getData() ;

		@Override
		public Map getHeaders()
		{
			// The map is its own header set, so put(key, value) on a HeaderData adds a request
			// header, not a body field.
			return this ;
		}
	}

	public static class JsonData extends HeaderData
	{
		private JSONObject	json ;

		public JsonData()
		{
			this.json = new JSONObject() ;
		}

		public JsonData( JSONObject json )
		{
			this.json = json ;
		}

		@Override
		public InputStream getData()
		{
			// The body is serialized again on each call, so edits made to the JSONObject through
			// getJson appear in the next body. String.getBytes uses the platform default charset.
			String strData = json.toString() ;
			byte[] data = strData.getBytes() ;

			return new ByteArrayInputStream( data ) ;
		}

		public JSONObject getJson()
		{
			return this.json ;
		}
	}

	public static class JsonMapData extends MapHeaderData
	{
		@Override
		public InputStream toStream( Map value )
		{
			JSONObject json = new JSONObject() ;
			InputStream result = null ;
			try
			{
				Set keys = value.keySet() ;
				for ( Object obj : keys )
				{
					// Keys must be Strings; any other key type makes this cast throw
					// ClassCastException, which is not caught.
					String key = ( String ) obj ;
					json.put( key, value.get( key ) ) ;
				}
				String jstr = json.toString() ;

				result = new ByteArrayInputStream( jstr.getBytes() ) ;

			}
			catch ( JSONException e )
			{
				// A JSONException, such as one for a non-finite number value, makes the method
				// return null instead of a stream.
				e.printStackTrace() ;
			}
			return result ;
		}
	}

	public static abstract class MapHeaderData extends HeaderData
	{
		/**
		 * Body values live here, apart from the inherited HashMap that holds headers. putValue and
		 * put(Map) fill this map, while HashMap.put(key, value) sets a header.
		 */
		private Map	entries	= new HashMap() ;

		public MapHeaderData()
		{
		}

		@Override
		public InputStream getData()
		{
			return toStream( this.entries ) ;
		}

		public void put( Map sources )
		{
			this.entries.putAll( sources ) ;
		}

		public void putValue( String key, Object value )
		{
			this.entries.put( key, value ) ;
		}

		public abstract InputStream toStream( Map value ) ;
	}
}
