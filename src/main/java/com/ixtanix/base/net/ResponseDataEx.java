/*
 * Static helpers that turn a WebClient.ResponseData into bytes, text, JSON or a Map, optionally
 * decrypting the body first. The text forms read the whole stream as UTF-8 through IOManager, and
 * the JSON forms parse that text, so each helper consumes the stream it reads. DecryptData is the
 * base for wrappers that keep the source's headers but transform its body on each getData call.
 */
package com.ixtanix.base.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseDataEx
{
	private static InputStream decryptIfNeeded( InputStream in, Security.IDecrypt decrypt )
	{
		if ( ( in != null ) && ( decrypt != null ) )
		{
			in = decrypt.decrypt( in ) ;
		}
		return in ;
	}

	public static DecryptData decryptData( WebClient.ResponseData data, Security.IDecrypt decrypt )
	{
		return new DecryptedResponseData( data, decrypt ) ;
	}

	public static byte[] readAll( WebClient.ResponseData data ) throws IOException
	{
		return IOManager.ReadAll( data.getData() ) ;
	}

	public static JSONObject toJson( WebClient.ResponseData data ) throws IOException, JSONException
	{
		return new JSONObject( toString( data ) ) ;
	}

	public static Map toJsonMap( WebClient.ResponseData data ) throws IOException, JSONException
	{
		return toJsonMap( data, null ) ;
	}

	public static Map toJsonMap( WebClient.ResponseData data, Security.IDecrypt decrypt ) throws IOException, JSONException
	{
		// Parse errors propagate as JSONException. The result is a JsonObjectMap view, so missing
		// keys read as null.
		JSONObject jo = new JSONObject( toString( data, decrypt ) ) ;
		return new JsonObjectMap( jo ) ;
	}

	public static String toString( WebClient.ResponseData data ) throws IOException
	{
		return toString( data, null ) ;
	}

	public static String toString( WebClient.ResponseData data, Security.IDecrypt decrypt ) throws IOException
	{
		InputStream in = data.getData() ;
		in = ( decrypt != null ) ? decrypt.decrypt( data.getData() ) : in ;
		// The text is decoded with the fixed name utf-8, not a charset taken from the response.
		return IOManager.ReadToEnd( in, "utf-8" ) ;
	}


	public abstract static class DecryptData extends WebClient.ResponseData
	{
		private WebClient.ResponseData	source ;

		public DecryptData( WebClient.ResponseData source )
		{
			this.source = source ;
		}

		@Override
		public InputStream getData()
		{
			// Decryption is applied on every call, to whatever stream the source returns at that
			// moment.
			return decryptStream( this.source.getData() ) ;
		}

		@Override
		public String getResponse( String header )
		{
			return this.source.getResponse( header ) ;
		}

		/**
		 * Package-private, so only subclasses in this package can implement it.
		 */
		abstract InputStream decryptStream( InputStream in ) ;
	}


}
