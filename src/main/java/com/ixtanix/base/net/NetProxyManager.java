package com.ixtanix.base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ixtanix.base.utils.MyLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;

public class NetProxyManager {
	// Rewrites an http:// url to go through the default proxy, passing the real host in X-Online-Host
	public static HttpURLConnection getProxyConnectioin(String url){
		String proxyHost=android.net.Proxy.getDefaultHost();
		int proxyPort=android.net.Proxy.getDefaultPort();
		String onlineHost=null;
		String urlExclude=null;
		int start=7;
		// 47 is the code of '/', so this finds the end of the host part.
		int end=url.indexOf(47,start);
		if(end<0){
			onlineHost=url.substring(start);
			urlExclude="";
		}
		else{
			onlineHost=url.substring(start, end);
			urlExclude=url.substring(end);
		}
		
		HttpURLConnection uc=null;
		StringBuilder ub=new StringBuilder("http://").append(proxyHost).append(":").append(proxyPort).append(urlExclude);
		URL u;
		try {
			u = new URL(ub.toString());
			MyLog.i("NetProxyManager", "getProxyConnectioin,proxyUrl:"+u+",X-Online-Host:"+onlineHost);
			uc = (HttpURLConnection)u.openConnection();
			uc.setRequestProperty("X-Online-Host", onlineHost);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return uc;
	

	}
	/**
	 * Returns null unless every check passes: context given, active network available, mobile
	 * type, IMSI empty or starting with 46001, network extra info containing "wap" in any case,
	 * and a default proxy host.
	 */
	public static Proxy getProxy(Context context) {
		Proxy proxy = null;
		if (context != null) {
			ConnectivityManager mConnManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo info = mConnManager.getActiveNetworkInfo();
			if (info != null && info.isAvailable()) {
				int netType = info.getType();
				if (netType == ConnectivityManager.TYPE_MOBILE) {
					String imsi = getImsi(context);
					if (imsi == null || imsi.equals("") || imsi.startsWith("46001")) {
						String extraInfo = info.getExtraInfo();
						if (extraInfo != null) {
							extraInfo = extraInfo.toLowerCase();
							if (extraInfo.contains("wap")) {
								String hostname = android.net.Proxy.getDefaultHost();
								int port = android.net.Proxy.getDefaultPort();
								if (hostname != null) {
									SocketAddress sa = new InetSocketAddress(
											hostname, port);
									Proxy p = new Proxy(Proxy.Type.HTTP, sa);
									proxy = p;
								}
							}
						}
					}
				}
			}
		}
		return proxy;
	}
	/**
	 * Never returns null; gives "" when no telephony service or subscriber id is available.
	 * context must be non-null.
	 */
	public static String getImsi(Context context) {
		TelephonyManager iPhoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = iPhoneManager != null ? iPhoneManager.getSubscriberId() : null;
		if(imsi == null){
			imsi = "";
		}
		MyLog.i("NetProxyManager", "getProxyConnectioin,imsi:"+imsi);
		return imsi;
	}
	
}
