/*
 * Completion handler that retries a failed request once against its backup URL. A response counts
 * as success only when the state is OK and either a proxy is in use or the Service header names
 * the expected server. On failure, if no retry has run yet and a backup URL exists, it sets
 * useDebug as the retry marker and restarts the request with the same client, data and this
 * listener. A second failure, or a missing backup URL, reports failure.
 */
package com.ixtanix.base.net;

import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.net.WebClient.ResponseData;
import com.ixtanix.base.net.WebClient.ResponseState;
import com.ixtanix.base.net.WebClient.WebClientListener;
import com.ixtanix.base.utils.MyLog;

final class ClientRetryListener implements WebClientListener
{
    private ClientImplement implement;
    private final IClientRequest request;

    ClientRetryListener( ClientImplement implement, IClientRequest request )
    {
        this.implement = implement;
        this.request = request;
    }

    @Override
    public final void OnCompleted( ResponseState state, ResponseData data )
    {
        MyLog.i( "ClientImplement", "Service:" + data.getResponse( "Service" ) );
        if ( state == ResponseState.OK && ( this.implement.useProxy || "EXAMPLE_SERVER".equals( data.getResponse( "Service" ) ) ) )
        {
            this.implement.useDebug = false;
            this.implement.doRequestSuccess( this.request, data );
        }
        else if ( !this.implement.useDebug && this.request.getBakUrl() != null && this.request.getBakUrl().length() > 0 )
        {
            this.implement.useDebug = true;
            MyLog.i( "WebClientListener", "response code:" + data.getCode() + ",msg:" + data.getMessage() );
            MyLog.i( "WebClientListener", "request fail and retry with bak url" + this.request.getBakUrl() );
            // Passing this listener again means the retry's outcome comes back here, where
            // useDebug is already set and blocks a further retry.
            ClientImplement.startRequest( this.request.getRequesType(), this.request.getBakUrl(), this.implement.webClient, this.implement.webClientData, this );
        }
        else
        {
            // The flag is cleared on every final outcome so the next request may retry again.
            this.implement.useDebug = false;
            ClientImplement.doRequestFailed( this.request, data );
        }
    }
}
