/*
 * Runs one HTTP request over HttpURLConnection and reports the outcome to a listener. execute
 * stores the request in fields, then calls run here or on a new thread. run opens the connection
 * (through a proxy or directly), sets method and timeouts, writes headers and body, and reads the
 * status. On 200 it hands the client-decrypted response to the listener. Each failure goes through
 * reportError, which uses the client's shared retryEnabled flag either to rerun the request on a
 * new thread or to report an error code.
 */
package com.ixtanix.base.net;

import android.content.SharedPreferences;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.utils.MobileNetworkUtils;
import com.ixtanix.base.utils.MyLog;
import com.ixtanix.base.utils.TimeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

final class HttpExecutor implements Runnable {
    private HttpURLConnection connection;
    private WebClient client;
    private WebClient.WebClientListener listener;
    private WebClient.HttpTask task;
    private String url;
    private String method;
    private WebClient.IWebClientData requestData;

    HttpExecutor(WebClient client) {
        this.client = client;
    }

    /**
     * While retryEnabled is set the proxy is skipped, so a request that failed through the proxy
     * is retried directly. The direct path then clears the flag, so a second failure reaches the
     * listener.
     */
    private HttpURLConnection openConnection(String url) {
        try {
            final URL address = new URL(url);
            try {
                MyLog.i("getProxy", "isFirstWapConnection:" + client.retryEnabled);
                Object proxy = client.retryEnabled || client.config == null || client.config.ProxyProvider == null ? null : client.config.ProxyProvider.getProxy();
                if (proxy == null) {
                    // logEnabled is set by the proxy path. The first direct connection after that
                    // sends one DIRECT event and clears the flag.
                    if (client.logEnabled) {
                        IBase.DEFAULT.triggerEvent("ASDK_NET_PROXY", String.valueOf(MobileNetworkUtils.getNetworkType(IBase.DEFAULT.getContext())), NetProxyManager.getImsi(IBase.DEFAULT.getContext()), "DIRECT");
                        client.logEnabled = false;
                    }
                    client.retryEnabled = false;
                    MyLog.d("CreateHttp", "-->isDIRECT");
                    return (HttpURLConnection) address.openConnection();
                }
                SharedPreferences sharedPrefrences = IBase.DEFAULT.getContext().getSharedPreferences("proxyEvent", 0);
                int time = sharedPrefrences.getInt("time", 0);
                // The PROXY event is sent at most once per day of year. The last day sent is
                // stored under time in the proxyEvent preferences.
                if (time != TimeUtils.getDayOfYear()) {
                    IBase.DEFAULT.triggerEvent("ASDK_NET_PROXY", String.valueOf(MobileNetworkUtils.getNetworkType(IBase.DEFAULT.getContext())), NetProxyManager.getImsi(IBase.DEFAULT.getContext()), "PROXY");
                    sharedPrefrences.edit().putInt("time", TimeUtils.getDayOfYear()).commit();
                    client.logEnabled = true;
                }
                client.retryEnabled = true;
                MyLog.d("CreateHttp", "-->isProxy");
                // If the proxy manager yields no connection, a plain connection to the same URL is
                // used, and the attempt still counts as proxied.
                HttpURLConnection connection = NetProxyManager.getProxyConnectioin(url);
                if (connection != null)
                    return connection;
                return (HttpURLConnection) address.openConnection();
            } catch (IOException e) {
                WebClient.printError(e);
                reportError(102, "open url fail:" + e);
            }
        } catch (MalformedURLException e1) {
            WebClient.printError(e1);
            // A malformed URL would fail again, so retry is switched off before 101 is reported.
            client.retryEnabled = false;
            reportError(101, "url format error");
        }
        return null;
    }

