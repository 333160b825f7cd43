/*
 * Supplies the web client's proxy by asking NetProxyManager for the one tied to the owning
 * ClientImplement's context, looked up again on each call.
 */
package com.ixtanix.base.net;

import java.net.Proxy;

final class ClientProxyProvider implements WebClient.IProxyProvider
{
    private ClientImplement implement;

    ClientProxyProvider( ClientImplement implement )
    {
        this.implement = implement;
    }

    @Override
    public final Proxy getProxy()
    {
        return NetProxyManager.getProxy( this.implement.context );
    }
}
