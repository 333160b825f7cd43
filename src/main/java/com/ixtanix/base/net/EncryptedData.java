/*
 * Passes a request's body stream through the given encryptor. With no encryptor the stream is
 * returned unchanged, so encryption is optional.
 */
package com.ixtanix.base.net;

import java.io.InputStream;

final class EncryptedData extends WebClientDataEx.EncryptData {
    private final Security.IEncrypt encryptor;

    EncryptedData(WebClient.IWebClientData data, Security.IEncrypt encryptor) {
        super(data);
        this.encryptor = encryptor;
    }

    @Override
    public final InputStream encrypt(InputStream stream) {
        return encryptor != null ? encryptor.encrypt(stream) : stream;
    }
}
