/*
 * Binds one request's url, method, data, sync flag and listener to an executor. request() encrypts
 * the data through the owning client and hands everything to the executor, which runs it on this
 * thread or a new one, as the async flag chooses.
 */
package com.ixtanix.base.net;

final class ClientTask extends WebClient.HttpTask {
    private WebClient client;
    private final HttpExecutor executor;
    private final String url;
    private final String method;
    private final WebClient.IWebClientData data;
    private final boolean async;
    private final WebClient.WebClientListener listener;

    ClientTask(WebClient client, HttpExecutor executor, String url, String method, WebClient.IWebClientData data, boolean async, WebClient.WebClientListener listener) {
        super(client);
        this.client = client;
        this.executor = executor;
        this.url = url;
        this.method = method;
        this.data = data;
        this.async = async;
        this.listener = listener;
    }

    @Override
    public final void request() {
        executor.execute(this, url, method, client.encryptRequest(data), async, listener);
    }

}
