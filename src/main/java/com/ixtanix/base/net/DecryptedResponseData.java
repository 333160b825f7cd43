/*
 * Response wrapper that passes the body stream through the given decryptor when one is set, and
 * returns the stream unchanged when the decryptor is null.
 */
package com.ixtanix.base.net;

import java.io.InputStream;

final class DecryptedResponseData extends ResponseDataEx.DecryptData
{
	private final Security.IDecrypt	decrypt ;

	DecryptedResponseData( WebClient.ResponseData source, Security.IDecrypt decrypt )
	{
		super( source ) ;
		this.decrypt = decrypt ;
	}

	@Override
	final InputStream decryptStream( InputStream in )
	{
		return ( this.decrypt != null ) ? this.decrypt.decrypt( in ) : in ;
	}
}
