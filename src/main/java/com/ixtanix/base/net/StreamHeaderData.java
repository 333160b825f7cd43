/*
 * Serves a caller-supplied body stream and returns that same instance each time, so repeated reads
 * consume it.
 */
package com.ixtanix.base.net;

import java.io.InputStream;

final class StreamHeaderData extends WebClientDataEx.HeaderData {
    private final InputStream stream;

    StreamHeaderData(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public final InputStream getData() {
        return stream;
    }
}
