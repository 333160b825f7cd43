/*
 * Describes one event upload for the client: a POST of the given bytes to the configured event
 * URL, with a backup URL and no custom headers. Each getClientListener call builds a new listener
 * holding this request, which keeps a reference to the UploadEvents that sent it.
 */
package com.ixtanix.base.userevent;

import com.ixtanix.base.config.UrlConfig;
import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.entry.RequestType;

import java.util.Map;

final class UploadRequest implements IClientRequest {
    UploadEvents events;
    private final byte[] bytes;

    UploadRequest(UploadEvents events, byte[] bytes) {
        this.events = events;
        this.bytes = bytes;
    }

    @Override
    public final String getBakUrl() {
        return UrlConfig.getInstance().UPLOAD_USER_EVENT_BAK;
    }

    @Override
    public final byte[] getBytes() {
        return bytes;
    }

    @Override
    public final IClientListener getClientListener() {
        return new UploadClientListener(this);
    }

    @Override
    public final Map getCustomHeaders() {
        return null;
    }

    @Override
    public final RequestType getRequesType() {
        return RequestType.POST;
    }

    @Override
    public final String getUrl() {
        return UrlConfig.getInstance().UPLOAD_USER_EVENT;
    }

}
