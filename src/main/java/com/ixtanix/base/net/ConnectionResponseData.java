/*
 * Wraps an HTTP connection's response stream and reads header values straight from that
 * connection, so headers come from the live connection rather than a stored copy.
 */
package com.ixtanix.base.net;

import java.io.InputStream;
import java.net.HttpURLConnection;

final class ConnectionResponseData extends WebClient.ResponseData {
    private final HttpURLConnection connection;
    private final InputStream stream;

    ConnectionResponseData(HttpURLConnection connection, InputStream stream) {
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public final InputStream getData() {
        return stream;
    }

    @Override
    public final String getResponse(String name) {
        return connection.getHeaderField(name);
    }
}
