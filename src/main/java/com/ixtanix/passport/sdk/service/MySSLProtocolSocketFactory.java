/*
 * Supplies SSL sockets to commons-httpclient and checks that the server name on each returned SSL
 * socket matches its certificate. All four createSocket variants take sockets from one lazily
 * built SSLContext and pass them through verifyHostname. verifyHostname forces the handshake and
 * closes the socket before throwing if the handshake or the name check fails. The context is built
 * on first use and kept for the life of this factory.
 */
package com.ixtanix.passport.sdk.service;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;

public class MySSLProtocolSocketFactory implements ProtocolSocketFactory
{
    /**
     * Cached context; if creating it failed, it stays null and creation is retried on the next
     * call.
     */
    private SSLContext sslcontext = null;

    /**
     * Returns null if either exception is thrown, after printing it.
     */
    private SSLContext createSSLContext()
    {
        SSLContext sslcontext = null;
        try
        {
            sslcontext = SSLContext.getInstance("SSL");
            // default trust managers: server certificates are verified
            sslcontext.init(null, null, new java.security.SecureRandom());
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (KeyManagementException e)
        {
            e.printStackTrace();
        }
        return sslcontext;
    }

    private SSLContext getSSLContext()
    {
        if (this.sslcontext == null)
        {
            this.sslcontext = createSSLContext();

        }
        return this.sslcontext;
    }

    /**
     * The handshake is started explicitly so the session exists before the name check runs;
     * sockets that are not SSLSocket are returned unchecked.
     */
    private Socket verifyHostname(Socket socket, String host) throws IOException
    {
        if (socket instanceof SSLSocket)
        {
            SSLSocket sslSocket = (SSLSocket) socket;
            try
            {
                sslSocket.startHandshake();
            }
            catch (IOException e)
            {
                try
                {
                    sslSocket.close();
                }
                catch (IOException ignored)
                {
                }
                throw e;
            }
            SSLSession session = sslSocket.getSession();
            // The platform's default HTTPS hostname verifier checks host against the session from
            // the completed handshake.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session))
            {
                sslSocket.close();
                throw new SSLPeerUnverifiedException("Hostname " + host + " not verified");
            }
        }
        return socket;
    }

    /**
     * Layers SSL over an existing socket; autoClose decides whether closing the SSL socket also
     * closes the underlying one.
     */
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException
    {
        return verifyHostname(getSSLContext().getSocketFactory().createSocket(socket, host, port, autoClose), host);
    }

    public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort) throws IOException, UnknownHostException
    {
        return verifyHostname(getSSLContext().getSocketFactory().createSocket(host, port, clientHost, clientPort), host);
    }

    public Socket createSocket(final String host, final int port, final InetAddress localAddress, final int localPort,
            final HttpConnectionParams params) throws IOException, UnknownHostException, ConnectTimeoutException
    {
        // Null params are rejected because the connect timeout is read from them.
        if (params == null)
        {
            throw new IllegalArgumentException("Parameters may not be null");
        }
        int timeout = params.getConnectionTimeout();
        SocketFactory socketfactory = getSSLContext().getSocketFactory();
        Socket socket = null;
        // A timeout of 0 means no limit, so the factory connects directly. Otherwise an
        // unconnected socket is bound locally and connect waits at most timeout ms; for example,
        // 5000 gives up after five seconds, closing the socket before rethrowing.
        if (timeout == 0)
        {
            socket = socketfactory.createSocket(host, port, localAddress, localPort);
        }
        else
        {
            socket = socketfactory.createSocket();
            InetSocketAddress localaddr = new InetSocketAddress(localAddress, localPort);
            InetSocketAddress remoteaddr = new InetSocketAddress(host, port);
            try
            {
                socket.bind(localaddr);
                socket.connect(remoteaddr, timeout);
            }
            catch (IOException e)
            {
                try
                {
                    socket.close();
                }
                catch (IOException ignored)
                {
                }
                throw e;
            }
        }
        return verifyHostname(socket, host);
    }

    /**
     * Plain host and port form, verified the same way as the other variants.
     */
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException
    {
        return verifyHostname(getSSLContext().getSocketFactory().createSocket(host, port), host);
    }

}
