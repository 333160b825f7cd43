/*
 * Static front for networking. init stores the activity, initializes SocketClient and registers a
 * NetCommunicateUtil$1 listener, so it must run before startTcpConnect, which uses that activity.
 * getGameResult turns gameOverResp into scores and ranks JSON for the Cocos2d-x GL thread, and
 * writeLog appends text to a log file.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.widget.Toast;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.RankResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetCommunicateUtil {
	private static Activity activity;
	static Toast mToast;
	//游戏结束时更新排行榜的响应信息
	static RankResult gameOverResp;

	//初始化数据
	public static void init(Activity ac)
	{
		activity = ac;
		// Duration 1 is the value of Toast.LENGTH_LONG.
		mToast = Toast.makeText(activity, "", 1);
		SocketClient.init(activity);
		//注册监听
		SocketClient.setListener(new NetCommunicateUtil$1(activity));
	}
	// 开启服务器连接
	public static void startTcpConnect() {
		String userId = GameApplication.getInstance().getGameUserId();
		// Does nothing until a non-empty game user id exists.
		if (userId != null&& !"".equals(userId)) {
			activity.runOnUiThread(new NetCommunicateUtil$5());
		}

	}

	public static void getGameResult() {
		try {
			if (null != gameOverResp) {
				// NetCommunicateUtil$2 is queued before any parsing, so it runs even if parsing
				// later throws.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$2());

				String couponsJson = gameOverResp.scores;
				String exsJson = "";
				if (couponsJson != null) {
					// For example, scores [{"userId":"a","score":5}] become
					// {"scores":[{"id":"a","score":5}]}. A null scores value leaves exsJson empty.
					JSONArray arr = new JSONArray(couponsJson);
					exsJson = "{\"scores\":[";
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj = arr.getJSONObject(i);
						exsJson += "{\"id\":\"" + obj.getString("userId")
								+ "\",\"score\":" + obj.getInt("score") + "},";
					}
					// 去掉最后一个逗号（数组为空时没有逗号）
					if (arr.length() > 0) {
						exsJson = exsJson.substring(0, exsJson.lastIndexOf(","));
					}
					exsJson += "]}";
				}
				
				String rankJson = gameOverResp.ranks;
				String upsJson = "";
				// Unlike scores, an empty ranks string is also skipped, which leaves upsJson
				// empty.
				if (rankJson != null && !"".equals(rankJson)) {
					JSONArray arr = new JSONArray(rankJson);
					upsJson = "{\"ranks\":[";
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj = arr.getJSONObject(i);
						upsJson += "{\"id\":\"" + obj.getString("userId") + "\",";
						upsJson += "\"rank\":" + obj.getInt("rank") + "},";
					}
					if (arr.length() > 0) {
						upsJson = upsJson.substring(0, upsJson.lastIndexOf(","));
					}
					upsJson += "]}";
				}				
				
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$3(exsJson, upsJson));
			} else {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$4());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void closeConnect() {
		SocketClient.disconnect();
	}
	
	public static void writeLog(String s)
	{
	     String fileName= DownLoadUtil.getRootPath()+File.separator+"gameLog.txt"; 
		 File file=new File(fileName);
         if(!file.exists()){  
             try {  
                 file.createNewFile();
             } catch (IOException e) {  
                 	e.printStackTrace();  
             }  
         } 
		
		OutputStreamWriter osw = null;
		try {
			// Append mode keeps earlier entries; the writer uses the platform default charset and
			// is closed in finally.
			osw = new OutputStreamWriter(new FileOutputStream(file,true));
			osw.write(s);
			osw.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) { 
			e.printStackTrace();
		} finally {
			if (osw != null) {
				try {
					osw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		
	}
    
}
