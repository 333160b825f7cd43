/*
 * Handles a friend-search reply. It records each hit's userId in FriendCache under ids 1 to n and
 * builds a {"friends":[...]} JSON string carrying the same ids. It then queues that string on the
 * Cocos2dx GL thread.
 */
package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.FriendEntry;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

final class GameCoreCommunicateService$38$1
  implements IGFBase.OnGFListCallBackListener
{
  GameCoreCommunicateService$38$1(GameCoreCommunicateService$38 outer) {}
  
  /**
   * Quotes any value as a JSON string, so a null name becomes the quoted text "null".
   */
  private static String jsonString(Object value)
  {
    return JSONObject.quote(String.valueOf(value));
  }
  
  @Override
  public final void onCallBack(List<FriendEntry> list)
  {
    // Previous results are always cleared. A null or empty search queues an empty list.
    FriendCache.clearSearchResults();
    String json = "{\"friends\":[";
    if ((list != null) && (list.size() > 0))
    {
      for (int i = 0; i < list.size(); i++)
      {
        FriendEntry entry = list.get(i);
        FriendCache.putSearchUserId(i + 1, entry.userId);
        // Writes isFriend as 0 when entry.friend is true and 1 otherwise. Unlike the full friend
        // list, names here are not cut by byte length.
        json = String.valueOf(json) + "{\"id\":" + (i + 1) + ",\"isFriend\":" + (entry.friend ? 0 : 1) + ",\"name\":" + jsonString(entry.name) + ",\"userId\":" + jsonString(entry.userId) + ",\"level\":" + jsonString(entry.level) + "},";
      }
      // Trims only inside the non-empty branch. With no entries there is no comma, and
      // substring(0, -1) would throw.
      json = json.substring(0, json.lastIndexOf(","));
    }
    json = new StringBuilder(String.valueOf(json)).append("]}").toString();
    Cocos2dxGLSurfaceView.getInstance().queueEvent(new GameCoreCommunicateService$38$1$1(this, json));
  }
}
