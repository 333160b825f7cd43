/*
 * Holds cloud-delivered feature switches as a JSON object, cached in memory and persisted in
 * shared preferences under "cloud_switch". init must run first, because every preference access
 * uses its Context. On a first run, init seeds "{}" and the first-write flag, then loads the
 * stored string into the cache. Switch queries read only the cache, and updateSwitchData persists
 * new data before replacing the cache.
 */
package com.tencent.msdk.control;

import android.content.Context;

import com.tencent.msdk.remote.api.SafeJSONObject;
import com.tencent.msdk.tools.Logger;
import com.tencent.msdk.tools.SharedPreferencesTool;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitcherManager
{
  private static final String WG_LOCAL_LOG_REPORT = "WGLocalLogReport";
  private static final String WG_PUSH_MSDK = "WGPushMSDK";
  /**
   * Volatile so that the double-checked locking in getInstance hands other threads a fully
   * constructed instance.
   */
  private static volatile SwitcherManager mInstance = null;
  private Context mContext;
  private boolean mIsForeignNet = false;
  /**
   * Stays null until a parse succeeds, and while it is null every switch query reports false.
   */
  private JSONObject mSwitchJson = null;

  public static SwitcherManager getInstance()
  {
    if (mInstance == null)
      synchronized (SwitcherManager.class)
      {
        if (mInstance == null)
          mInstance = new SwitcherManager();
      }
    return mInstance;
  }

  private String getSwitchData()
  {
    return SharedPreferencesTool.getString(this.mContext, "cloud_switch", null);
  }

  private boolean isExisted()
  {
    return SharedPreferencesTool.getBoolean(this.mContext, "switch_first_state", false);
  }

  private boolean isHaveFunc(String funcName)
  {
    boolean result = true;
    try
    {

      // A feature is on only when its key holds the integer 1. For example, {"WGPushMSDK":1} gives
      // true, while 0 or a missing key gives false, and a non-numeric value throws and is caught
      // below.
      if (this.mSwitchJson == null || !this.mSwitchJson.has(funcName) || 1 != this.mSwitchJson.getInt(funcName))
        return false;
    }
    catch (JSONException e)
    {
        e.printStackTrace();
        result = false;
    }
    return result;
  }

  private void readSwitchFromPreference()
  {
    String switchData = getSwitchData();
    if (switchData == null)
    {
      Logger.e("SwitcherMng readSwitchData value is null");
      return;
    }
    setCloudSwitch(switchData);
  }

  private void saveDefaultData()
  {
    if (!isExisted())
    {
      String switchData = "{}";
      saveFirstWriteData(switchData);
    }
  }

  private void saveFirstWriteData(String switchData)
  {
    // Stores both the first-write flag and the switch data in one call
    SharedPreferencesTool.putDouble(this.mContext, "switch_first_state", true, "cloud_switch", switchData);
    setCloudSwitch(switchData);
  }

  private void setCloudSwitch(String switchData)
  {
    try
    {
      // A null or unparseable string keeps the previously cached object instead of clearing it.
      if (switchData != null)
        this.mSwitchJson = new SafeJSONObject(switchData);
      return;
    }
    catch (JSONException e)
    {
     e.printStackTrace();
    }
  }

  public boolean currentUseMsdkPush(String switchData)
  {
	boolean result = true;
	try
    {
      // Parses the given string on its own, so the cached switches are left unchanged.
      JSONObject object = new SafeJSONObject(switchData);
      if ( !object.has("WGPushMSDK") || 1 != object.getInt("WGPushMSDK"))
        return false;
    }
	catch (JSONException e)
    {
        e.printStackTrace();
        result = false;

    }
	return result;
  }

  public void init(Context context)
  {
    mContext = context;
    mIsForeignNet = false;
    saveDefaultData();
    readSwitchFromPreference();
  }

  public boolean isUseLocalLogReport()
  {
    return isHaveFunc("WGLocalLogReport");
  }

  public boolean isUseMsdkPush()
  {
    return isHaveFunc("WGPushMSDK");
  }

  public void setIsForeignUser(boolean isForeignNet)
  {
    mIsForeignNet = isForeignNet;
  }

  public void updateSwitchData(String switchData)
  {
    if (!isUseMsdkPush())
      currentUseMsdkPush(switchData);

    // Persisting comes before caching, so the string is stored even if parsing fails and the next
    // init reads it back.
    SharedPreferencesTool.putString(this.mContext, "cloud_switch", switchData);
    setCloudSwitch(switchData);
    Logger.d("msdkpush:" + isUseMsdkPush() + ",localreport:" + isUseLocalLogReport() + ", mIsForeignNet:" + this.mIsForeignNet);
  }
}
