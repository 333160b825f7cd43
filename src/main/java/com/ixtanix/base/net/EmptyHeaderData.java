/*
 * Supplies a request body of zero bytes, building a new empty stream on every call.
 */
package com.ixtanix.base.net;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

final class EmptyHeaderData extends WebClientDataEx.HeaderData {
    @Override
    public final InputStream getData() {
        return new ByteArrayInputStream(new byte[0]);
    }
}
