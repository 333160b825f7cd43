package com.ixtanix.base.logic;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.ixtanix.base.bean.DeviceInfo;
import com.ixtanix.base.utils.ImsiUtil;
import com.ixtanix.base.utils.ImsiUtil.IMSInfo;
import com.ixtanix.base.utils.MobileNetworkUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 该类提供了设备信息（deviceinfo）的获取。
 *
 */
public final class GetDeviceInfo {
	public static final String LOG_TAG = "DeviceInfoUtil";
	private static GetDeviceInfo instance = null;
	private DeviceInfo deviceInfo;
    private boolean imeiSaved = false;
    private boolean imsiSaved = false;
    private static final int DEFAULT_VERSION = 1;
    private static final String IMEI_KEY = "imei";
    private static final String IMSI_KEY = "imsi";

    private void fillDeviceInfo(Context context, DeviceInfo v) {
        TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        
        IMSInfo imsInfo = ImsiUtil.getIMSInfo(context);        
        v.imsi = imsInfo.imsi_1;
        if(v.imsi == null || v.imsi.equals("")) {
        	v.imsi = imsInfo.imsi_2;
        }
        v.imsi2 = imsInfo.imsi_2;
        v.iccid = telephonyMgr.getSimSerialNumber();
        v.imei = telephonyMgr.getDeviceId();
        
        v.imei = imsInfo.imei_1;
        if(v.imei == null || v.imei.equals("")) {
        	v.imei = imsInfo.imei_2;
        }
        v.imei2 = imsInfo.imei_2;
        
        v.mac = wifiMgr.getConnectionInfo().getMacAddress();
        if (v.imsi == null) {
            SharedPreferences sp = context.getSharedPreferences("chyydevice", Context.MODE_PRIVATE);
            v.imsi = sp.getString(IMSI_KEY, null);
        } else if (!imsiSaved) {
            SharedPreferences sp = context.getSharedPreferences("chyydevice", Context.MODE_PRIVATE);
            sp.edit().putString(IMSI_KEY, v.imsi).commit();
            imsiSaved = true;
        }
        if(v.imsi2 == null){
        	v.imsi2 = "";
        }
        if(v.imei2 == null){
        	v.imei2 = "";
        }
        if(v.iccid == null){
        	v.iccid = "";
        }
        
        if (v.imei == null) {
            SharedPreferences sp = context.getSharedPreferences("chyydevice", Context.MODE_PRIVATE);
            v.imei = sp.getString(IMEI_KEY, telephonyMgr.getDeviceId());
        } else if (!imeiSaved) {
            SharedPreferences sp = context.getSharedPreferences("chyydevice", Context.MODE_PRIVATE);
            sp.edit().putString(IMEI_KEY, v.imei).commit();
            imeiSaved = true;
        }
        if (v.imsi == null) {//no sim card
        	v.imsi = "";
        }
        if (v.imei == null) {// no gsm or some system error
        	v.imei = "";
        }
        if(v.mac == null){
            v.mac = "";
        }
        v.netType = MobileNetworkUtils.getNetworkClass(context);
        PluginPair pair = new PluginPair();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();

            pair.first = String.valueOf(blockSize * blockCount);
            pair.second = String.valueOf(blockSize * availCount);
        } else {
            pair.first = "0";
            pair.second = "0";
        }
        v.mSdCardTotalSize = pair.first;
        v.mSdCardAvailSize = pair.second;
        v.mIpAddr = getLocalIpAddress();
        TelephonyManager phoneMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        v.mPhoneNumber = phoneMgr.getLine1Number();
		if(v.mPhoneNumber == null){
			v.mPhoneNumber = "0";
		}
        v.mMemoryTotal = DeviceMemoryInfo.getTotalMemory();
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);

        v.mMemoryAvail = String.valueOf(memoryInfo.availMem);
    }

    public static GetDeviceInfo getInstance() {
		if (instance == null) {
			synchronized (GetDeviceInfo.class) {
				if (instance == null) {
					instance = new GetDeviceInfo();
				}
			}
		}
		return instance;
	}

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ){
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ){
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                       return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public final DeviceInfo getDeviceInfo(Context context) {
        if (this.deviceInfo != null) {
        	if (context != null) {
        		fillDeviceInfo(context, deviceInfo);
        	}
            return deviceInfo;
        }

        DeviceInfo deviceInfo = new DeviceInfo();
        if (context == null) {
            deviceInfo.appVersion = DEFAULT_VERSION;
            return deviceInfo;
        }
        
        deviceInfo.aOsApiLevel = Build.VERSION.SDK_INT;
        deviceInfo.manuFactory = Build.MANUFACTURER;
        deviceInfo.model = Build.MODEL;
        deviceInfo.aOsVersion = Build.VERSION.RELEASE;
        if (deviceInfo.manuFactory == null) {
            deviceInfo.manuFactory = "";
        }
        if (deviceInfo.model == null) {
            deviceInfo.model = "";
        }
        if (deviceInfo.aOsVersion == null) {
            deviceInfo.aOsVersion = "";
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm.widthPixels < dm.heightPixels) {
            deviceInfo.screenWidth = (short)dm.widthPixels;
            deviceInfo.screenHeight = (short)dm.heightPixels;
        } else {
            deviceInfo.screenWidth = (short)dm.heightPixels;
            deviceInfo.screenHeight = (short)dm.widthPixels;
        }    

		deviceInfo.mDensitydpi = dm.densityDpi;
        deviceInfo.mCpuMaxFreq = DeviceCpuInfo.readCpuMaxFreq();
        deviceInfo.cpuName = DeviceCpuInfo.readCpuModel();
        deviceInfo.coreNum = DeviceCpuInfo.getCpuCoreCount();
        deviceInfo.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        
		this.deviceInfo = deviceInfo;
		this.fillDeviceInfo(context, this.deviceInfo);
        return deviceInfo;
    }
}
