/*
 * Carries only an error code and message. It has no body and no headers, so both accessors return
 * null.
 */
package com.ixtanix.base.net;

import java.io.InputStream;

final class ErrorResponseData extends WebClient.ResponseData {
    ErrorResponseData(int code, String message) {
        super(code, message);
    }

    @Override
    public final InputStream getData() {
        return null;
    }

    @Override
    public final String getResponse(String name) {
        return null;
    }
}
