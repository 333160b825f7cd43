/*
 * Handles the friend-list reply. It refills FriendCache with the returned entries under keys 1 to
 * n, reads the cache back, and builds one JSON string that is queued on the Cocos2dx GL thread. If
 * the cache is empty, it queues a different runnable and stops. After queuing the JSON, it starts
 * one head-icon download per friend with the same 1-based index, so the ids in the JSON and the
 * icon slots match.
 */
package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.FriendEntry;

import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

final class GameCoreCommunicateService$37$1
  implements IGFBase.OnGFListCallBackListener
{
  GameCoreCommunicateService$37$1(GameCoreCommunicateService$37 outer) {}
  
  /**
   * Quotes any value as a JSON string. A null becomes the quoted text "null", and a level of 5
   * becomes "5" rather than a number.
   */
  private static String jsonString(Object value)
  {
    return JSONObject.quote(String.valueOf(value));
  }
  
  @Override
  public final void onCallBack(List<FriendEntry> list)
  {
    FriendCache.clearFriends();
    if ((list != null) && (list.size() > 0))
    {
      for (int i = 0; i < list.size(); i++)
      {
        FriendEntry entry = list.get(i);
        new StringBuilder("===>>>id=").append(i + 1);
        FriendCache.putFriend(i + 1, entry);
      }
    }
    Map<Integer, FriendEntry> friends = FriendCache.getFriends();
    new StringBuilder("===>>>friends.size=").append(friends.size());
    if ((friends == null) || (friends.size() <= 0))
    {
      Cocos2dxGLSurfaceView.getInstance().queueEvent(new GameCoreCommunicateService$37$1$2(this));
      return;
    }
    String json = "{\"friends\":[";
    // Walks keys 1 to size. This relies on the cache holding exactly the contiguous keys stored by
    // the loop above.
    for (int i = 1; i <= friends.size(); i++)
    {
      FriendEntry entry = friends.get(Integer.valueOf(i));
      StringBuilder logBuilder = new StringBuilder("===>>>f=");
      logBuilder.append(entry).append(",i=").append(i).append("userId=").append(entry.userId);
      // names longer than 12 bytes are cut to 12 bytes
      json = String.valueOf(json) + "{\"id\":" + i + ",\"status\":" + entry.status + ",\"rate\":" + jsonString(entry.rate) + ",\"isFriend\":" + (entry.friend ? 0 : 1) + ",\"name\":" + jsonString(GameBaseCommunicateService.getStringByteLength(entry.name) > 12 ? GameBaseCommunicateService.getSubStringByByte(entry.name, 12) : entry.name) + ",\"userId\":" + jsonString(entry.userId) + ",\"props\":" + jsonString(entry.props) + ",\"level\":" + jsonString(entry.level) + "},";
    }
    new StringBuilder("===>>>----------size=").append(friends.size());
    // Each object ends with a comma, so cutting at the last comma drops the trailing one. For two
    // friends, "[{…},{…}," becomes "[{…},{…}" before "]}" is appended.
    String trimmed = json.substring(0, json.lastIndexOf(","));
    json = new StringBuilder(String.valueOf(trimmed)).append("]}").toString();
    Cocos2dxGLSurfaceView.getInstance().queueEvent(new GameCoreCommunicateService$37$1$1(this, json));
    for (int j = 1; j <= friends.size(); j++)
    {
      FriendEntry entry = friends.get(Integer.valueOf(j));
      DownLoadUtil.loadHeadIcon(j, entry.userId, entry.icon, 2);
    }
  }
}
