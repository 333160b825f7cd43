/*
 * Runs on the main thread and handles the socket replies that GFManager's public setters store in
 * fields before they post an empty message. Each branch reads the field that matches msg.what,
 * parses it as JSON, and updates the profile dialog's widgets, the manager's state or shared
 * preferences, then shows a toast with the outcome. The progress dialog is closed before any
 * branch runs, so every reply ends the loading indicator.
 */
package com.ixtanix.gfsys.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtanix.gfsys.entry.AccountInfo;
import com.ixtanix.gfsys.entry.NickResponse;
import com.ixtanix.gfsys.util.DrawableUtils;
import com.ixtanix.gfsys.util.SharePreferenceUtil;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every reply on the main Looper.
 */
final class GFManager$1 extends Handler {
	final GFManager manager;

	GFManager$1(GFManager gfmanager) {
		super(Looper.getMainLooper());
		manager = gfmanager;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		manager.dismissProgressDialog();
		// A null reply, or one that does not parse into an AccountInfo, falls through to the error
		// toast below. A parsed reply is kept in accountInfo and builds the profile dialog through
		// show.
		if (msg.what == GFManager.GFGETUSER) {
			if (manager.strResponse != null) {
				manager.accountInfo = JsonUtil.parseObject(
						manager.strResponse, AccountInfo.class);
				if(manager.accountInfo != null) {
					manager.show(manager.accountInfo);
					return;
				}
			}
			UIHelper.showToast(manager.mActivity, "获取信息发生错误请稍后再试");
		} else if (msg.what == GFManager.UPDATE_NICK) {
			if (manager.nickResult != null) {
				NickResponse response = JsonUtil.parseObject(
						manager.nickResult, NickResponse.class);
				if(response != null){
					// On code 200 the nick and rename flag are saved, and accountInfo must still
					// be set for that. The button label goes back to the edit label, so the next
					// click in GFManager$8 starts a new edit, and the hint switches to the
					// 10-diamond price. Other codes show the server's msg, and a null nickResult
					// shows nothing at all.
					if(response.code == 200) {
						SharePreferenceUtil.saveNick(manager.mActivity, manager.nick, manager.accountInfo.rename);
						UIHelper.showToast(manager.mActivity, "昵称修改成功");
						manager.nickButton.setText("修改昵称");
						manager.UNickMsg.setText("修改昵称需10钻石");
					}else{
						UIHelper.showToast(manager.mActivity, response.msg);
					}
				}else{
					UIHelper.showToast(manager.mActivity, "昵称修改失败");
				}
			}
		} else if (msg.what == GFManager.UPLOADICONSTATUS) {
			if (manager.uploadIconContent != null) {
				JSONObject object;
				try {
					object = new JSONObject(manager.uploadIconContent);
					// The value is cast straight to Boolean. A missing key throws JSONException,
					// which is only logged, so no toast appears for it.
					boolean result = (Boolean) object.get("result");
					if (result) {
						UIHelper.showToast(manager.mActivity, "上传成功");
						// Resetting picId to 0 makes a later uploadIcon call send nothing until
						// another icon is picked in HeaderChoiceDialog.
						manager.picId = 0;
						manager.item_icon.setImageBitmap(DrawableUtils.getHeaderImageFromAssetsFile(manager.mActivity, manager.picName));
						String headIcon = object.getString("headIcon");
						SharePreferenceUtil.saveHeaderIcon(manager.mActivity, headIcon);
					} else {
						UIHelper.showToast(manager.mActivity, "上传失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				UIHelper.showToast(manager.mActivity, "上传失败");
			}
		} else if(msg.what == GFManager.USEREQUITMENT) {
			manager.dismissProgressDialog();
			if(manager.mContent != null) {
				String json = manager.mContent;
				JSONObject jb;
				try {
					jb = new JSONObject(manager.mContent);
					int code = jb.getInt("code");
					// Only code 200 gives feedback, and the equipment flags edited through
					// GFManager$6 are then written to preferences. Other codes and parse errors
					// show nothing.
					if(code == 200) {
						UIHelper.showToast(manager.mActivity, "重新装备成功");
						if(manager.saveProps != null && manager.saveProps.size() > 0) {
							SharePreferenceUtil.updatePropMsg(manager.mActivity, manager.saveProps, null, null);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
