package com.ixtanix.base.logic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import com.ixtanix.base.bean.DeviceInfo;
import com.ixtanix.base.bean.DeviceInfoInSP;
import com.ixtanix.base.utils.ByteArrayUtil;
import com.ixtanix.base.utils.CryptUtil;
import com.ixtanix.base.utils.FileUtils;
import com.ixtanix.base.utils.MD5Util;
import com.ixtanix.base.utils.MyLog;
import com.ixtanix.base.utils.TypeUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类提供了设备标识（deviceid）的获取。获取顺序如下： a.从本应用私有空间（SharedPreferences）内读取加密保存的deviceid。
 * b.从其他声明了 com.ixtanix.base.service.action 服务的apk的私有空间内读取deviceid。 c.从sdcard内的文件读取deviceid。
 * d.上述情况都无法获取到时，利用uuid加上年月前缀生成新的deviceid。 deviceid与设备信息一起加密保存，读取时设备信息不一致则视为无效。
 *
 * @see #getDeviceId(Context)
 */
public class GetDeviceId {
    private static final String LOG_TAG_DEVICE_ID = "DeviceIdUtil";
    private static final String PACKAGE_SALT = "ixtanix.com";
    private static GetDeviceId instance = null;
    private Context context;

    private static final String DEVICE_ID_KEY = "deviceId";

    private GetDeviceId(Context context) {
        this.context = context;
    }

    private static GetDeviceId getInstance(Context context) {
        if (instance == null) {
            synchronized (GetDeviceId.class) {
                if (instance == null) {
                    instance = new GetDeviceId(context);
                }
            }
        }
        return instance;
    }

    private String resolveDeviceId() {
        String deviceId = readFromPrefs(context);

        if (deviceId != null && deviceId.length() > 0) {
            MyLog.i(LOG_TAG_DEVICE_ID, "idFile.exists():" + deviceId);// 已经获取到deviceID
        } else {
            MyLog.i(LOG_TAG_DEVICE_ID, "idFile is not in private path");

            deviceId = queryOtherAppDeviceId();

            if (deviceId != null && deviceId.length() > 0) {
                MyLog.i(LOG_TAG_DEVICE_ID, "get id from other app:" + deviceId);
                saveDeviceId(deviceId, 1);
            } else {

                MyLog.i(LOG_TAG_DEVICE_ID, "can not get id from other app:");

                deviceId = readFromSdCard();

                if (deviceId != null && deviceId.length() > 0) {
                    saveDeviceId(deviceId, 1);

                    MyLog.i(LOG_TAG_DEVICE_ID, "idFileInSD.exists():"
                            + deviceId);// 已经获取到deviceID
                } else {

                    MyLog.i(LOG_TAG_DEVICE_ID, "can not get id from sd card");

                    String uuid = UUID.randomUUID().toString();

                    uuid = uuid.replace("-", "");

                    Calendar calendar = Calendar.getInstance();
                    String year = String.valueOf(calendar.get(Calendar.YEAR));
                    year = year.substring(year.length() - 2, year.length());
                    int month = calendar.get(Calendar.MONTH);
                    if (month < 10) {
                        uuid = year + "0" + month + uuid;
                    } else {
                        uuid = year + month + uuid;
                    }

                    deviceId = uuid;

                    MyLog.i(LOG_TAG_DEVICE_ID, "UUID.randomUUID():" + uuid);

                    saveDeviceId(deviceId, 2);
                }
            }
        }
        return deviceId;
    }

    private static String prefixWithDate(String id) {
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        year = year.substring(year.length() - 2, year.length());
        int month = calendar.get(Calendar.MONTH);
        if (month < 10) {
            return year + "0" + month + id;
        } else {
            return year + month + id;
        }
    }

    private void saveDeviceId(String deviceId, int type) {
        switch (type) {
            case 2:
                saveToSdCard(deviceId);
                // falls through: a newly generated id is also saved to the private prefs
            case 1:
                saveToPrefs(deviceId);
                break;
            default:
                break;
        }
    }

    private String queryOtherAppDeviceId() {

        String id = null;

        Intent ieService = new Intent("com.ixtanix.base.service.action");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> rInfo = pm.queryIntentServices(ieService,
                PackageManager.GET_INTENT_FILTERS);

        if (rInfo != null && rInfo.size() > 0) {

            for (ResolveInfo pInfo : rInfo) {
                Context otherAppContext = null;
                try {
                    MyLog.d(LOG_TAG_DEVICE_ID, "otherAppPackageName:"
                            + pInfo.serviceInfo.packageName);

                    otherAppContext = this.context.createPackageContext(
                            pInfo.serviceInfo.packageName,
                            Context.CONTEXT_IGNORE_SECURITY);

                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }

                String otherAppId = readFromPrefs(otherAppContext);

                if (isEmpty(otherAppId)) {
                    continue;
                } else {
                    id = otherAppId;
                    break;
                }
            }
        }

        return id;
    }

    private String readFromPrefs(Context aimContext) {
        SharedPreferences sPreferences = aimContext
                .getSharedPreferences(
                        MD5Util.getMD5(aimContext.getPackageName()
                                + PACKAGE_SALT),
                        Context.MODE_WORLD_READABLE);
        String key = MD5Util.getMD5(aimContext.getPackageName() + DEVICE_ID_KEY);
        String result = sPreferences.getString(key, null);

        return decodeDeviceId(result);
    }

    private void saveToSdCard(String deviceId) {
        if (FileUtils.isSDAvailable()) {
            File directory = new File(Environment
                    .getExternalStorageDirectory()
                    + File.separator
                    + "android"
                    + File.separator + ".chyy");
            if (!directory.exists())
                directory.mkdirs();
            File file = new File(directory, ".deviceid");
            FileUtils.bytesToFile(file, encodeDeviceId(deviceId).getBytes());
        }
    }

