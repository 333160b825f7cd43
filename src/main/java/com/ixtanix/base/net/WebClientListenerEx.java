/*
 * Listener bases that split a completion into success and error callbacks. WebClientListener
 * routes OK to onSuccess, and routes Error or Cancel to OnError with the response's code and
 * message. JsonListener goes further: it parses the body as JSON and reports parse failures as
 * Error_ToJson.
 */
package com.ixtanix.base.net;

import com.ixtanix.base.net.WebClient.ResponseData;
import com.ixtanix.base.net.WebClient.ResponseState;

import org.json.JSONObject;

public class WebClientListenerEx
{
	public static final int	Error_ToJson	= 201 ;

	public abstract static class JsonListener extends WebClientListener
	{
		@Override
		public abstract void OnError( int code, String message ) ;

		@Override
		public void onSuccess( ResponseData data )
		{
			JSONObject json = null ;
			try
			{
				json = ResponseDataEx.toJson( data ) ;
				onSuccess( json ) ;
			}
			catch ( Exception ex )
			{
				// Any exception lands here, including one thrown by onSuccess(JSONObject) itself,
				// and is reported as Error_ToJson with the exception's text.
				OnError( Error_ToJson, "data to json error:" + ex ) ;
			}
		}

		public abstract void onSuccess( JSONObject json ) ;
	}

	public abstract static class WebClientListener implements WebClient.WebClientListener
	{
		@Override
		public void OnCompleted( ResponseState state, ResponseData data )
		{
			if ( state == ResponseState.OK )
			{
				onSuccess( data ) ;
			}
			else
			{
				OnError( data.getCode(), data.getMessage() ) ;
			}
		}

		public abstract void OnError( int code, String message ) ;

		public abstract void onSuccess( ResponseData data ) ;
	}
}
