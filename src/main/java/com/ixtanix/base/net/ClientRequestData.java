/*
 * Supplies the body and headers for one HTTP call made through ClientImplement. The constructor
 * clears the body and header caches held on the shared ClientImplement, so each new request
 * rebuilds them. getData and getHeaders then fill those caches lazily from the IClientRequest,
 * compressing and encrypting the body and adding fixed protocol headers according to the
 * implement's isZipped and isEncrypted flags. Because the cached state lives on ClientImplement
 * rather than here, only one request's data is held at a time.
 */
package com.ixtanix.base.net;

import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.utils.CryptUtil;
import com.ixtanix.base.utils.MyLog;
import com.ixtanix.base.utils.ZipUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

final class ClientRequestData implements WebClient.IWebClientData
{
    private ClientImplement implement;
    private final IClientRequest request;

    ClientRequestData( ClientImplement implement, IClientRequest request )
    {
        this.implement = implement;
        this.request = request;
        // Both caches are reset here; without this, a new request would reuse the previous
        // request's body and headers.
        this.implement.responseBytes = null;
        this.implement.customHeaders = null;
    }

    @Override
    public final InputStream getData()
    {
        // The body is built once per request and cached on implement. Later calls wrap the same bytes in a new
        // stream, so a retry resends identical bytes.
        if ( this.implement.responseBytes == null )
        {
            byte[] bytes = this.request.getBytes();
            if ( bytes == null || bytes.length == 0 )
            {
                // An empty or missing body yields no stream and caches nothing, so the next call
                // asks the request again.
                return null;
            }
            MyLog.i( "ClientImplement", "http put data:" + new String( bytes ) );
            // Order matters: the body is compressed first, and encryption then runs on the
            // compressed bytes. Despite its name, the field holds the outgoing body.
            this.implement.responseBytes = this.implement.isZipped ? ZipUtil.compress( bytes ) : bytes;
            if ( this.implement.isEncrypted )
            {
                this.implement.responseBytes = CryptUtil.httpEncrypt( this.implement.responseBytes );
            }
        }
        this.implement.inputStream = new ByteArrayInputStream( this.implement.responseBytes );
        return this.implement.inputStream;
    }

    @Override
    public final Map getHeaders()
    {
        // Headers are built once per request. The request's map is copied, so the additions
        // below leave it untouched.
        if ( this.implement.customHeaders == null )
        {
            if ( this.request.getCustomHeaders() == null )
            {
                this.implement.customHeaders = new HashMap();
            }
            else
            {
                this.implement.customHeaders = new HashMap( this.request.getCustomHeaders() );
            }
            this.implement.customHeaders.put( "Content-Type", "application/json" );
            this.implement.customHeaders.put( "Connection", "Close" );
            this.implement.customHeaders.put( "Protocol-Ver", "V1.001" );
            this.implement.customHeaders.put( "User-Agent", "EXAMPLE_CLIENT" );
            // Called after the fixed headers are set, so anything it puts under the same keys
            // replaces them. The zip and encryption headers are added after it.
            ClientImplement.addHeaders( this.implement.customHeaders );
            if ( this.implement.isZipped )
            {
                this.implement.customHeaders.put( "Accept-Encoding", "deflate" );
            }
            if ( this.implement.isEncrypted )
            {
                this.implement.customHeaders.put( "Encryption", "TRUE" );
            }
        }
        return this.implement.customHeaders;
    }
}