    private String readFromSdCard() {
        if (FileUtils.isSDAvailable()) {
            File idFileInSD = new File(Environment
                    .getExternalStorageDirectory()
                    + File.separator
                    + "android"
                    + File.separator + ".chyy", ".deviceid");
            String deviceidinSD = null;
            if (idFileInSD.exists()) {
                String str = null;
                try {
                    str = new String(FileUtils.fileToBytes(idFileInSD), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deviceidinSD = decodeDeviceId(str);
            }
            MyLog.i("deviceIdinSD", deviceidinSD);
            return deviceidinSD;
        }
        return null;
    }

    private void saveToPrefs(String deviceId) {
        SharedPreferences sp = context
                .getSharedPreferences(MD5Util.getMD5(context.getPackageName()
                                + PACKAGE_SALT),
                        Context.MODE_WORLD_READABLE);

        String key = MD5Util.getMD5(context.getPackageName() + DEVICE_ID_KEY);
        sp.edit().putString(key, encodeDeviceId(deviceId)).commit();
    }

    // deviceid 与设备信息一起加密，返回十六进制字符串
    private String encodeDeviceId(String deviceId) {
        DeviceInfoInSP spInfo = new DeviceInfoInSP(GetDeviceInfo.getInstance().getDeviceInfo(context));
        spInfo.deviceId = deviceId;
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("androidId", spInfo.androidId);
            jsonObject.put("manuFactory", spInfo.manuFactory);
            jsonObject.put("model", spInfo.model);
            jsonObject.put("imei", spInfo.imei);
            jsonObject.put("imsi", spInfo.imsi);
            jsonObject.put("deviceId", spInfo.deviceId);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        byte[] encrypted = CryptUtil.fileEncrypt(json.getBytes());
        String byteString = "";
        for (byte b : encrypted) {
            byteString = byteString + b;
        }
        return ByteArrayUtil.bytesToHexString(encrypted);
    }

    // 解密后只有设备信息与当前设备一致时才返回其中的 deviceid
    private String decodeDeviceId(String encoded) {
        String result = null;
        try {
            if (encoded != null && encoded.length() > 0) {
                byte[] encrypted = ByteArrayUtil.hexToBytes(encoded);
                String byteString = "";
                for (byte b : encrypted) {
                    byteString = byteString + b;
                }
                String json = new String(CryptUtil.fileDecrypt(encrypted));
                DeviceInfoInSP spInfo = new DeviceInfoInSP();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    spInfo.androidId = jsonObject.getString("androidId");
                    spInfo.manuFactory = jsonObject.getString("manuFactory");
                    spInfo.model = jsonObject.getString("model");
                    spInfo.imei = jsonObject.getLong("imei");
                    spInfo.imsi = jsonObject.getLong("imsi");
                    spInfo.deviceId = jsonObject.getString("deviceId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DeviceInfo deviceInfo = GetDeviceInfo.getInstance().getDeviceInfo(context);
                if (spInfo.androidId.equals(deviceInfo.androidId)
                        && spInfo.imei == TypeUtil.toLong(deviceInfo.imei)
                        && spInfo.imsi == TypeUtil.toLong(deviceInfo.imsi)
                        && spInfo.manuFactory.equals(deviceInfo.manuFactory)
                        && spInfo.model.equals(deviceInfo.model)) {
                    result = spInfo.deviceId;
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static boolean isEmpty(String s) {
        if (s == null || s.length() <= 0) {
            return true;
        }

        return false;
    }

    public synchronized static String getDeviceId(Context ctx) {
        if (ctx == null) {
            return null;
        }

        String id;
        GetDeviceId getDeviceId = getInstance(ctx);

        id = getDeviceId.readFromPrefs(getDeviceId.context);

        if (id != null && id.length() > 0) {
            MyLog.i(LOG_TAG_DEVICE_ID, "idFile.exists():" + id);// 已经获取到deviceID
        } else {
            MyLog.i(LOG_TAG_DEVICE_ID, "idFile is not in private path");

            id = getDeviceId.queryOtherAppDeviceId();

            if (id != null && id.length() > 0) {
                MyLog.i(LOG_TAG_DEVICE_ID, "get id from other app:" + id);
                getDeviceId.saveDeviceId(id, 1);
            } else {

                MyLog.i(LOG_TAG_DEVICE_ID, "can not get id from other app:");

                id = getDeviceId.readFromSdCard();

                if (id != null && id.length() > 0) {
                    getDeviceId.saveDeviceId(id, 1);

                    MyLog.i(LOG_TAG_DEVICE_ID, "idFileInSD.exists():" + id);// 已经获取到deviceID
                } else {

                    MyLog.i(LOG_TAG_DEVICE_ID, "can not get id from sd card");

                    String uuid = UUID.randomUUID().toString();

                    uuid = uuid.replace("-", "");

                    Calendar calendar = Calendar.getInstance();
                    String year = String.valueOf(calendar.get(Calendar.YEAR));
                    year = year.substring(year.length() - 2, year.length());
                    int month = calendar.get(Calendar.MONTH);
                    if (month < 10) {
                        uuid = year + "0" + month + uuid;
                    } else {
                        uuid = year + month + uuid;
                    }

                    id = uuid;

                    MyLog.i(LOG_TAG_DEVICE_ID, "UUID.randomUUID():" + uuid);

                    getDeviceId.saveDeviceId(id, 2);
                }
            }
        }

        return id;
    }

}
