/*
 * Static helpers for sending HTTP GET and POST requests on Android, either through a shared Apache
 * HttpClient or through HttpURLConnection. Before each request, isNeedProxy checks whether the
 * active network is mobile and has a system default proxy. getProxyAddress turns that proxy into
 * an address, which getProxyHttpHost wraps for HttpClient and tryGetProxy wraps for
 * HttpURLConnection. The static initializer runs once on class load: it turns off keep-alive on
 * newer platforms and wraps the default hostname verifier with a logging one. The public
 * connectTimeout and readTimeout fields are read when a connection or client is created.
 */
package com.ixtanix.passport.sdk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.ixtanix.base.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * Http通用方法
 * 
 */
public class HttpUtils {
	/**
	 * Log tag used by the hostname verifier's warning.
	 */
	static final String TAG = HttpUtils.class.getSimpleName();

	/**
	 * Method codes for createHttpRequest; only GET is tested there, so any other value means POST.
	 */
	public static final int HTTP_METHOD_GET = 1;
	public static final int HTTP_METHOD_POST = 2;
	public static final String CHARSET = "UTF-8";

	public static final String USERAGENT = "FsSDK-Android";
	/**
	 * Lazily built shared client, created and updated only inside the synchronized
	 * getHttpClientSingle; once built, later changes to the timeout fields no longer reach it.
	 */
	private static HttpClient mClient = null;
	/**
	 * Milliseconds, so 10000 is 10 seconds; applied both to HttpClient params and to each
	 * HttpURLConnection.
	 */
	public static int connectTimeout = 10000;// 超时
	public static int readTimeout = 10000;// 超时

