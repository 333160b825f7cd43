/*
 * Adapts a WebClient response to IServerResponse. It pairs the body bytes that were already read
 * with header lookups that are delegated to the original ResponseData.
 */
package com.ixtanix.base.net;

import com.ixtanix.base.entry.IServerResponse;
import com.ixtanix.base.net.WebClient.ResponseData;

final class ServerResponseImpl implements IServerResponse
{
    private final ResponseData response;
    private final byte[] bytes;

    ServerResponseImpl( ResponseData response, byte[] bytes )
    {
        this.response = response;
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes()
    {
        // Returns the stored array itself, so every caller shares the same bytes.
        return this.bytes;
    }

    @Override
    public final String getHeader( String key )
    {
        return this.response.getResponse( key );
    }
}
