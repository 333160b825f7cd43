package com.ixtanix.base.net;

import android.content.Context;

import com.ixtanix.base.config.SDKConfig;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.IClient;
import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.entry.RequestType;
import com.ixtanix.base.utils.CryptUtil;
import com.ixtanix.base.utils.IOUtil;
import com.ixtanix.base.utils.MyLog;
import com.ixtanix.base.utils.ZipUtil;

import java.io.InputStream;
import java.util.Map;

/**
 * Sends an IClientRequest through WebClient and turns the HTTP response into listener callbacks.
 */
public class ClientImplement implements IClient {
    public ClientImplement(Context ctx, boolean isEncrypt, boolean isZip, boolean source) {
        this.useDebug = false;
        this.useProxy = false;
        this.context = ctx;
        this.isEncrypted = isEncrypt;
        this.isZipped = isZip;
        // Overrides the false set just above, so source alone decides useProxy.
        this.useProxy = source;
    }

    public ClientImplement(Context ctx, boolean isEncrypt, boolean isZip) {
        this.useDebug = false;
        this.useProxy = false;
        this.context = ctx;
        this.isEncrypted = isEncrypt;
        this.isZipped = isZip;
    }

    @Override
    public void sendRequest(IClientRequest request) {
        // Everything is rebuilt for each request and stored in fields, so the fields describe only
        // the most recent request.
        this.proxyProvider = new ClientProxyProvider(this);
        this.webClient = WebClient.create(this.proxyProvider, null);
        this.webClientData = new ClientRequestData(this,request);
        this.webClientListener = new ClientSuccessListener(this,request);
        this.fallbackListener = new ClientRetryListener(this,request);
        // Anything that is not GET is sent as POST.
        startRequest(request.getRequesType(), request.getUrl(), this.webClient, this.webClientData, this.fallbackListener);
    }

    void doRequestSuccess(IClientRequest request, WebClient.ResponseData response) {
        MyLog.i("WebClientListener", "=====doRequestSuccess=====");
        byte[] data = null;
        int size = 0;
        try {
            // Without Content-Length (a chunked reply) the body is read to its end. A read error
            // or a non-numeric length fails the request.
            String length = response.getResponse("Content-Length");
            if (length == null) {
                data = IOManager.ReadAll(response.getData());
            } else {
                size = Integer.parseInt(length);
                data = IOUtil.toByteArray(response.getData(), size);
            }
        } catch (Exception e) {
            e.printStackTrace();
            request.getClientListener().onClientFaild(500, "read response error.");
            return;
        }
        // Decryption runs before decompression; the response headers decide each step, not
        // isEncrypted or isZipped.
        boolean isEncryption = "TRUE".equals(response.getResponse("Encryption"));
        MyLog.d("WebClientListener:", "isEncryption:" + isEncryption);
        if (isEncryption) {
            try {
                data = CryptUtil.httpDecrypt(data);
            } catch (Exception e2) {
                // The report is pipe-separated: url, code 500, two labelled ids, length, then each
                // byte as a signed decimal. For example, bytes 0x01 0xFF give "1 -1 ".
                String reportInfo = "connectUrl: " + request.getUrl() + "|";
                reportInfo = new StringBuilder(String.valueOf(reportInfo)).append("code: 500|").toString();
                reportInfo = new StringBuilder(String.valueOf(reportInfo)).append("deviceId: ").append(IBase.DEFAULT.getDeviceId()).append("|").toString();
                reportInfo = new StringBuilder(String.valueOf(reportInfo)).append("deviceId: ").append(IBase.DEFAULT.getDeviceInfo().imsi).append("|").toString();
                reportInfo = new StringBuilder(String.valueOf(reportInfo)).append("rspDataLen: ").append(size).append("|").toString();
                reportInfo = new StringBuilder(String.valueOf(reportInfo)).append("rspData: ").toString();
                if (data != null) {
                    for (byte b : data) {
                        reportInfo = new StringBuilder(String.valueOf(reportInfo)).append(b).append(" ").toString();
                    }
                }
                IBase.DEFAULT.reportException(reportInfo);
                // On decryption failure the listener gets 500 and onClientSuccess is not called.
                request.getClientListener().onClientFaild(500,"decryption error.");
                return;
            }
        }
        // Decompression happens only when the response's Accept-Encoding header is exactly
        // "deflate".
        boolean isZipReturn = "deflate".equals(response.getResponse("Accept-Encoding"));
        MyLog.d("WebClientListener:", "isZipReturn:" + isZipReturn);
        byte[] result = isZipReturn ? ZipUtil.decompress(data) : data;
        request.getClientListener().onClientSuccess(new ServerResponseImpl(response,result));
    }

    static void startRequest(RequestType type, String urlPath, WebClient webClient, WebClient.IWebClientData webClientData,
                             WebClient.WebClientListener listener) {
        MyLog.i("clientImplement start request:", urlPath);
        if (type == RequestType.GET) {
            webClient.getTask(urlPath, webClientData, listener).request();
            return;
        }
        webClient.postTask(urlPath, webClientData, listener).request();
    }

    // Configured headers come as "k1=v1,k2=v2"
    static void addHeaders(Map headers) {
        // Entries without exactly one '=' are skipped. For example, "a=1,b,c=2=3" adds only a ->
        // 1. A later duplicate key replaces an earlier one. headers must be non-null when the
        // setting is non-empty.
        String header = SDKConfig.getInstance().getString("headers", "");
        MyLog.i("ClientImplement--h", "headers:" + header);
        if (header.length() > 0) {
            String[] hs = header.split(",");
            for (int i = 0; i < hs.length; i++) {
                MyLog.i("ClientImplement--h", "header:" + hs[i]);
                String[] o = hs[i].split("=");
                if (o.length == 2) {
                    headers.put(o[0], o[1]);
                    MyLog.i("ClientImplement--h", "k:" + o[0] + ",v:" + o[1]);
                }
            }
        }
    }

    static void doRequestFailed(IClientRequest request, WebClient.ResponseData response) {
        MyLog.i("WebClientListener", "response code:" + response.getCode() + ",msg:" + response.getMessage());
        // The HTTP status code and message are passed to the listener unchanged.
        request.getClientListener().onClientFaild(response.getCode(), response.getMessage());
    }

    private static final String VERSION = "V1.001";
    boolean isEncrypted;
    boolean isZipped;
    private WebClient.IProxyProvider proxyProvider;
    Map customHeaders;
    WebClient.IWebClientData webClientData;
    WebClient.WebClientListener webClientListener;
    Context context;

    WebClient webClient;
    byte[] responseBytes;
    InputStream inputStream;
    boolean useDebug;
    boolean useProxy;
	private WebClient.WebClientListener fallbackListener;
}