	static {
		// The system property is process-wide, so it affects every HttpURLConnection in the app,
		// not only the ones made here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// 关闭 keep-alive
			System.setProperty("http.keepAlive", "false");
		}
		// Installed once per process because static initializers run only once.
		setDefaultHostnameVerifier();
	}

	/**
	 * 创建网络请求客户端
	 * 
	 * @param context
	 * @return
	 */
	public static HttpClient createHttpClient(Context context) {
		// Builds a fresh client on every call, separate from the shared singleton, so the caller
		// owns it and its timeouts reflect the current field values.
		HttpClient client = null;

		BasicHttpParams params = new BasicHttpParams();
		HttpProtocolParams.setUserAgent(params, USERAGENT);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
		HttpConnectionParams.setSoTimeout(params, readTimeout);
		HttpConnectionParams.setSocketBufferSize(params, 8192*2);

		client = new DefaultHttpClient(params);
		// Expect: 100-continue is off here, so request bodies are sent without waiting for an
		// interim 100 response; the shared client turns it on instead.
		client.getParams().setBooleanParameter(
				CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
		// A null host, returned when no proxy is needed, leaves the client connecting directly.
		HttpHost host = getProxyHttpHost(context);
		client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, host);
		
		return client;
	}

	/**
	 * 创建HttpUrlRequest
	 * 
	 * @param connectionString
	 * @param method
	 *            1为GET值
	 * @return
	 */
	public static HttpUriRequest createHttpRequest(String connectionString,
			int method) {
		HttpUriRequest client = null;

		// Any method value other than HTTP_METHOD_GET, including 0 or an unknown code, produces an
		// HttpPost.
		if (method == HTTP_METHOD_GET) {
			client = new HttpGet(connectionString);
		} else {
			client = new HttpPost(connectionString);
		}
		client.getParams().setBooleanParameter(
				CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
		return client;
	}

	/**
	 * GET静态方法
	 * 
	 * @param context
	 * @param url
	 * @return 返回调用网络请求的值
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static String get(Context context, String url)
			throws ClientProtocolException, IOException {
		HttpGet req = new HttpGet(url);
		return get(context, req);
	}

	/**
	 * @param context
	 * @param req
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws ParseException
	 */
	public static String get(Context context, HttpGet req)
			throws UnsupportedEncodingException, ClientProtocolException,
			IOException, ParseException {
		// Uses the shared client, whose proxy setting is refreshed on this call.
		HttpClient client = getHttpClient(context);
		HttpResponse response = client.execute(req);
		// Only a 200 response with an entity yields a body, decoded as UTF-8; a 404, for example,
		// falls through and returns null.
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				return EntityUtils.toString(entity, CHARSET);
			}
		}
		// Consuming the unread entity releases the pooled connection back to the thread-safe
		// manager; skipping this could exhaust the pool.
		if (response.getEntity() != null) {
			response.getEntity().consumeContent();
		}
		return null;
	}
	
	/**
	 * 获取当前活动的网络信息
	 * 
	 * @param mCtx
	 * @return
	 */
	public static NetworkInfo getActiveNetworkInfo(Context mCtx) {
		ConnectivityManager cm = (ConnectivityManager) mCtx.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// Null when no network is active; isNeedProxy handles that case.
		return cm.getActiveNetworkInfo();
	}

	/**
	 * 获取HttpURLConnection，需要代理时使用代理
	 * 
	 * @return
	 */
	public static HttpURLConnection getConnectioin(Context context ,String urlstr) {
		
		// Null unless the active network is mobile with a default proxy set.
		Proxy proxy = tryGetProxy(context);
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlstr);
			if (proxy != null) {
				conn = (HttpURLConnection) url.openConnection(proxy);
			}else {
				conn = (HttpURLConnection) url.openConnection();
			}
			// Callers such as the byte-array httpDataTransfer may override these defaults
			// afterwards.
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			   
			// Set on every connection from this method, including ones later used for GET.
			conn.addRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=utf-8");
		} catch (IOException e) {
			// When the URL is malformed or opening fails, conn stays null, and each caller in this
			// class checks for null before use.
			e.printStackTrace();
		}
		
		return conn;
		
	}
	
	/**
	 * 获取HttpClient
	 */
	public static HttpClient getHttpClient(Context context) {
		return getHttpClientSingle(context);
	}

	/**
	 * 获取Http客户端单例
	 */
	private static synchronized HttpClient getHttpClientSingle(Context context) {
		if (mClient == null) {
			// Built only on the first call; the params also give a 1000 ms limit for waiting on a
			// free pooled connection.
			HttpParams params = new BasicHttpParams();

			// Set protocol version
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			
			//set charset
			HttpProtocolParams.setContentCharset(params,CHARSET);
			
			//set request  header "Expect: 100-Continue"
			HttpProtocolParams.setUseExpectContinue(params,true);
			
			//set User-Agent
			HttpProtocolParams.setUserAgent(params, USERAGENT);
			
			//------------------------------------------
			ConnManagerParams.setTimeout(params, 1000);
			HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
			HttpConnectionParams.setSoTimeout(params, readTimeout);
			HttpConnectionParams.setSocketBufferSize(params, 8192*2);
			//------------------------------------------
			
			//------------------------------------------
			SchemeRegistry schReg = new SchemeRegistry();
			// Registers http on port 80 with plain sockets and https on port 443 with the default
			// SSL socket factory.
			schReg.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schReg.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			// A thread-safe pool lets the one shared client serve requests from several threads at
			// once.
			ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
					params, schReg);
			mClient = new DefaultHttpClient(conMgr, params);
			//---------------------------------------------
		}
		// Runs outside the null check, so the proxy is re-read on every call and a network switch
		// takes effect; it changes the shared client's params for all callers.
		HttpHost host = getProxyHttpHost(context);
		mClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, host);
		return mClient;
	}

	/**
	 * 获取代理地址,当无代理时，返回为null
	 * 
	 * @param context
	 * @return 返回代理地址
	 */
	public static InetSocketAddress getProxyAddress(Context context) {
		InetSocketAddress proxy = null;
		// The proxy is used only when isNeedProxy approves, so a Wi-Fi network never gets one
		// here.
		if (isNeedProxy(context)) {
			String host = android.net.Proxy.getDefaultHost();
			int port = android.net.Proxy.getDefaultPort();
			if (host != null) {
				proxy = new InetSocketAddress(host, port);
			}
		}
		return proxy;
	}

	/**
	 * 使用代理连接方式，url以http://开头
	 * 
	 * @param urlstr
	 * @return
	 */
	public static HttpURLConnection getProxyConnectioin(String urlstr) {
		String host = android.net.Proxy.getDefaultHost();
		int port = android.net.Proxy.getDefaultPort();

		int pathIDX = urlstr.indexOf('/', "http://".length());
		String uHost = "";
		String uPath = "";
		if (pathIDX < 0) {
			uHost = urlstr.substring("http://".length());
			uPath = "";
		} else {
			uHost = urlstr.substring("http://".length(), pathIDX);
			uPath = urlstr.substring(pathIDX);
		}
		HttpURLConnection conn = null;
		try {
			// The request goes to the proxy's host and port with the original path, and the real
			// host travels in the X-Online-Host header.
			URL url = new URL("http://" + host + ":" + port + uPath);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("X-Online-Host", uHost);
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return conn;
	}

	/**
	 * 获取代理的HttpHost对象，当无代理时返回为null
	 * 
	 * @param context
	 * @return 
	 */
	public static HttpHost getProxyHttpHost(Context context) {
		InetSocketAddress proxy = getProxyAddress(context);
		if (proxy != null) {
			// Converts the address for HttpClient's DEFAULT_PROXY parameter, where null means a
			// direct route.
			return new HttpHost(proxy.getHostName(), proxy.getPort());
		} else {
			return null;
		}
	}
	public static String httpDataTransfer(Context context, String urlstr,
			String body, Integer timeoutMs) {

		try {
			// Encodes the body as UTF-8 and delegates to the byte-array overload, keeping its
			// timeout and status rules.
			byte[] resp = httpDataTransfer(context, urlstr,
					body.getBytes("utf-8"), timeoutMs);
			if (resp == null) {
				return null;
			}
			// The reply bytes are decoded with the platform default charset.
			return new String(resp);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 提交数据(key,value)，返回字符串
	 * @param context
	 * @param urlstr
	 * @param nameValues
	 * ArrarList<BasicNameValuePair> 
	 */
	
	public static String httpDataTransfer(Context context, String urlstr,
			ArrayList<BasicNameValuePair> nameValues){
		// Connection timeouts come from the static fields, because this overload takes no
		// override.
		HttpURLConnection urlConnection = getConnectioin(context ,urlstr); 
		InputStream is = null;
		OutputStream os = null;
		String result = null;
		if (urlConnection != null) {
			try {
				// Form-encodes the pairs as UTF-8 key=value text joined by '&'.
				UrlEncodedFormEntity data = new UrlEncodedFormEntity(nameValues,
						"utf-8");
				// Enabling output makes HttpURLConnection send the request as POST.
				urlConnection.setDoOutput(true);  
				urlConnection.connect(); 
				os = urlConnection.getOutputStream();
				data.writeTo(os);
				os.flush();  
				is = urlConnection.getInputStream();
				// The status is not checked first: getInputStream throws for error codes of 400
				// and above, which the catch turns into a null result.
				result = FileUtils.is2String(is);

			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				// Runs on both success and failure; close errors are swallowed so they cannot
				// replace the result.
				urlConnection.disconnect();
				if(os!=null){
					try {
						os.close();
					} catch (Exception e) {
					}
				}
				if(is!=null){
					try {
						is.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return result;
	}
	/**
	 * 提交字节，返回字节
	 * @param context
	 * @param urlstr
	 * @param body
	 * @param timeoutMs
	 * @return
	 */
	public static byte[] httpDataTransfer(Context context, String urlstr,
			byte[] body, Integer timeoutMs) {

		byte[] reslut = null;
		HttpURLConnection urlConnection = getConnectioin(context ,urlstr);
		InputStream is = null;
		OutputStream os = null;
		//---------------------------------------------------------------
		if(urlConnection!=null){
			// A null timeoutMs keeps the static defaults; otherwise the same value limits both
			// phases, so 5000 gives 5 seconds to connect and 5 seconds per read.
			if (timeoutMs != null) {
				urlConnection.setConnectTimeout(timeoutMs);
				urlConnection.setReadTimeout(timeoutMs);
			}
			try {
				ByteArrayEntity tra = new ByteArrayEntity(body);
				//Send the request
				urlConnection.setDoOutput(true);  
				// The body is written only after connect and flushed before the response code is
				// read, which is what sends the request.
				urlConnection.connect(); 
				os = urlConnection.getOutputStream();
				tra.writeTo(os);
				os.flush();  
				//Get the response
				int reponseCode = urlConnection.getResponseCode();
				Integer status = reponseCode;
				// Only a 200 status reads the body; any other code returns null without reading
				// it.
				if (HttpURLConnection.HTTP_OK == reponseCode) {
					 is = urlConnection.getInputStream();
					reslut = FileUtils.is2byte(is);
				}


			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				urlConnection.disconnect();
				if(os!=null){
					try {
						os.close();
					} catch (Exception e) {
					}
				}
				if(is!=null){
					try {
						is.close();
					} catch (Exception e) {
					}
				}
			}
		}
	
		return reslut;
	}
	
	
	
	/**
	 * 提交的GET方式，返回为HttpURLConnection
	 * @param context
	 * @param urlstr
	 * @return
	 */
	public static HttpURLConnection httpGetData(Context context ,String urlstr) {

		// On a 200 status, the connection is returned still open, so the caller must read the
		// stream and then disconnect.
		HttpURLConnection conn = getConnectioin(context ,urlstr); 
	    if(conn!=null){
	    	try {
	    		conn.setRequestMethod("GET"); 
				int reponseCode = conn.getResponseCode();
				if (HttpURLConnection.HTTP_OK == reponseCode) {
						return conn;
				}else {
					// Any status other than 200 is disconnected here, and the method returns null.
					conn.disconnect();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
		return null;
	}
	
	/**
	 * 从指定字节位置开始的GET请求，返回为HttpURLConnection
	 * 
	 * @param context
	 * @param urlstr
	 * @param requestnum
	 * @return
	 */
	public static HttpURLConnection httpGetData(Context context ,String urlstr,long requestnum) {

		// Nothing is sent here; the request happens when the caller first asks for the response.
		HttpURLConnection conn = getConnectioin(context ,urlstr); 
	    if(conn!=null){
	    	try {
	    		conn.setAllowUserInteraction(true);
	    		conn.setRequestProperty("User-Agent", "NetFox");
	    		conn.setRequestMethod("GET"); 
	    		// Requests the bytes from offset requestnum to the end, so 1024 gives
	    		// "bytes=1024-" and resumes after the first 1024 bytes.
	    		conn.addRequestProperty("Range", "bytes=" + requestnum + "-");
				return conn;
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
		return null;
	}
	
	/**
	 * 判断当前网络是否需要代理访问。
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNeedProxy(Context context) {
		boolean flag = false;
		NetworkInfo net = getActiveNetworkInfo(context);
		// Only mobile networks qualify; a configured proxy on any other network type is ignored.
		if (net != null && net.getType() == ConnectivityManager.TYPE_MOBILE) {
			String host = android.net.Proxy.getDefaultHost();
			int port = android.net.Proxy.getDefaultPort();
			// A port of -1 means no default proxy port is set.
			if (host != null && port != -1) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * POST静态方法
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws ParseException
	 */
	public static String post(Context context, String url, NameValuePair... params)
			throws UnsupportedEncodingException, ClientProtocolException,
			IOException, ParseException {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Copies the varargs into a list; with no pairs, an empty form body is posted.
		for (NameValuePair nameValuePair : params) {
			paramList.add(nameValuePair);
		}
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramList, CHARSET);
		HttpPost req = new HttpPost(url);
		req.setEntity(entity);
		return post(context, req);
	}

	/**
	 * Post 提交
	 * 
	 * @param context
	 * @param req
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws ParseException
	 */
	public static String post(Context context, HttpPost req)
			throws UnsupportedEncodingException, ClientProtocolException,
			IOException, ParseException {
		// Follows the same 200-only and entity-release rules as get.
		HttpClient client = getHttpClient(context);
		HttpResponse response = client.execute(req);
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				return EntityUtils.toString(entity, CHARSET);
			}
		}
		if (response.getEntity() != null) {
			response.getEntity().consumeContent();
		}
		return null;
	}

	/**
	 * 设置默认的HostnameVerifier
	 */
	private static void setDefaultHostnameVerifier() {
		// Captured before replacement so the wrapper can delegate to the platform's own verifier.
		final HostnameVerifier defaultVerifier = javax.net.ssl.HttpsURLConnection
				.getDefaultHostnameVerifier();
		javax.net.ssl.HttpsURLConnection
				.setDefaultHostnameVerifier(new HostnameVerifier() {
					public boolean verify(String s, SSLSession sslsession) {
						// Logs every verification at warning level with both host names, then
						// returns the delegate's decision unchanged.
						Log.w(TAG, "Warning: URL Host: " + s + " vs. "
								+ sslsession.getPeerHost());
						return defaultVerifier.verify(s, sslsession);
					}
				});
	}

	/**
	 * 获取代理，当没有代理时返回为null
	 * 
	 * @param context
	 * @return 返回代理
	 */
	public static Proxy tryGetProxy(Context context) {
		Proxy proxy = null;
		InetSocketAddress address = getProxyAddress(context);
		// Always wrapped as an HTTP-type proxy.
		if (address != null) {
			// 目前只支持HTTP代理
			proxy = new Proxy(Proxy.Type.HTTP, address);
		}
		return proxy;
	}

}
