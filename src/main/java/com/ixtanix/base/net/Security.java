/*
 * Groups the stream transformer contracts: decryptors, encryptors, and ISecurity, which combines
 * both for two-way use.
 */
package com.ixtanix.base.net;

import java.io.InputStream;

public class Security
{
	public interface IDecrypt
	{
		InputStream decrypt( InputStream stream ) ;
	}

	public interface IEncrypt
	{
		InputStream encrypt( InputStream instream ) ;
	}
	public interface ISecurity extends IDecrypt, IEncrypt
	{
	}
}