    /**
     * A retry restarts run on a new thread and replays the stored url, method, data and listener.
     * Otherwise the listener gets an Error state. The codes are: 101 bad URL, 102 open failure,
     * 103 body write, 104 status read, 105 response stream, 106 unsupported method, 107 status not
     * 200.
     */
    private void reportError(int code, String message) {
        MyLog.i("getError", "isFirstWapConnection:" + client.retryEnabled);
        if (client.retryEnabled) {
            Thread thread = new Thread(this);
            thread.start();
        } else {
            if (this.listener != null)
                this.listener.OnCompleted(WebClient.ResponseState.Error, WebClient.ResponseData.Create(code, message));
        }
    }

    /**
     * Copies in 1024-byte chunks until end of stream. Neither stream is closed here, and an
     * IOException ends the copy with false.
     */
    private static boolean copyStream(InputStream src, OutputStream dst) {
        final int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        while (true) {
            try {
                int len = src.read(buffer);
                if (len == -1)
                    break;
                dst.write(buffer, 0, len);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false only after the error has already been reported, so the caller just stops.
     * Headers go in before the body because HttpURLConnection rejects new request properties once
     * the output stream has connected it.
     */
    private boolean writeRequestData(HttpURLConnection connection, WebClient.IWebClientData data) {
        if (data == null)
            return true;
        Map headers = data.getHeaders();
        if (headers != null) {
            Iterator it = headers.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                connection.setRequestProperty(key, (String) headers.get(key));
            }
        }
        InputStream stream = data.getData();
        if (null == stream)
            connection.setRequestProperty("Content-Length", "0");
        // Only POST sends a body. The body comes from a second getData call, so the data object
        // must hand back a readable stream again.
        if (connection.getRequestMethod().equals("POST") && stream != null) {
            try {
                connection.setDoOutput(true);
                // A copy failure is reported like any other write error.
                if (copyStream(data.getData(), connection.getOutputStream()) == false) {
                    reportError(103, "put data io error");
                    return false;
                }
            } catch (IOException e) {
                WebClient.printError(e);
                reportError(103, "put data io error");
                return false;
            } catch (Exception e) {
                WebClient.printError(e);
                reportError(103, "put data error");
                return false;
            }
        }
        return true;
    }

    /**
     * setRequestMethod throws ProtocolException for a method HttpURLConnection does not support,
     * and that is reported as 106. The timeouts come from the task.
     */
    private boolean configureConnection(HttpURLConnection connection, String method) {
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(task.getConnectTimeout());
            connection.setReadTimeout(task.getReadTimeout());
            return true;
        } catch (ProtocolException e) {
            WebClient.printError(e);
            reportError(106, "set header not support :" + method);
            return false;
        }
    }

    /**
     * The fields are overwritten on each call and read by run and by any retry, so one executor
     * carries one request at a time.
     */
    public final void execute(WebClient.HttpTask task, String url, String method, WebClient.IWebClientData data, boolean async, WebClient.WebClientListener listener) {
        this.url = url;
        this.requestData = data;
        this.method = method;
        this.task = task;
        this.listener = listener;
        if (async) {
            Thread thread = new Thread(this);
            thread.start();
        } else {
            run();
        }
    }

    @Override
    public final void run() {
        connection = openConnection(url);
        // Each helper reports its own error, so a false or null result simply ends the run.
        if (null == connection || !configureConnection(connection, method) || !writeRequestData(connection, requestData))
            return;
        int code = 0;
        try {
            code = connection.getResponseCode();
        } catch (IOException e) {
            WebClient.printError(e);
            reportError(104, "Get Response Code Error:" + e);
            return;
        }
        // Only status 200 counts as success. Any other status, 204 or 304 included, disconnects
        // and is reported as 107.
        if (code == 200) {
            try {
                WebClient.ResponseData response = WebClient.ResponseData.Create(connection);
                response = client.decryptResponse(response);
                if (this.listener != null)
                    this.listener.OnCompleted(WebClient.ResponseState.OK, response);
            } catch (IOException e) {
                WebClient.printError(e);
                reportError(105, "Get Response Stream Fail:" + e);
            }
        } else {
            connection.disconnect();
            reportError(107, "Get Response Code is not 200:code->" + code);
        }
    }

}
