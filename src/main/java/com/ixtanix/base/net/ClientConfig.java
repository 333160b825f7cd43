/*
 * Bundles the proxy provider and security object into a web client configuration.
 */
package com.ixtanix.base.net;

final class ClientConfig extends WebClient.WebClientConfig {
    ClientConfig(WebClient.IProxyProvider proxyProvider, Security.ISecurity security) {
        ProxyProvider = proxyProvider;
        Security = security;
    }
}
