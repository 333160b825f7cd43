/*
 * Completion handler with no retry. A response passes only when the state is OK and either the
 * implement uses a proxy or the Service header equals the expected server name; it then goes to
 * doRequestSuccess. Anything else goes to doRequestFailed, including an OK reply from another
 * server.
 */
package com.ixtanix.base.net;

import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.net.WebClient.ResponseData;
import com.ixtanix.base.net.WebClient.ResponseState;
import com.ixtanix.base.net.WebClient.WebClientListener;
import com.ixtanix.base.utils.MyLog;

final class ClientSuccessListener implements WebClientListener
{
    private ClientImplement implement;
    private final IClientRequest request;

    ClientSuccessListener( ClientImplement implement, IClientRequest request )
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
            this.implement.doRequestSuccess( this.request, data );
        }
        else
        {
            ClientImplement.doRequestFailed( this.request, data );
        }
    }
}
